/*
 * Holds the push client id and platform registered for one user id and user type, together with a
 * validity status. AppPushServiceImpl keeps one record per user and looks records up both by user
 * and by client id. When a client id is saved for another user, it marks the old holder's record
 * invalid.
 */
package com.tormeria.pushmsg.common.model;

import java.util.Date;

/**
 * 用户设备记录 user_devices_record
 */
public class UserDevicesRecordEntity {

    /** 主键 */
    private Long id;

    /** 用户id */
    private Long userId;

    /** 用户类型 */
    private Integer userType;

    /** 个推 clientId */
    private String clientId;

    /** 设备平台：iOS / Android */
    private String platform;

    /** 状态：1 有效，0 失效 */
    private Integer status;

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

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    /**
     * Looked up together with the valid status when saving, to find another user who currently
     * holds the same client id.
     */
    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Passed with the client id to the push utility when pushing to one user.
     */
    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * saveUserDevicesRecord always writes 1 on the record it saves. pushMessageToSomeone skips any
     * user whose record holds a different value.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
