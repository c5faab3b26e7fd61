package com.gexin.rp.sdk.base.impl;

import com.gexin.rp.sdk.base.uitls.AppConditions;

import java.util.List;

/**
 * 替身：个推服务端 SDK（任何可用的仓库都不提供）的应用群推消息。
 * Stand-in for the GeTui server SDK's app-wide message.
 */
public class AppMessage extends Message {

    private List<String> appIdList;

    private AppConditions conditions;

    public List<String> getAppIdList() {
        return appIdList;
    }

    public void setAppIdList(List<String> appIdList) {
        this.appIdList = appIdList;
    }

    public AppConditions getConditions() {
        return conditions;
    }

    public void setConditions(AppConditions conditions) {
        this.conditions = conditions;
    }
}
