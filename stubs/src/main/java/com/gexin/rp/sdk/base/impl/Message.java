package com.gexin.rp.sdk.base.impl;

import com.gexin.rp.sdk.template.AbstractTemplate;

/**
 * 替身：个推服务端 SDK（任何可用的仓库都不提供）的消息基类。
 * Stand-in for the GeTui server SDK's message base class.
 */
public class Message {

    private boolean offline;

    private long offlineExpireTime;

    private AbstractTemplate data;

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public void setOfflineExpireTime(long offlineExpireTime) {
        this.offlineExpireTime = offlineExpireTime;
    }

    public AbstractTemplate getData() {
        return data;
    }

    public void setData(AbstractTemplate data) {
        this.data = data;
    }
}
