package com.tormeria.pushmsg.server;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.stubs.StandInServer;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 测试基类：先在本进程启动替身服务，再启动整个服务（MariaDB、Redis、RabbitMQ）
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class PushMsgTestBase {

    static {
        try {
            // This runs once when the class loads, before Spring builds the context and its
            // clients. Any failure aborts class loading, and with it every test.
            StandInServer.start(System.getProperty("javax.net.ssl.trustStore"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Autowired
    protected TestRestTemplate rest;

    @Autowired
    protected JdbcTemplate jdbcTemplate;

    protected ResultInfo get(String url) {
        // Relative URLs resolve against the random port the test server listens on.
        return rest.getForObject(url, ResultInfo.class);
    }

    protected ResultInfo post(String url, Object body) {
        return rest.postForObject(url, body, ResultInfo.class);
    }

    /**
     * 本次运行独有的id或号码尾数
     */
    protected static long unique() {
        // The result always has eight digits (10,000,000 to 99,999,999), so "139" + unique() gives
        // an 11-digit phone number.
        return ThreadLocalRandom.current().nextLong(10_000_000L, 100_000_000L);
    }

    /**
     * 替身服务收到的、以 prefix 开头且自 from 起的请求
     */
    protected static List<String> received(int from, String prefix) {
        // Tests save RECEIVED.size() as a mark before acting and pass it as from. With from = 5,
        // for example, the first five logged requests are skipped before filtering by prefix.
        List<String> all = StandInServer.RECEIVED;
        return all.subList(from, all.size()).stream().filter(r -> r.startsWith(prefix)).collect(Collectors.toList());
    }
}
