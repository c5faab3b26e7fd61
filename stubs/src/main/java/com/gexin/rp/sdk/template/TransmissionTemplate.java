package com.gexin.rp.sdk.template;

import com.gexin.rp.sdk.base.payload.APNPayload;

/**
 * 替身：个推服务端 SDK（任何可用的仓库都不提供）的透传消息模板。
 * Stand-in for the GeTui server SDK's transmission template.
 */
public class TransmissionTemplate extends AbstractTemplate {

    private String transmissionContent;

    /** 1 强制启动应用，2 等待应用启动 */
    private int transmissionType;

    private APNPayload apnInfo;

    public void setTransmissionContent(String transmissionContent) {
        this.transmissionContent = transmissionContent;
    }

    public void setTransmissionType(int transmissionType) {
        this.transmissionType = transmissionType;
    }

    public void setAPNInfo(APNPayload apnInfo) {
        this.apnInfo = apnInfo;
    }

    @Override
    public String toString() {
        return "透传:" + transmissionContent + (apnInfo == null ? "" : "(含APNs)");
    }
}
