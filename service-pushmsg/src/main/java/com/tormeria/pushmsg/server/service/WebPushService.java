/*
 * Declares web pushes addressed to a channel: a scan-login push, and a business push that carries
 * a SystemPushInfoEntity. Both answer a string.
 */
package com.tormeria.pushmsg.server.service;

import com.tormeria.pushmsg.common.model.SystemPushInfoEntity;

/**
 * web推送服务
 */
public interface WebPushService {

    String scanLoginPush(String channel);

    String businessPush(String channel, SystemPushInfoEntity pushInfo);
}
