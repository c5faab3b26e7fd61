/*
 * Defines the numeric return codes with display text and resolves a code back to its constant.
 * Each constructor stores its code and text; the static block then indexes every constant by value
 * in valueMap. getByValue reads only that map, and Java finishes the static block before any
 * static method can run.
 */
package com.tormeria.pushmsg.server.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 枚举类型：返回码
 */
public enum ReturnCodeEnum implements IBaseEnum {
    /**
     * 成功
     */
    SUCCEED(200, "成功"),
    /**
     * 失败
     */
    FAILURE(201, "失败"),
    /**
     * 服务端异常
     */
    EXCEPTION(202, "服务端异常"),
    /**
     * 接口访问未授权
     */
    NO_AUTH(401, "接口访问未授权"),
    /**
     * 参数错误
     */
    PARAMETER_ERROR(402, "参数错误"),
    /**
     * 数据访问未授权
     */
    NO_DATA_PERMISSION(403, "数据访问未授权"),
    /**
     * 安全账户访问未授权
     */
    NO_SECURITY_PERMISSION(404, "安全账户访问未授权"),


    /**
     * 业务错误
     */
    BUSINESS_ERROR(700, "业务错误");

    // 成员变量
    private Integer value;
    private String display;
    private static Map<Integer, ReturnCodeEnum> valueMap = new HashMap<>();

    static {
        for (ReturnCodeEnum myEnum : ReturnCodeEnum.values()) {
            valueMap.put(myEnum.value, myEnum);
        }
    }

    // 构造方法
    private ReturnCodeEnum(Integer value, String display) {
        this.value = value;
        this.display = display;
    }

    /**
     * 获取编码
     *
     * @return 编码
     */
    @Override
    public Integer getValue() {
        return this.value;
    }

    /**
     * 获取描述
     *
     * @return 描述
     */
    @Override
    public String getDisplay() {
        return this.display;
    }

    /**
     * 通过编码获取枚举
     *
     * @param value 编码
     * @return 描述
     */
    public static ReturnCodeEnum getByValue(Integer value) {
        ReturnCodeEnum result = valueMap.get(value);
        // An unknown code such as getByValue(500) finds no entry and becomes an
        // IllegalArgumentException instead of a null result; null fails the same way, since
        // HashMap.get(null) finds no stored key.
        if (result == null) {
            throw new IllegalArgumentException("No element matches " + value);
        }
        return result;
    }
}
