/*
 * Drives the app-push and push-record endpoints over HTTP against the running service, then checks
 * the results through the read endpoints or by direct SQL. Each test takes a random user id from
 * unique(), so its rows stay apart from other tests and earlier runs. The helpers device and push
 * are static so that FeignClientTest and WebPushTest can reuse them. Assertions compare against
 * the service's Chinese result messages, such as 成功 and 推送失败.
 */
package com.tormeria.pushmsg.server;

import com.tormeria.pushmsg.common.model.SystemPushInfoEntity;
import com.tormeria.pushmsg.common.model.UserDevicesRecordEntity;
import com.tormeria.pushmsg.common.vo.SystemPushAddTagVo;
import com.tormeria.pushmsg.common.vo.SystemPushToAllVo;
import com.tormeria.pushmsg.server.common.Constants;
import com.tormeria.pushmsg.server.model.NotyPushInputVo;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * app推送与推送记录 /api/v1/userdevices
 */
class AppPushControllerTest extends PushMsgTestBase {

    /**
     * The trailing slash lets each endpoint name be appended directly.
     */
    private static final String URL = "/api/v1/userdevices/";

    /**
     * userType is fixed at 1, matching the userType=1 that every read helper below queries with.
     */
    static UserDevicesRecordEntity device(long userId, String clientId, String platform) {
        UserDevicesRecordEntity device = new UserDevicesRecordEntity();
        device.setUserId(userId);
        device.setUserType(1);
        device.setClientId(clientId);
        device.setPlatform(platform);
        return device;
    }

    /**
     * The result is read back untyped, so the assertions compare small JSON numbers with int
     * literals and rely on them arriving as Integer.
     */
    private Map deviceOf(long userId) {
        return (Map) get(URL + "get_user_device?userId=" + userId + "&userType=1").getResult();
    }

    private Map recordPage(long userId, int size) {
        return (Map) get(URL + "get_message_record_list?userId=" + userId + "&userType=1&page=1&size=" + size).getResult();
    }

    private Object unread(long userId) {
        return get(URL + "get_message_unread?userId=" + userId + "&userType=1").getResult();
    }

    @Test
    void deviceIsSavedOncePerUserAndUpdatedInPlace() {
        long userId = unique();
        assertEquals("成功", post(URL + "save_userdevices_record", device(userId, "cid-" + userId, "Android")).getMessage());
        Map first = deviceOf(userId);
        assertEquals("cid-" + userId, first.get("clientId"));

        post(URL + "save_userdevices_record", device(userId, "cid-new-" + userId, "iOS"));
        Map second = deviceOf(userId);
        assertEquals(first.get("id"), second.get("id"));
        assertEquals("iOS", second.get("platform"));
        assertNull(get(URL + "get_user_device?userId=" + userId + "&userType=2").getResult());
    }

    @Test
    void clientIdTakenByAnotherUserSwitchesTheOldDeviceOff() {
        long userId = unique();
        post(URL + "save_userdevices_record", device(userId, "cid-" + userId, "Android"));
        post(URL + "save_userdevices_record", device(userId + 1, "cid-" + userId, "Android"));

        assertEquals(0, deviceOf(userId).get("status"));
        assertEquals(1, deviceOf(userId + 1).get("status"));
        assertEquals("推送失败", post(URL + "pushmessagetosomeone", push(userId, "旧设备")).getMessage());
    }

    @Test
    void tagIsAddedToClientId() {
        SystemPushAddTagVo addTag = new SystemPushAddTagVo();
        addTag.setClientId("cid-tag");
        addTag.setTagArr(new String[]{"医生"});
        assertEquals("成功", post(URL + "addtagtoclientid", addTag).getMessage());
    }

    /**
     * userType 1 matches the read helpers; the title is fixed and only the content varies between
     * pushes.
     */
    static SystemPushInfoEntity push(long userId, String content) {
        SystemPushInfoEntity push = new SystemPushInfoEntity();
        push.setUserId(userId);
        push.setUserType(1);
        push.setTitle("会诊提醒");
        push.setContent(content);
        return push;
    }

