/*
 * Adds a tag array to a push record, so one object carries both the tags to target and the record
 * that pushMessageToAll stores.
 */
package com.tormeria.pushmsg.common.vo;

import com.tormeria.pushmsg.common.model.SystemPushInfoEntity;

/**
 * 按标签群推
 */
public class SystemPushToAllVo extends SystemPushInfoEntity {

    /** 标签 */
    private String[] tagArr;

    public String[] getTagArr() {
        return tagArr;
    }

    public void setTagArr(String[] tagArr) {
        this.tagArr = tagArr;
    }
}
