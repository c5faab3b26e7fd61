package com.tormeria.pushmsg.server;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.pushmsg.common.model.SystemPushInfoEntity;
import com.tormeria.pushmsg.server.common.Constants;
import com.tormeria.pushmsg.server.utils.GoEasyUtil;
import com.tormeria.stubs.StandInServer;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * GoEasy web推送 /api/v1/webpush
 */
class WebPushTest extends PushMsgTestBase {

    /**
     * The configured key, read so that the last test can restore it.
     */
    @Value("${goEasy.appKey}")
    private String appKey;

    @Test
    void scanLoginPublishesTheChannelNameAndAnswersTheOutcome() {
        String channel = "login-" + unique();
        int mark = StandInServer.RECEIVED.size();
        ResultInfo result = get("/api/v1/webpush/scanlogin/" + channel);

        assertEquals(channel, result.getResult());
        assertEquals("success", result.getMessage());
        assertEquals(2, received(mark, "goeasy " + channel + " " + channel + " -> 200").size());
    }

    @Test
    void businessPushPublishesThePushTemplateAndStoresItAsWebPush() {
        long userId = unique();
        SystemPushInfoEntity push = AppPushControllerTest.push(userId, "会诊申请" + userId);
        push.setUserType(2);
        int mark = StandInServer.RECEIVED.size();

        assertEquals("success", post("/api/v1/webpush/business?channel=doctor-" + userId, push).getResult());
        List<String> published = received(mark, "goeasy doctor-" + userId + " {");
        assertEquals(1, published.size());
        assertTrue(published.get(0).contains("\"content\":\"会诊申请" + userId + "\""));
        Map<String, Object> row = jdbcTemplate.queryForMap("select type, user_type from system_push_info where user_id = ?", userId);
        assertEquals(Constants.WEB_PUSH_TYPE, row.get("type"));
        assertEquals(3, row.get("user_type"));
    }

    @Test
    void businessToAllPublishesOnTheFixedChannel() {
        String content = "全员通知" + unique();
        int mark = StandInServer.RECEIVED.size();
        assertEquals("success", post("/api/v1/webpush/businesstoall", AppPushControllerTest.push(unique(), content)).getResult());
        assertTrue(received(mark, "goeasy GO_EASY_PUSH_TO_ALL {").get(0).contains(content));
    }

    @Test
    void wrongAppKeyOutcomeSaysSo() {
        // setAppKey writes the static field shared by every caller, so a throwaway instance is
        // enough to change the key. finally restores it so that later tests in the same context
        // publish with the configured key.
        GoEasyUtil goEasyUtil = new GoEasyUtil();
        goEasyUtil.setAppKey("wrong");
        try {
            // The failure is formatted as code:content, here 401 and the error text.
            assertEquals("401:Invalid appkey", GoEasyUtil.PushMessage("channel", "content"));
        } finally {
            goEasyUtil.setAppKey(appKey);
        }
    }
}
