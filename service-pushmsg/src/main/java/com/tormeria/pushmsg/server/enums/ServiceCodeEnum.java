/*
 * Maps an operation result to an integer and a display text: 1 for success and 0 for failure. A
 * row count of 1 or 0 therefore matches one of the two constants.
 */
package com.tormeria.pushmsg.server.enums;

/**
 * 枚举类型：业务操作结果，值为受影响的行数
 */
public enum ServiceCodeEnum implements IBaseEnum {
    /**
     * 操作成功
     */
    OPERATE_SUCCESS(1, "操作成功"),
    /**
     * 操作失败
     */
    OPERATE_FAILURE(0, "操作失败");

    // 成员变量
    private Integer value;
    private String display;

    // 构造方法
    private ServiceCodeEnum(Integer value, String display) {
        this.value = value;
        this.display = display;
    }

    /**
     * Row counts above 1 match neither constant.
     */
    @Override
    public Integer getValue() {
        return this.value;
    }

    @Override
    public String getDisplay() {
        return this.display;
    }
}
