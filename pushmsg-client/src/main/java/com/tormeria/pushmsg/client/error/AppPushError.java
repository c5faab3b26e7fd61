/*
 * Supplies the fallback that Feign's Hystrix support uses for AppPushClient. When a call to the
 * remote service fails, create receives the cause and returns a client whose five methods each
 * return ClientErrorUtil.byError with that cause and the name "service-pushmsg". No state is kept
 * beyond the captured throwable, and the device records, tag data and push info passed in are
 * never read.
 */
package com.tormeria.pushmsg.client.error;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.framework.utils.ClientErrorUtil;
import com.tormeria.pushmsg.client.AppPushClient;
import com.tormeria.pushmsg.common.model.SystemPushInfoEntity;
import com.tormeria.pushmsg.common.model.UserDevicesRecordEntity;
import com.tormeria.pushmsg.common.vo.SystemPushAddTagVo;
import com.tormeria.pushmsg.common.vo.SystemPushToAllVo;

import feign.hystrix.FallbackFactory;

import org.springframework.stereotype.Component;

@Component
public class AppPushError implements FallbackFactory<AppPushClient> {
    @Override
    public AppPushClient create(Throwable throwable) {
        // A new anonymous instance captures this particular throwable, so every result reflects
        // the failure that led to this fallback.
        return new AppPushClient() {
            @Override
            public ResultInfo saveUserDevicesRecord(UserDevicesRecordEntity userDevicesRecord) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }

            @Override
            public ResultInfo addTagToClientId(SystemPushAddTagVo systemPushAddTag) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }

            @Override
            public ResultInfo pushMessageToAll(SystemPushToAllVo pushInfo) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }

			@Override
			public ResultInfo getUserDevice(Long userId, Integer userType) {
				return ClientErrorUtil.byError(throwable,"service-pushmsg");

			}

			@Override
			public ResultInfo pushMessageToSomeone(SystemPushInfoEntity pushInfo) {
				return ClientErrorUtil.byError(throwable,"service-pushmsg");
			}
        };
    }
}