    @Test
    void pushesToSomeoneAreStoredPagedNewestFirstAndReadOrDeleted() {
        long userId = unique();
        // This must run before any device is saved; the later total of exactly 3 also proves that
        // this failed push left no record.
        assertEquals("推送失败", post(URL + "pushmessagetosomeone", push(userId, "无设备")).getMessage());
        post(URL + "save_userdevices_record", device(userId, "cid-" + userId, "iOS"));
        for (int i = 0; i < 3; i++) {
            assertEquals("成功", post(URL + "pushmessagetosomeone", push(userId, "消息" + i)).getMessage());
        }

        Map page = recordPage(userId, 2);
        List<Map> list = (List<Map>) page.get("list");
        assertEquals(3, page.get("total"));
        assertEquals(2, list.size());
        assertEquals("消息2", list.get(0).get("content"));
        assertEquals(3, unread(userId));

        String pushKey = (String) list.get(0).get("pushKey");
        assertEquals("操作成功", post(URL + "update_message_is_read?pushKey=" + pushKey, null).getMessage());
        // An unknown pushKey reports 操作失败 and must not change the unread count.
        assertEquals("操作失败", post(URL + "update_message_is_read?pushKey=unknown", null).getMessage());
        assertEquals(2, unread(userId));
        assertEquals(2, ((List) get(URL + "get_unread_message_all?userId=" + userId + "&userType=1").getResult()).size());

        String otherKey = (String) list.get(1).get("pushKey");
        assertEquals("操作成功", post(URL + "delete_push_message?pushKey=" + otherKey, null).getMessage());
        assertEquals("操作失败", post(URL + "delete_push_message?pushKey=" + otherKey, null).getMessage());
        // Size 10 so that the count covers every remaining record.
        assertEquals(2, recordPage(userId, 10).get("total"));
        assertEquals(1, unread(userId));

        assertEquals("成功", post(URL + "update_message_isread?userId=" + userId + "&userType=1", null).getMessage());
        assertEquals(0, unread(userId));
    }

    @Test
    void pushToAllIsStoredAsPushAll() {
        SystemPushToAllVo pushToAll = new SystemPushToAllVo();
        pushToAll.setTagArr(new String[]{"医生"});
        pushToAll.setContent("群推" + unique());
        assertEquals("成功", post(URL + "pushmessagetoall", pushToAll).getMessage());
        assertEquals(Constants.PUSH_ALL, jdbcTemplate.queryForObject(
                "select push_type from system_push_info where content = ?", Integer.class, pushToAll.getContent()));
    }

    @Test
    void appUpdateMessageIsPushed() {
        NotyPushInputVo noty = new NotyPushInputVo();
        noty.setPopTitle("新版本");
        noty.setLoadUrl("http://127.0.0.1/app.apk");
        // The start is before the end; NotyPopLoadTemplate.setDuration throws when the start is
        // later.
        noty.setStartTime("2026-01-01 00:00:00");
        noty.setEndTime("2026-01-02 00:00:00");
        assertEquals("成功", post(URL + "push_app_update_message", noty).getMessage());
    }

    @Test
    void webNotificationsAreListedByDay() {
        long userId = unique();
        SystemPushInfoEntity push = push(userId, "web通知");
        push.setUserType(3);
        post("/api/v1/webpush/business?channel=doctor-" + userId, push);
        String list = URL + "get_push_message_list?userId=" + userId + "&userType=3&page=1&size=10";
        // This assumes the service stamps the record with the same calendar date that this JVM
        // reports.
        LocalDate today = LocalDate.now();

        assertEquals(1, ((Map) get(list).getResult()).get("total"));
        assertEquals(1, ((Map) get(list + "&start=" + today + "&end=" + today).getResult()).get("total"));
        assertEquals(0, ((Map) get(list + "&start=" + today.plusDays(1)).getResult()).get("total"));
        assertEquals(0, ((Map) get(list + "&end=" + today.minusDays(1)).getResult()).get("total"));
    }
}
