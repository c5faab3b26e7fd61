/*
 * Exposes POST endpoints under /api/v1/patient_msg that send one fixed AliSmsTemplate SMS each to
 * the numbers in phoneNumbers. Each handler copies its required request parameters into a map
 * under fixed keys, turns that map into a JSON string with fastjson, logs the recipients, template
 * and JSON, and returns whatever SendMessageService.sendMessage returns. The JSON keys are not
 * spelled the same way across handlers, some camelCase and some lower case, and each is passed
 * exactly as written, so a key must be changed together with its template. The handler for
 * remindUserSignName sends an empty string instead of JSON. No state is kept between calls.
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

/**
 * @Description: 患者短信模板
 *
 **/
@RestController
@Api(tags = "患者短信通知接口")
@RequestMapping("/api/v1/patient_msg")
public class SendPatientMsgController {
    /**
     * Used by every handler to log recipients and template parameters at info level before
     * sending.
     */
    private static final Logger log = LoggerFactory.getLogger(SendPatientMsgController.class);
    /**
     * Injected by Spring; the handlers depend on it and do not check it for null.
     */
    @Autowired
    private SendMessageService sendMessageService;


    /**
     * Both phoneNumbers (recipients) and phone (a value placed into the message) are required;
     * they are separate parameters and may differ.
     */
    @ApiOperation(value = "绑定就诊人(用户)")
    @PostMapping(value = "/bind_patient_msg")
    public ResultInfo bindPatientMsg(@RequestParam("phoneNumbers") String phoneNumbers, @RequestParam("phone") String phone) {
        // The only key here is phone, so for phone "13800000000" the JSON is
        // {"phone":"13800000000"}.
        Map<String, Object> map = new HashMap<>(16);
        map.put("phone", phone);
        String templateParam = JSON.toJSONString(map);
        log.info("===短信详情:" + phoneNumbers + "==" + AliSmsTemplate.bindPatientMsg + "==" + templateParam);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.bindPatientMsg, templateParam);
    }

    /**
     * Requires doctorName in addition to the recipients.
     */
    @ApiOperation(value = "用户提交新申请成功通知")
    @PostMapping(value = "/apply_submitted_msg_to_user")
    public ResultInfo applySubmittedMsgToUser(@RequestParam("phoneNumbers") String phoneNumbers,
                                              @RequestParam("doctorName") String doctorName) {
        Map<String, Object> map = new HashMap<>(16);
        // The key is camelCase doctorName here, whereas the expert handlers use doctorname in
        // lower case; keep each key's spelling tied to its own template.
        map.put("doctorName", doctorName);
        String templateParam = JSON.toJSONString(map);
        log.info("===短信详情:" + phoneNumbers + "==" + AliSmsTemplate.applySubmittedMsgToUser + "==" + templateParam);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.applySubmittedMsgToUser, templateParam);
    }

    /**
     * The path is given as a one-element array, which maps the same as a plain string; more paths
     * could be added to the array.
     */
    @ApiOperation(value = "医生成功递交申请")
    @PostMapping(value = {"/doctor_have_submit_apply"})
    public ResultInfo doctorHaveSubmitApply(@RequestParam("phoneNumbers") String phoneNumbers,
                                            @RequestParam("doctorName") String doctorName,
                                            @RequestParam("expertName") String expertName,
                                            @RequestParam("hospitalName") String hospitalName) {
        // Three camelCase keys; for expertName "Zhao", doctorName "Li" and hospitalName "City" all
        // three appear in the JSON with those exact key names.
        Map<String, Object> map = new HashMap<>(16);
        map.put("expertName", expertName);
        map.put("doctorName", doctorName);
        map.put("hospitalName", hospitalName);
        String templateParam = JSON.toJSONString(map);
        log.info("===短信详情:" + phoneNumbers + "==" + AliSmsTemplate.doctorHaveSubmitApply + "==" + templateParam);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.doctorHaveSubmitApply, templateParam);
    }

    /**
     * date is taken as a plain string and sent unparsed, so its format is whatever the caller
     * supplies.
     */
    @ApiOperation(value = "专家已接诊")
    @PostMapping(value = {"/expert_have_accept_apply"})
    public ResultInfo expertHaveAcceptApply(@RequestParam("phoneNumbers") String phoneNumbers,
                                            @RequestParam("expertName") String expertName,
                                            @RequestParam("date") String date) {
        Map<String, Object> map = new HashMap<>(16);
        // The parameter expertName becomes the lower-case key expertname, unlike the camelCase
        // expertName used by doctorHaveSubmitApply.
        map.put("expertname", expertName);
        map.put("date", date);
        String templateParam = JSON.toJSONString(map);
        log.info("===短信详情:" + phoneNumbers + "==" + AliSmsTemplate.expertHaveAcceptApply + "==" + templateParam);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.expertHaveAcceptApply, templateParam);
    }

    /**
     * Sends the lower-case expertname as its only variable.
     */
    @ApiOperation(value = "会诊结束提醒查看会诊报告")
    @PostMapping(value = {"/remind_user_watch_report"})
    public ResultInfo remindUserWatchReport(@RequestParam("phoneNumbers") String phoneNumbers,
                                            @RequestParam("expertName") String expertName) {
        Map<String, Object> map = new HashMap<>(16);
        map.put("expertname", expertName);
        String templateParam = JSON.toJSONString(map);
        log.info("===短信详情:" + phoneNumbers + "==" + AliSmsTemplate.remindUserWatchReport + "==" + templateParam);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.remindUserWatchReport, templateParam);
    }

    /**
     * Sends the caller's free-text reason under the key reason; the same key name is used by the
     * expert-side refusal endpoint.
     */
    @ApiOperation(value = "取消会诊申请")
    @PostMapping(value = {"/cancel_consultation_apply"})
    public ResultInfo cancelConsultationApply(@RequestParam("phoneNumbers") String phoneNumbers,
                                              @RequestParam("reason") String reason) {
        Map<String, Object> map = new HashMap<>(16);
        map.put("reason", reason);
        String templateParam = JSON.toJSONString(map);
        log.info("===短信详情:" + phoneNumbers + "==" + AliSmsTemplate.cancelConsultationApply + "==" + templateParam);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.cancelConsultationApply, templateParam);
    }

    /**
     * Takes only recipients, since its template has no variables.
     */
    @ApiOperation(value = "待签署订单提醒签字")
    @PostMapping(value = {"/remind_user_sign_name"})
    public ResultInfo remindUserSignName(@RequestParam("phoneNumbers") String phoneNumbers) {
        log.info("===短信详情:" + phoneNumbers + "==" + AliSmsTemplate.remindUserSignName);
        // An empty string is passed in place of a JSON parameter object, the same as in the other
        // handlers that take no variables.
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.remindUserSignName, "");
    }

    /**
     * The handler with the most inputs: six required parameters, five of them template variables;
     * omitting any one makes Spring reject the request.
     */
    @ApiOperation(value = "挂号成功")
    @PostMapping(value = {"/register_success_to_user"})
    public ResultInfo registerSuccessToUser(@RequestParam("phoneNumbers") String phoneNumbers,
                                            @RequestParam("hospitalName") String hospitalName,
                                            @RequestParam("date") String date,
                                            @RequestParam("departName") String departName,
                                            @RequestParam("doctorName") String doctorName,
                                            @RequestParam("money") String money) {
        // Keys are lower case except where the parameter name is already lower case, so
        // hospitalName, departName and doctorName become hospitalname, departname and doctorname.
        Map<String, Object> map = new HashMap<>(16);
        map.put("hospitalname", hospitalName);
        map.put("date", date);
        map.put("departname", departName);
        map.put("doctorname", doctorName);
        // money is a string and goes into the JSON as a string, so a value such as "25.00" keeps
        // its formatting and is never converted to a number.
        map.put("money", money);
        String templateParam = JSON.toJSONString(map);
        log.info("===短信详情:" + phoneNumbers + "==" + AliSmsTemplate.registerSuccessToUser + "==" + templateParam);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.registerSuccessToUser, templateParam);
    }

    /**
     * Unlike the other paths here, this one is camelCase, /registerCancelToUser, so callers must
     * use exactly that spelling.
     */
    @ApiOperation(value = "挂号取消")
    @PostMapping(value = {"/registerCancelToUser"})
    public ResultInfo registerCancelToUser(@RequestParam("phoneNumbers") String phoneNumbers,
                                           @RequestParam("hospitalName") String hospitalName,
                                           @RequestParam("date") String date,
                                           @RequestParam("departName") String departName,
                                           @RequestParam("doctorName") String doctorName) {
        // Builds the same four keys as registerSuccessToUser without money, and the same set as
        // cancelRegisterByUnpaid; only the template constant tells the messages apart.
        Map<String, Object> map = new HashMap<>(16);
        map.put("hospitalname", hospitalName);
        map.put("date", date);
        map.put("departname", departName);
        map.put("doctorname", doctorName);
        String templateParam = JSON.toJSONString(map);
        log.info("===短信详情:" + phoneNumbers + "==" + AliSmsTemplate.registerCancelToUser + "==" + templateParam);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.registerCancelToUser, templateParam);
    }

    /**
     * Same parameters as registerCancelToUser, sent with the cancelRegisterByUnpaid template.
     */
    @ApiOperation(value = "未按时缴费取消订单")
    @PostMapping(value = {"/cancel_register_by_unpaid"})
    public ResultInfo cancelRegisterByUnpaid(@RequestParam("phoneNumbers") String phoneNumbers,
                                             @RequestParam("hospitalName") String hospitalName,
                                             @RequestParam("date") String date,
                                             @RequestParam("departName") String departName,
                                             @RequestParam("doctorName") String doctorName) {
        // Identical map contents to the handler above; for hospitalName "City" and date "Mon" the
        // JSON carries hospitalname and date alongside departname and doctorname.
        Map<String, Object> map = new HashMap<>(16);
        map.put("hospitalname", hospitalName);
        map.put("date", date);
        map.put("departname", departName);
        map.put("doctorname", doctorName);
        String templateParam = JSON.toJSONString(map);
        log.info("===短信详情:" + phoneNumbers + "==" + AliSmsTemplate.cancelRegisterByUnpaid + "==" + templateParam);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.cancelRegisterByUnpaid, templateParam);
    }

    /**
     * Requires hospitalName, receiverName and date besides the recipients.
     */
    @ApiOperation(value = "转诊申请通过通知")
    @PostMapping(value = "/transfer_treatment_accepted")
    public ResultInfo transferTreatmentAccepted(@RequestParam("phoneNumbers") String phoneNumbers,
                                                @RequestParam("hospitalName") String hospitalName,
                                                @RequestParam("receiverName") String receiverName,
                                                @RequestParam("date") String date) {
        Map<String, Object> map = new HashMap<>(16);
        // These keys stay camelCase, matching the request parameter names, unlike the lower-case
        // keys of the registration handlers.
        map.put("hospitalName", hospitalName);
        map.put("receiverName", receiverName);
        map.put("date", date);
        String templateParam = JSON.toJSONString(map);
        log.info("===短信详情:" + phoneNumbers + "==" + AliSmsTemplate.transferTreatmentAccepted + "==" + templateParam);
        // Returns the service's ResultInfo unchanged, as every handler in both controllers does.
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.transferTreatmentAccepted, templateParam);
    }

}
