package com.tormeria.hospital.common.model;

/**
 * 替身：医院服务的医院配置（公众号 appId 与 appSecret）。
 * Stand-in for the hospital service's model class, which is not published.
 */
public class HospitalConfigEntity {

    /** 公众号appId */
    private String appId;

    /** 公众号appSecret */
    private String appSecret;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }
}
