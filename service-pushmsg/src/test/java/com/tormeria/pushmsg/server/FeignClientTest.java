/*
 * Saves a device and reads it back through the AppPushClient Feign client from the client library.
 * This checks that the client's request mappings reach this service's endpoints and that code 200
 * comes back on success.
 */
package com.tormeria.pushmsg.server;

import com.tormeria.pushmsg.client.AppPushClient;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * 客户端库经 Feign 调用本服务
 */
class FeignClientTest extends PushMsgTestBase {

    @Autowired
    private AppPushClient appPushClient;

    @Test
    void clientSavesAndReadsADeviceThroughTheService() {
        long userId = unique();
        assertEquals(200, appPushClient.saveUserDevicesRecord(AppPushControllerTest.device(userId, "cid-" + userId, "Android")).getCode());
        Map device = (Map) appPushClient.getUserDevice(userId, 1).getResult();
        assertEquals("cid-" + userId, device.get("clientId"));
    }
}
