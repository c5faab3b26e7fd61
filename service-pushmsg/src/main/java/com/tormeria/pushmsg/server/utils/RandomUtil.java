/*
 * Produces six-digit numeric strings from one shared SecureRandom.
 */
package com.tormeria.pushmsg.server.utils;

import java.security.SecureRandom;

/**
 * 随机数工具类
 */
public class RandomUtil {

    private static final SecureRandom SECURE_RANDOM = new SecureRandom();

    /**
     * 随机生成6位数字
     * @return
     */
    public static String getRandom() {
        // nextInt(900000) spans 0..899999, so the result lies in 100000..999999 and always has six
        // digits.
        int password = 100000 + SECURE_RANDOM.nextInt(900000);
        return String.valueOf(password);
    }
}
