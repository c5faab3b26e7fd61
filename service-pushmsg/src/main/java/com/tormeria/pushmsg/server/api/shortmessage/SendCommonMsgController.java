/*
 * Exposes POST endpoints that each send one fixed SMS template, taken from AliSmsTemplate, to the
 * numbers given in phoneNumbers. Each handler follows the same path: it puts its request values
 * into a map, turns the map into a JSON object string with fastjson, and logs the numbers and the
 * template. It then returns whatever SendMessageService.sendMessage gives for that number string,
 * template and JSON. Handlers whose template takes no values pass an empty string instead of JSON.
 * The injected service is the only state the handlers share.
 */
package com.tormeria.pushmsg.server.api.shortmessage;

import com.alibaba.fastjson.JSON;
import com.tormeria.framework.common.ResultInfo;
import com.tormeria.pushmsg.server.service.SendMessageService;
import com.tormeria.pushmsg.server.utils.AliSmsTemplate;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "通用短信通知接口")
@RequestMapping(value = "/api/v1/common_msg")
public class SendCommonMsgController {
    private static final Logger log = LoggerFactory.getLogger(SendCommonMsgController.class);

    /**
     * Spring injects this service, and every handler hands both the send and the ResultInfo it
     * returns to it.
     */
    @Autowired
    private SendMessageService sendMessageService;

