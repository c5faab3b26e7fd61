/*
 * Holds one text-message send record: the number, the template code and parameters sent, and the
 * platform's return code, message and receipt id. SendMessageServiceImpl fills one record per
 * number after a successful send and stores them all in one batch insert. All records of one send
 * share the same code, message and receipt id.
 */
package com.tormeria.pushmsg.common.model;

import java.util.Date;

/**
 * 短信发送记录 message_record，一个号码一条
 */
public class MessageRecordEntity {

    /** 主键 */
    private Long id;

    /** 手机号 */
    private String phone;

    /** 短信模板编号 */
    private String templateCode;

    /** 模板参数 */
    private String templateParam;

    /** 短信平台返回码 */
    private String code;

    /** 短信平台返回信息 */
    private String message;

    /** 短信平台回执id */
    private String bizId;

    /** 发送时间 */
    private Date createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Holds a single number taken from the comma-split list given to sendMessage, not the whole
     * list.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public String getTemplateParam() {
        return templateParam;
    }

    public void setTemplateParam(String templateParam) {
        this.templateParam = templateParam;
    }

    /**
     * In records built by sendMessage this is always the success code, because records are only
     * built when the response code equals Constants.MSG_SUCCESS.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getBizId() {
        return bizId;
    }

    /**
     * Every record from one send gets the same receipt id, since the whole number list goes out in
     * a single request.
     */
    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    /**
     * sendMessage leaves this null on the records it builds.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
