/*
 * Holds shared constants for the push message service: SMS result markers, platform names, push
 * scope and type codes, read-state flags, and a quoted list of validation-code template
 * identifiers. VALIDATE_MSG joins six AliSmsTemplate values as single-quoted, comma-separated
 * strings, giving a text of the form 'a','b','c','d','e','f'.
 */
package com.tormeria.pushmsg.server.common;

import com.tormeria.pushmsg.server.utils.AliSmsTemplate;

/**
 * 推送消息公共参数存放
 */
public class Constants {

    /** 成功标志 */
    public static final String MSG_SUCCESS="OK";

    /**
     * Rate-limit error code, paired with BUSINESS_LIMIT_MSG below as its display text.
     */
    public static final String BUSINESS_LIMIT = "isv.BUSINESS_LIMIT_CONTROL";

    public static final String BUSINESS_LIMIT_MSG = "发送太过频繁,请稍后重试";

    /** 失败标志 */
    public static final String MSG_FAILURE="";

    /** 设备  */
    public static final String IOS_PLATFORM="iOS";

    public static final String ANDROID_PLATFORM="Android";

    /**单人推送**/
    public static final Integer PUSH_ONE=1;

    /**全网推送**/
    public static final Integer PUSH_ALL=2;

    /**推送成功状态标志**/
    public static final String PUSH_SUCCESS="ok";

    /** 消息阅读情况：未读 */
    public static final Integer MSG_NOT_READ = 0;
    /** 消息阅读情况：已读 */
    public static final Integer MSG_IS_READ = 1;

    /** 验证码消息类型拼接 */
    public static final String VALIDATE_MSG = "'" + AliSmsTemplate.registerValidateCodeMsg + "','"
            + AliSmsTemplate.otherValidateCodeMsg + "','"
            + AliSmsTemplate.registerBindValidateCodeMsg + "','"
            + AliSmsTemplate.loginValidateCodeMsg + "','"
            + AliSmsTemplate.changePasswordValidateCodeMsg + "','"
            + AliSmsTemplate.changeInfoValidateCodeMsg + "'";


    /**消息类型 app and web**/
    public static final Integer APP_PUSH_TYPE=1;
    /**
     * APP_PUSH_TYPE and WEB_PUSH_TYPE are 1 and 2, the same numbers as PUSH_ONE and PUSH_ALL, so
     * an Integer alone cannot tell which pair it belongs to.
     */
    public static final Integer WEB_PUSH_TYPE=2;




}
