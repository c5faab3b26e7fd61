/*
 * Pushes messages to web clients over GoEasyUtil channels. scanLoginPush sends the channel name
 * itself as the message. businessPush sends a JSON form of a push record and then stores that
 * record in the database.
 */
package com.tormeria.pushmsg.server.service.impl;

import com.tormeria.pushmsg.common.model.SystemPushInfoEntity;
import com.tormeria.pushmsg.server.common.Constants;
import com.tormeria.pushmsg.server.dao.SystemPushInfoMapper;
import com.tormeria.pushmsg.server.model.PushTemplate;
import com.tormeria.pushmsg.server.service.WebPushService;
import com.tormeria.pushmsg.server.utils.GeTuiPushUtils;
import com.tormeria.pushmsg.server.utils.GoEasyUtil;
import com.gexin.fastjson.JSON;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WebPushServiceImpl implements WebPushService {

    private static final Logger log = LoggerFactory.getLogger(WebPushServiceImpl.class);

    @Autowired
    private SystemPushInfoMapper systemPushInfoMapper;

    /**
     * 扫码登录推送，消息内容即 channel
     * @param channel
     * @return
     */
    @Override
    public String scanLoginPush(String channel) {
        // 向 web 端推送两次，返回第二次的结果
        GoEasyUtil.PushMessage(channel,channel);
        return GoEasyUtil.PushMessage(channel,channel);
    }

    /**
     * 推送业务信息
     * @param channel
     * @param pushInfo
     * @return
     */
    @Override
    public String businessPush(String channel, SystemPushInfoEntity pushInfo) {
        PushTemplate pushMessage = GeTuiPushUtils.createPushMessage(pushInfo);
        String jsonString = JSON.toJSONString(pushMessage);
        // The record is saved after this push whatever result it returns, and that result is what
        // the method returns.
        String result = GoEasyUtil.PushMessage(channel, jsonString);
        log.info("============web推送======" + new Date() +"=========结束=============");
        //保存推送数据到数据库
        pushInfo.setType(Constants.WEB_PUSH_TYPE);
        // Changes the caller's pushInfo in place: type becomes WEB_PUSH_TYPE, and user type 2 is
        // stored as 3 while other user types stay unchanged. The caller sees these values after
        // the call.
        if (pushInfo.getUserType() == 2){
            pushInfo.setUserType(3);
        }
        systemPushInfoMapper.insertSelective(pushInfo);
        log.info("==============web推送=====数据存库完成==============================");
        return result;
    }
}
