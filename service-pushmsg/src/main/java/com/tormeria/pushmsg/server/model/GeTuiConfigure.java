/*
 * Holds the app id, key and master secret of one push application. They are set only through the
 * constructor, and with no setters they cannot be changed afterward.
 */
package com.tormeria.pushmsg.server.model;

/**
 * 个推应用配置
 */
public class GeTuiConfigure {

    /** 应用id */
    private String appId;

    /** 应用key */
    private String appKey;

    /** 应用密钥 */
    private String masterSecret;

    /**
     * The arguments come in the order app id, key, then secret. All three are Strings, so swapping
     * them still compiles.
     */
    public GeTuiConfigure(String appId, String appKey, String masterSecret) {
        this.appId = appId;
        this.appKey = appKey;
        this.masterSecret = masterSecret;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getMasterSecret() {
        return masterSecret;
    }
}
