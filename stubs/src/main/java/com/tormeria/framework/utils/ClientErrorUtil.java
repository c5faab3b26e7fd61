package com.tormeria.framework.utils;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.pushmsg.server.enums.ReturnCodeEnum;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 替身：框架公共库的 Feign 调用失败处理，把失败原因转成失败结果。
 * Stand-in for the maker's framework library class, which is not published.
 */
public class ClientErrorUtil {

    private static final Logger log = LoggerFactory.getLogger(ClientErrorUtil.class);

    /**
     * @param throwable 调用失败的原因
     * @param service   被调用的服务名
     * @return 失败结果，信息中带服务名和原因
     */
    public static ResultInfo byError(Throwable throwable, String service) {
        log.error("======调用" + service + "失败：" + throwable + "======");
        return new ResultInfo<>(ReturnCodeEnum.FAILURE.getValue(), "调用" + service + "失败：" + throwable, null);
    }
}
