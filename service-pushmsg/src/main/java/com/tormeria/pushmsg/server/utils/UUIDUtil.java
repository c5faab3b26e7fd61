/*
 * Returns a random UUID as 32 hex characters by dropping its four hyphens.
 */
package com.tormeria.pushmsg.server.utils;

import java.util.UUID;

/**
 * UUID工具类
 */
public class UUIDUtil {

    /**
     * 生成32位无横线的UUID，用作推送唯一标识
     * @return
     */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
