/*
 * Holds the content fields of a push record and serves as one row of the record lists that
 * AppPushServiceImpl returns, either paged or in full. Its fields repeat the business and content
 * fields of SystemPushInfoEntity. It leaves out the receiver, status, read flag and type, so a row
 * alone does not say whose record it is.
 */
package com.tormeria.pushmsg.server.model;

import java.util.Date;

/**
 * 推送消息内容，也是推送记录列表的一行
 */
public class PushTemplate {

    /** 推送唯一标识 */
    private String pushKey;

    /** 推送编码 */
    private Integer pushCode;

    /** 业务标识 */
    private String businessKey;

    /** 业务类型 */
    private Integer businessType;

    /** 业务扩展信息 */
    private String businessExtend;

    /** 标题 */
    private String title;

    /** 内容 */
    private String content;

    /** 创建时间 */
    private Date createTime;

    /**
     * This is the key a caller passes back to updateMessageIsRead or deletePushMessage to act on
     * this one record.
     */
    public String getPushKey() {
        return pushKey;
    }

    public void setPushKey(String pushKey) {
        this.pushKey = pushKey;
    }

    /**
     * Copied from the stored push record, just like the business fields below.
     */
    public Integer getPushCode() {
        return pushCode;
    }

    public void setPushCode(Integer pushCode) {
        this.pushCode = pushCode;
    }

    public String getBusinessKey() {
        return businessKey;
    }

    public void setBusinessKey(String businessKey) {
        this.businessKey = businessKey;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public String getBusinessExtend() {
        return businessExtend;
    }

    public void setBusinessExtend(String businessExtend) {
        this.businessExtend = businessExtend;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
