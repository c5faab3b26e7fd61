package com.tormeria.pushmsg.client;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.pushmsg.client.error.WebPushError;
import com.tormeria.pushmsg.common.model.SystemPushInfoEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Web-side pushes. scanlogin fills one path segment with channel. business sends channel as a
 * query parameter next to the JSON body, and businesstoall sends no channel at all. With Hystrix on,
 * failures answer WebPushError's failure ResultInfo.
 */
@FeignClient(value = "service-pushmsg", fallbackFactory = WebPushError.class)
public interface WebPushClient {

    /**
     * web端扫码登录推送
     * @param channel
     * @return
     */
    @GetMapping(value = "/api/v1/webpush/scanlogin/{channel}")
    ResultInfo scanlogin(@PathVariable(value = "channel", required = true) String channel);

    /**
     * web端业务消息推送
     * @param channel
     * @param pushInfo
     * @return
     */
    @PostMapping(value = "/api/v1/webpush/business")
    ResultInfo business(@RequestParam(value = "channel", required = true) String channel, @RequestBody SystemPushInfoEntity pushInfo);

    /**
     * web端业务消息推送给全部
     * @param pushInfo
     * @return
     */
    @PostMapping(value = "/api/v1/webpush/businesstoall")
    ResultInfo businesstoall( @RequestBody SystemPushInfoEntity pushInfo);

}
