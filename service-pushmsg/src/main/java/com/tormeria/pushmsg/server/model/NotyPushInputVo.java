/*
 * Carries the text for an app download or update notice: the notification-bar title and text, the
 * pop-up title and text, a download title and address, and a display window. Nothing in this class
 * parses or checks the values.
 */
package com.tormeria.pushmsg.server.model;

/**
 * app下载更新通知
 */
public class NotyPushInputVo {

    /** 通知栏标题 */
    private String title;

    /** 通知栏内容 */
    private String text;

    /** 弹框标题 */
    private String popTitle;

    /** 弹框内容 */
    private String popContent;

    /** 下载标题 */
    private String loadTitle;

    /** 下载地址 */
    private String loadUrl;

    /** 展示开始时间 yyyy-MM-dd HH:mm:ss */
    private String startTime;

    /** 展示结束时间 yyyy-MM-dd HH:mm:ss */
    private String endTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPopTitle() {
        return popTitle;
    }

    public void setPopTitle(String popTitle) {
        this.popTitle = popTitle;
    }

    public String getPopContent() {
        return popContent;
    }

    public void setPopContent(String popContent) {
        this.popContent = popContent;
    }

    public String getLoadTitle() {
        return loadTitle;
    }

    public void setLoadTitle(String loadTitle) {
        this.loadTitle = loadTitle;
    }

    /**
     * Stored exactly as given, with no format check.
     */
    public String getLoadUrl() {
        return loadUrl;
    }

    public void setLoadUrl(String loadUrl) {
        this.loadUrl = loadUrl;
    }

    /**
     * Kept as plain text in the yyyy-MM-dd HH:mm:ss form. This class does not parse it or compare
     * it with the end time.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Nothing here checks that the end time falls after the start time.
     */
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
