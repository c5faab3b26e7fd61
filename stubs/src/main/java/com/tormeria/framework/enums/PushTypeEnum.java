package com.tormeria.framework.enums;

import com.tormeria.pushmsg.server.enums.IBaseEnum;

/**
 * 替身：框架公共库的推送业务类型枚举。
 * Stand-in for the maker's framework library class, which is not published.
 */
public enum PushTypeEnum implements IBaseEnum {
    /**
     * 删除好友
     */
    DELETE_FRIEND(1, "删除好友");

    private Integer value;
    private String display;

    private PushTypeEnum(Integer value, String display) {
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
}
