package com.gexin.rp.sdk.base.payload;

import java.util.HashMap;
import java.util.Map;

/**
 * 替身：个推服务端 SDK（任何可用的仓库都不提供）的 APNs 负载。
 * Stand-in for the GeTui server SDK's APNs payload.
 */
public class APNPayload {

    private int contentAvailable;

    private String category;

    private String sound;

    private SimpleAlertMsg alertMsg;

    private String autoBadge;

    private Map<String, Object> customMsg = new HashMap<>();

    public void setContentAvailable(int contentAvailable) {
        this.contentAvailable = contentAvailable;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public void setAlertMsg(SimpleAlertMsg alertMsg) {
        this.alertMsg = alertMsg;
    }

    public void setAutoBadge(String autoBadge) {
        this.autoBadge = autoBadge;
    }

    public void addCustomMsg(String key, Object value) {
        customMsg.put(key, value);
    }

    /**
     * 简单提示文字
     */
    public static class SimpleAlertMsg {

        private String alertMsg;

        public SimpleAlertMsg(String alertMsg) {
            this.alertMsg = alertMsg;
        }
    }
}
