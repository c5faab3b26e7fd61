package com.tormeria.pushmsg.server;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.pushmsg.common.model.WXPushLabelEntity;
import com.tormeria.stubs.StandInServer;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 微信公众号模板消息：数据日报、会诊通知（HTTP 与 RabbitMQ 队列）、access_token 缓存
 */
class WXPushmsgTest extends PushMsgTestBase {

    /**
     * This is the Redis key under which the service caches the WeChat access token.
     */
    private static final String TOKEN_KEY = "de6c55539470b7b1294e3c351476f8e2_access_tokens";

    /**
     * Prefix of the logged template-send requests; the trailing space keeps it from matching
     * longer paths.
     */
    private static final String SEND = "wechat /cgi-bin/message/template/send ";

    @Autowired
    private StringRedisTemplate redisTemplate;

    @Autowired
    private RabbitTemplate rabbitTemplate;

    @BeforeEach
    void clearCachedToken() {
        // Without this, a token cached by an earlier test would hide the token request that
        // secondPushTakesTheTokenFromRedis counts.
        redisTemplate.delete(TOKEN_KEY);
    }

    private static WXPushLabelEntity consultation(String openid, String title) {
        WXPushLabelEntity consultation = new WXPushLabelEntity();
        consultation.setOpenid(openid);
        consultation.setTitle(title);
        consultation.setExpertsName("张专家");
        consultation.setPatientName("李患者");
        consultation.setJumpUrl("https://portal.example/consultation/1");
        return consultation;
    }

    @Test
    void dailyReportGoesToEveryFollowerOfTheAdminTag() {
        int mark = StandInServer.RECEIVED.size();
        ResultInfo result = get("/api/v1/wxpushmsg/pushmsg");

        assertEquals(200, result.getCode());
        assertNull(result.getResult());
        List<String> sent = received(mark, SEND);
        assertEquals(2, sent.size());
        assertTrue(sent.get(0).contains("\"touser\":\"oAdmin0001\"") && sent.get(1).contains("\"touser\":\"oAdmin0002\""));
        assertTrue(sent.get(0).contains("今日数据日报已生成") && sent.get(0).contains("\"template_id\":\"data-daily-template\""));
        assertTrue(sent.get(0).contains("\"errcode\":0"));
    }

    @Test
    void consultationByHttpGoesToItsOpenidAndNowhereWithoutOne() {
        int mark = StandInServer.RECEIVED.size();
        ResultInfo result = post("/api/v1/wxpushmsg/consultationtemplate", consultation("oDoctor0001", "您有新的会诊"));

        assertTrue(((String) result.getResult()).contains("\"errcode\":0"));
        List<String> sent = received(mark, SEND);
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).contains("\"touser\":\"oDoctor0001\"") && sent.get(0).contains("张专家"));

        assertNull(post("/api/v1/wxpushmsg/consultationtemplate", consultation(null, "无openid")).getResult());
        assertEquals(1, received(mark, SEND).size());
    }

    @Test
    void consultationFromTheQueueIsSentOnce() throws InterruptedException {
        String title = "队列会诊" + unique();
        int mark = StandInServer.RECEIVED.size();
        // The queue listener runs asynchronously, so the loop below polls up to 100 times at 100
        // ms intervals, about ten seconds, for the first send.
        rabbitTemplate.convertAndSend("queue_weixin_push_message", consultation("oAdmin0002", title));

        for (int i = 0; i < 100 && received(mark, SEND).isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertTrue(received(mark, SEND).get(0).contains(title));
        // 消息没有 reply-to，回复失败后不得重回队列再次推送
        Thread.sleep(1000);
        // The extra second gives a requeued message time to be delivered again; the count must
        // still be 1.
        assertEquals(1, received(mark, SEND).size());
    }

    @Test
    void secondPushTakesTheTokenFromRedis() {
        int mark = StandInServer.RECEIVED.size();
        post("/api/v1/wxpushmsg/consultationtemplate", consultation("oDoctor0001", "第一次"));
        post("/api/v1/wxpushmsg/consultationtemplate", consultation("oDoctor0001", "第二次"));

        assertEquals(1, received(mark, "wechat /cgi-bin/token").size());
        assertEquals(2, received(mark, SEND).size());
        assertTrue(redisTemplate.getExpire(TOKEN_KEY) > 0);
    }
}
