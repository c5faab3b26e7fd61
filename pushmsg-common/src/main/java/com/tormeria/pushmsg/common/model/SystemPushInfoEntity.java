/*
 * Carries one push record: who receives it, how and where it was pushed, its read and delete
 * state, and its business payload. AppPushServiceImpl receives it from callers, hands it to the
 * push utility, sets the type to the app value and inserts it. SystemPushToAllVo extends it with
 * tags for group pushes.
 */
package com.tormeria.pushmsg.common.model;

import java.util.Date;

/**
 * 推送记录 system_push_info
 */
public class SystemPushInfoEntity {

    /** 主键 */
    private Long id;

    /** 用户id */
    private Long userId;

    /** 用户类型 */
    private Integer userType;

    /** 状态：1 有效，0 已删除 */
    private Integer status;

    /** 推送方式：1 单人，2 全网 */
    private Integer pushType;

    /** 阅读情况：0 未读，1 已读 */
    private Integer isRead;

    /** 消息类型：1 app，2 web */
    private Integer type;

    /** 推送编码 */
    private Integer pushCode;

    /** 业务类型 */
    private Integer businessType;

    /** 推送唯一标识 */
    private String pushKey;

    /** 业务标识 */
    private String businessKey;

    /** 业务扩展信息 */
    private String businessExtend;

    /** 内容 */
    private String content;

    /** 标题 */
    private String title;

    /** 创建时间 */
    private Date createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Paired with userId, this identifies the receiver. The device lookup and every list, count
     * and read query in AppPushServiceImpl take both values.
     */
    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    /**
     * The app list, unread-count and unread-all queries in AppPushServiceImpl pass the valid value
     * 1, so those queries are given only that state to match.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getPushType() {
        return pushType;
    }

    public void setPushType(Integer pushType) {
        this.pushType = pushType;
    }

    /**
     * Compared with Constants.MSG_NOT_READ when counting or listing unread records, and set to
     * Constants.MSG_IS_READ when records are marked read.
     */
    public Integer getIsRead() {
        return isRead;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    /**
     * AppPushServiceImpl overwrites this with Constants.APP_PUSH_TYPE before every insert it
     * makes, so a value set by the caller is not what gets stored from those paths.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getPushCode() {
        return pushCode;
    }

    public void setPushCode(Integer pushCode) {
        this.pushCode = pushCode;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    /**
     * The single-record read and delete operations of AppPushServiceImpl take this key alone,
     * without the user id or user type.
     */
    public String getPushKey() {
        return pushKey;
    }

    public void setPushKey(String pushKey) {
        this.pushKey = pushKey;
    }

    public String getBusinessKey() {
        return businessKey;
    }

    public void setBusinessKey(String businessKey) {
        this.businessKey = businessKey;
    }

    public String getBusinessExtend() {
        return businessExtend;
    }

    public void setBusinessExtend(String businessExtend) {
        this.businessExtend = businessExtend;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
