/*
 * Pairs one push client id with the tags to attach to it. AppPushService.addTagToClientId takes
 * the tags as a List, so this array must be converted before that call.
 */
package com.tormeria.pushmsg.common.vo;

/**
 * clientId 添加标签
 */
public class SystemPushAddTagVo {

    /** 个推 clientId */
    private String clientId;

    /** 标签 */
    private String[] tagArr;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String[] getTagArr() {
        return tagArr;
    }

    public void setTagArr(String[] tagArr) {
        this.tagArr = tagArr;
    }
}
