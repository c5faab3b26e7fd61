package com.gexin.rp.sdk.template.style;

/**
 * 替身：个推服务端 SDK（任何可用的仓库都不提供）的通知栏样式。
 * Stand-in for the GeTui server SDK's notification style.
 */
public class Style0 {

    private String title;

    private String text;

    private String logo;

    private String logoUrl;

    private boolean ring;

    private boolean vibrate;

    private boolean clearable;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setRing(boolean ring) {
        this.ring = ring;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public void setClearable(boolean clearable) {
        this.clearable = clearable;
    }
}
