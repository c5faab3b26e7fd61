package com.gexin.rp.sdk.template;

import com.gexin.rp.sdk.template.style.Style0;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 替身：个推服务端 SDK（任何可用的仓库都不提供）的通知栏弹框下载模板。
 * Stand-in for the GeTui server SDK's notification pop-up download template.
 */
public class NotyPopLoadTemplate extends AbstractTemplate {

    private Style0 style;

    private String popTitle;

    private String popContent;

    private String popImage;

    private String popButton1;

    private String popButton2;

    private String loadTitle;

    private String loadIcon;

    private String loadUrl;

    private boolean autoInstall;

    private String duration;

    public void setStyle(Style0 style) {
        this.style = style;
    }

    public void setPopTitle(String popTitle) {
        this.popTitle = popTitle;
    }

    public void setPopContent(String popContent) {
        this.popContent = popContent;
    }

    public void setPopImage(String popImage) {
        this.popImage = popImage;
    }

    public void setPopButton1(String popButton1) {
        this.popButton1 = popButton1;
    }

    public void setPopButton2(String popButton2) {
        this.popButton2 = popButton2;
    }

    public void setLoadTitle(String loadTitle) {
        this.loadTitle = loadTitle;
    }

    public void setLoadIcon(String loadIcon) {
        this.loadIcon = loadIcon;
    }

    public void setLoadUrl(String loadUrl) {
        this.loadUrl = loadUrl;
    }

    public void setAutoInstall(boolean autoInstall) {
        this.autoInstall = autoInstall;
    }

    /**
     * 设置展示时间段，格式 yyyy-MM-dd HH:mm:ss，开始晚于结束时抛出异常
     */
    public void setDuration(String begin, String end) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (format.parse(begin).after(format.parse(end))) {
            throw new IllegalArgumentException("开始时间晚于结束时间");
        }
        this.duration = begin + "~" + end;
    }

    @Override
    public String toString() {
        return "弹框下载:" + popTitle + " " + loadUrl + (duration == null ? "" : " " + duration);
    }
}
