/*
 * Checks that a WebPushClient call answers a failure ResultInfo instead of throwing when the only
 * listed server address for the service refuses the connection. The address is set through the
 * test's listOfServers property.
 */
package com.tormeria.pushmsg.example;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.pushmsg.client.WebPushClient;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 服务不可达时，客户端返回降级的失败结果而不是抛出异常
 */
@SpringBootTest(properties = "service-pushmsg.ribbon.listOfServers=127.0.0.1:1")
class ClientFallbackTest {

    @Autowired
    private WebPushClient webPushClient;

    @Test
    void unreachableServiceAnswersTheFallbackFailure() {
        // The expected fallback result carries code 201 and a message naming both the service and
        // the connection error.
        ResultInfo result = webPushClient.scanlogin("login-channel");
        assertEquals(201, result.getCode());
        assertTrue(result.getMessage().contains("service-pushmsg") && result.getMessage().contains("Connection refused"));
    }
}
