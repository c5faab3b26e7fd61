package com.tormeria.framework.enums;

import com.tormeria.pushmsg.server.enums.IBaseEnum;

/**
 * 替身：框架公共库的推送编码枚举。
 * Stand-in for the maker's framework library class, which is not published.
 */
public enum PushCodeEnum implements IBaseEnum {
    /**
     * 下线通知
     */
    LOGOUT(1, "下线通知");

    private Integer value;
    private String display;

    private PushCodeEnum(Integer value, String display) {
        this.value = value;
        this.display = display;
    }

    @Override
    public Integer getValue() {
        return this.value;
    }

    @Override
    public String getDisplay() {
        return this.display;
    }

    /**
     * 通过编码获取枚举，未知编码抛出异常
     */
    public static PushCodeEnum getByValue(Integer value) {
        for (PushCodeEnum pushCode : values()) {
            if (pushCode.value.equals(value)) {
                return pushCode;
            }
        }
        throw new IllegalArgumentException("No element matches " + value);
    }
}
