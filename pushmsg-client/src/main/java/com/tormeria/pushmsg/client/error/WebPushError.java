/*
 * Provides the Hystrix fallback for WebPushClient. create captures the failure cause and returns a
 * client whose three methods each return ClientErrorUtil.byError with that cause and
 * "service-pushmsg". They ignore the channel and the push info.
 */
package com.tormeria.pushmsg.client.error;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.framework.utils.ClientErrorUtil;
import com.tormeria.pushmsg.client.WebPushClient;
import com.tormeria.pushmsg.common.model.SystemPushInfoEntity;

import feign.hystrix.FallbackFactory;

import org.springframework.stereotype.Component;

@Component
public class WebPushError implements FallbackFactory<WebPushClient> {
    @Override
    public WebPushClient create(Throwable throwable) {
        return new WebPushClient() {
            @Override
            public ResultInfo scanlogin(String channel) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }

            @Override
            public ResultInfo business(String channel, SystemPushInfoEntity pushInfo) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }

            @Override
            public ResultInfo businesstoall(SystemPushInfoEntity pushInfo) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }
        };
    }
}
