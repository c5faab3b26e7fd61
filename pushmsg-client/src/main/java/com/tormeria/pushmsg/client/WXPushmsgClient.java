package com.tormeria.pushmsg.client;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.pushmsg.client.error.WXPushmsgError;
import com.tormeria.pushmsg.common.model.WXPushLabelEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 功能描述: 微信消息推送相关feign
 */
@FeignClient(value = "service-pushmsg", fallback = WXPushmsgError.class)
public interface WXPushmsgClient {
    /**
     * 功能描述: H5微信门诊消息推送
     */
    @PostMapping(value = "/api/v1/wxpushmsg/consultationtemplate")
    ResultInfo WXConsultationTemplate(@RequestBody WXPushLabelEntity wxPushLabelEntity);
}
