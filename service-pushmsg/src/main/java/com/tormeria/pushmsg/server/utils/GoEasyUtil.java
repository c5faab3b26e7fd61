/*
 * Publishes one message to a GoEasy channel and returns the outcome as text. Spring injects host
 * and app key through the two setters, which write static fields shared by every caller, so the
 * static PushMessage works only after the bean exists; each call then builds a new GoEasy client
 * from those fields.
 */
package com.tormeria.pushmsg.server.utils;

import io.goeasy.GoEasy;
import io.goeasy.publish.GoEasyError;
import io.goeasy.publish.PublishListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * GoEasy web推送
 */
@Component
public class GoEasyUtil {

    private static final Logger log = LoggerFactory.getLogger(GoEasyUtil.class);

    private static String host;

    private static String appKey;

    @Value("${goEasy.host}")
    public void setHost(String host) {
        GoEasyUtil.host = host;
    }

    @Value("${goEasy.appKey}")
    public void setAppKey(String appKey) {
        GoEasyUtil.appKey = appKey;
    }

    /**
     * 向channel发布消息，发布完成后才返回
     * @param channel 频道
     * @param content 内容
     * @return 成功返回success，失败返回GoEasy的错误码和错误信息
     */
    public static String PushMessage(String channel, String content) {
        // The listener can only reach effectively final locals, so a mutable builder holds the
        // outcome; the returned text is whatever a callback appended by the time publish returned.
        StringBuilder result = new StringBuilder();
        new GoEasy(host, appKey).publish(channel, content, new PublishListener() {
            @Override
            public void onSuccess() {
                result.append("success");
            }

            @Override
            public void onFailed(GoEasyError error) {
                result.append(error.getCode()).append(":").append(error.getContent());
            }
        });
        log.info("======GoEasy推送 channel:" + channel + " 结果:" + result + "======");
        return result.toString();
    }
}
