/*
 * Assembles one template message from a receiver openid, a template id, a jump address and a
 * WXPushDataEntity. Each slot of the data object holds a value and a colour.
 */
package com.tormeria.pushmsg.common.model;

/**
 * 微信模板消息
 */
public class WXPushTemplateEntity {

    /** 接收人openid */
    private String touser;

    /** 模板id */
    private String template_id;

    /** 跳转地址 */
    private String url;

    /** 模板数据 */
    private WXPushDataEntity data;

    public String getTouser() {
        return touser;
    }

    public void setTouser(String touser) {
        this.touser = touser;
    }

    public String getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The slots of the data object start null, so each slot the template uses must be set before
     * the message is sent.
     */
    public WXPushDataEntity getData() {
        return data;
    }

    public void setData(WXPushDataEntity data) {
        this.data = data;
    }
}
