/*
 * Declares a plain template push and a consultation push built from a WXPushLabelEntity; both
 * answer a string.
 */
package com.tormeria.pushmsg.server.service;

import com.tormeria.pushmsg.common.model.WXPushLabelEntity;

/**
 * 微信公众号推送服务
 */
public interface WXPushmsgService {

    String WXMessageTemplate();

    String WXConsultationTemplate(WXPushLabelEntity pushLabelEntity);
}
