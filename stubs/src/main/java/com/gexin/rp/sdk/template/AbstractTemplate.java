package com.gexin.rp.sdk.template;

/**
 * 替身：个推服务端 SDK（任何可用的仓库都不提供）的消息模板基类。
 * Stand-in for the GeTui server SDK's template base class.
 */
public class AbstractTemplate {

    private String appId;

    private String appkey;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }
}
