package com.tormeria.cache.client;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.pushmsg.server.enums.ReturnCodeEnum;

import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * 替身：缓存服务的客户端，直接读写本地 Redis。
 * Stand-in for the cache service's Feign client, which is not published.
 */
@Component
public class RedisClient {

    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    /**
     * @return 成功结果，缓存不存在时数据为 null
     */
    public ResultInfo<String> get(String key) {
        return new ResultInfo<>(ReturnCodeEnum.SUCCEED.getValue(), ReturnCodeEnum.SUCCEED.getDisplay(),
                stringRedisTemplate.opsForValue().get(key));
    }

    /**
     * @param seconds 过期时间（秒）
     */
    public ResultInfo<String> set(String key, String value, long seconds) {
        stringRedisTemplate.opsForValue().set(key, value, seconds, TimeUnit.SECONDS);
        return new ResultInfo<>(ReturnCodeEnum.SUCCEED.getValue(), ReturnCodeEnum.SUCCEED.getDisplay(), null);
    }
}
