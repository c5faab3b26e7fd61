package com.gexin.fastjson;

/**
 * 替身：个推服务端 SDK（任何可用的仓库都不提供）内嵌的 fastjson，交给 com.alibaba.fastjson 处理。
 * Stand-in for the GeTui server SDK's bundled JSON class.
 */
public class JSON {

    public static String toJSONString(Object object) {
        return com.alibaba.fastjson.JSON.toJSONString(object);
    }

    public static <T> T parseObject(String text, Class<T> clazz) {
        return com.alibaba.fastjson.JSON.parseObject(text, clazz);
    }
}
