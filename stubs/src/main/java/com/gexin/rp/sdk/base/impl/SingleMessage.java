package com.gexin.rp.sdk.base.impl;

/**
 * 替身：个推服务端 SDK（任何可用的仓库都不提供）的单推消息。
 * Stand-in for the GeTui server SDK's single-client message.
 */
public class SingleMessage extends Message {

    /** 1 仅 wifi 下发，0 不限网络 */
    private int pushNetWorkType;

    public void setPushNetWorkType(int pushNetWorkType) {
        this.pushNetWorkType = pushNetWorkType;
    }
}
