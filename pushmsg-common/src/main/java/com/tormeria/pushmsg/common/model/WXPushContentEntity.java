/*
 * Pairs a text value with a colour for one slot of a template message; WXPushDataEntity holds one
 * of these per slot.
 */
package com.tormeria.pushmsg.common.model;

/**
 * 微信模板消息的一项内容
 */
public class WXPushContentEntity {

    /** 内容 */
    private String value;

    /** 颜色 */
    private String color;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