    /**
     * This is the first of six verification-code handlers, ending with change_info_validate. They
     * differ only in path and template constant, and each sends the single required value code.
     */
    @ApiOperation("发送注册验证码")
    @PostMapping(value = "/register_validate_code")
    public ResultInfo sendRegisterValidateCodeMsg(
            @RequestParam("phoneNumbers") String phoneNumbers,
            @RequestParam("code") String code) {

        // 16 is HashMap's default initial capacity, so this acts like new HashMap<>() for the
        // single entry put here.
        Map<String, Object> map = new HashMap<>(16);
        map.put("code", code);
        // A code of 012345 gives {"code":"012345"}. The value goes in as a String, so it is
        // written quoted and keeps its leading zero.
        String templateParam = JSON.toJSONString(map);

        // This log line holds the raw phoneNumbers string and the template constant but not the
        // code. The notification handlers further down also append templateParam.
        log.info("===短信详情:" + phoneNumbers + "==" + AliSmsTemplate.registerValidateCodeMsg);
        // The service's result is returned unchanged, so success or failure reporting depends
        // entirely on sendMessage; this method adds no checks of its own on phoneNumbers or code.
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.registerValidateCodeMsg, templateParam);
    }

    @ApiOperation("非注册验证码")
    @PostMapping(value = "/other_validate_code")
    public ResultInfo sendValidateCodeMsg(
            @RequestParam("phoneNumbers") String phoneNumbers,
            @RequestParam("code") String code) {

        Map<String, Object> map = new HashMap<>(16);
        map.put("code", code);
        String templateParam = JSON.toJSONString(map);

        log.info("===短信详情:" + phoneNumbers + "==" + AliSmsTemplate.otherValidateCodeMsg);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.otherValidateCodeMsg, templateParam);
    }

    @ApiOperation("注册绑定验证码")
    @PostMapping(value = "/register_bind_validate")
    public ResultInfo sendRegisterBindValidateCodeMsg(
            @RequestParam("phoneNumbers") String phoneNumbers,
            @RequestParam("code") String code) {

        Map<String, Object> map = new HashMap<>(16);
        map.put("code", code);
        String templateParam = JSON.toJSONString(map);

        log.info("===短信详情:" + phoneNumbers + "==" + AliSmsTemplate.registerBindValidateCodeMsg);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.registerBindValidateCodeMsg, templateParam);
    }

    @ApiOperation("登录确认验证码")
    @PostMapping(value = "/login_validate_code")
    public ResultInfo sendLoginValidateCodeMsg(
            @RequestParam("phoneNumbers") String phoneNumbers,
            @RequestParam("code") String code) {

        Map<String, Object> map = new HashMap<>(16);
        map.put("code", code);
        String templateParam = JSON.toJSONString(map);

        log.info("===短信详情:" + phoneNumbers + "==" + AliSmsTemplate.loginValidateCodeMsg);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.loginValidateCodeMsg, templateParam);
    }

    @ApiOperation("修改密码验证码")
    @PostMapping(value = "/change_password_validate")
    public ResultInfo sendChangePasswordValidateCodeMsg(
            @RequestParam("phoneNumbers") String phoneNumbers,
            @RequestParam("code") String code) {

        Map<String, Object> map = new HashMap<>(16);
        map.put("code", code);
        String templateParam = JSON.toJSONString(map);

        log.info("===短信详情:" + phoneNumbers + "==" + AliSmsTemplate.changePasswordValidateCodeMsg);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.changePasswordValidateCodeMsg, templateParam);
    }

    @ApiOperation("信息变更验证码")
    @PostMapping(value = "/change_info_validate")
    public ResultInfo sendChangeInfoValidateCodeMsg(
            @RequestParam("phoneNumbers") String phoneNumbers,
            @RequestParam("code") String code) {

        Map<String, Object> map = new HashMap<>(16);
        map.put("code", code);
        String templateParam = JSON.toJSONString(map);

        log.info("===短信详情:" + phoneNumbers + "==" + AliSmsTemplate.changeInfoValidateCodeMsg);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.changeInfoValidateCodeMsg, templateParam);
    }

    /**
     * This template is sent without variables, so the third argument is an empty string rather
     * than a JSON object.
     */
    @ApiOperation("认证通过通知")
    @PostMapping(value = "/certification_approved")
    public ResultInfo certificationApprovedMsg(
            @RequestParam("phoneNumbers") String phoneNumbers) {

        log.info("===短信详情:" + phoneNumbers + "==" + AliSmsTemplate.certificationApprovedMsg);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.certificationApprovedMsg, "");
    }

    @ApiOperation("认证失败通知")
    @PostMapping(value = "/authentication_failed")
    public ResultInfo authenticationFailedMsg(
            @RequestParam("phoneNumbers") String phoneNumbers,
            @RequestParam("reason") String reason) {

        // The reason text is sent exactly as received under the key reason, so a reason of
        // "blurred photo" becomes {"reason":"blurred photo"}.
        Map<String, Object> map = new HashMap<>(16);
        map.put("reason", reason);
        String templateParam = JSON.toJSONString(map);

        // Because templateParam is appended here, the reason text is written to the log along with
        // the numbers.
        log.info("===短信详情:" + phoneNumbers + "==" + AliSmsTemplate.authenticationFailedMsg + "==" + templateParam);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.authenticationFailedMsg, templateParam);
    }

    @ApiOperation("入账通知")
    @PostMapping(value = "/account_entry")
    public ResultInfo accountEntryMessage(
            @RequestParam("phoneNumbers") String phoneNumbers,
            @RequestParam("money") String money) {

        Map<String, Object> map = new HashMap<>(16);
        // money stays a String, so its format is kept as sent: 100.50 becomes {"money":"100.50"},
        // not a JSON number.
        map.put("money", money);
        String templateParam = JSON.toJSONString(map);

        log.info("===短信详情:" + phoneNumbers + "==" + AliSmsTemplate.AccountEntryMessage + "==" + templateParam);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.AccountEntryMessage, templateParam);
    }

    @ApiOperation("医生排班更新通知")
    @PostMapping(value = "/schedule_update")
    public ResultInfo doctorScheduleUpdateMsg(
            @RequestParam("phoneNumbers") String phoneNumbers) {
        log.info("===短信详情:" + phoneNumbers + "==" + AliSmsTemplate.doctorScheduleUpdateMsg);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.doctorScheduleUpdateMsg, "");
    }

    @ApiOperation("注册成功通知")
    @PostMapping(value = "/register_success")
    public ResultInfo registerSuccessMsg(
            @RequestParam("phoneNumbers") String phoneNumbers) {

        Map<String, Object> map = new HashMap<>(16);
        // The recipient string itself is the template value under key phone. If phoneNumbers holds
        // several numbers, that whole string goes into the JSON unchanged.
        map.put("phone", phoneNumbers);
        String templateParam = JSON.toJSONString(map);

        log.info("===短信详情:" + phoneNumbers + "==" + AliSmsTemplate.registerSuccessMsgToDoctor + "==" + templateParam);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.registerSuccessMsgToDoctor, templateParam);
    }

    /**
     * This handler takes no values and sends the template with an empty parameter string.
     */
    @ApiOperation("管理员分配订单提醒")
    @PostMapping(value = "/pending_consultation")
    public ResultInfo pendingConsultationOrder(
            @RequestParam("phoneNumbers") String phoneNumbers) {

        log.info("===短信详情:" + phoneNumbers + "==" + AliSmsTemplate.pendingConsultationOrder);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.pendingConsultationOrder, "");
    }

}
