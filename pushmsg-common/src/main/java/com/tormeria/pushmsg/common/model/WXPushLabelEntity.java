/*
 * Combines a label's id and name with the fields of one consultation push: receiver openid, title,
 * expert and patient names, and a jump address. The example client fills only the consultation
 * fields and passes the object to WXConsultationTemplate, which answers with a string.
 */
package com.tormeria.pushmsg.common.model;

/**
 * 微信公众号标签，及会诊推送内容
 */
public class WXPushLabelEntity {

    /** 标签id */
    private Long id;

    /** 标签名称 */
    private String name;

    /** 接收人openid */
    private String openid;

    /** 标题 */
    private String title;

    /** 专家姓名 */
    private String expertsName;

    /** 患者姓名 */
    private String patientName;

    /** 跳转地址 */
    private String jumpUrl;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The example client sets this receiver openid together with the other consultation fields.
     */
    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExpertsName() {
        return expertsName;
    }

    public void setExpertsName(String expertsName) {
        this.expertsName = expertsName;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    /**
     * The example builds this by appending the user id to a fixed address, so each user gets a
     * distinct address.
     */
    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
