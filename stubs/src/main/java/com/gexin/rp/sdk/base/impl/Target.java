package com.gexin.rp.sdk.base.impl;

/**
 * 替身：个推服务端 SDK（任何可用的仓库都不提供）的推送目标。
 * Stand-in for the GeTui server SDK's push target.
 */
public class Target {

    private String appId;

    private String clientId;

    private String alias;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
