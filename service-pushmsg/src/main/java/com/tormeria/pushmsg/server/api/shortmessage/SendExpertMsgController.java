/*
 * Exposes POST endpoints under /api/v1/expert_msg, each of which sends one fixed SMS template from
 * AliSmsTemplate to the numbers given in phoneNumbers. Every handler follows the same path: build
 * a map of template variables from its request parameters, serialize it to JSON with fastjson, log
 * the recipients, template and parameters, then hand all three to SendMessageService.sendMessage
 * and return its ResultInfo unchanged. Handlers whose templates take no variables pass an empty
 * string instead of a JSON object. The handlers share only the injected service and logger, hold
 * no state of their own, and can be called in any order.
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
 * @Description: 专家短信通知
 *
 **/
@RestController
@Api(tags = "专家信息通知接口")
@RequestMapping("/api/v1/expert_msg")
public class SendExpertMsgController {
    /**
     * Shared by all handlers; every send is logged at info level before the service is called, so
     * a request shows in the log even when the send itself fails.
     */
    private static final Logger log = LoggerFactory.getLogger(SendExpertMsgController.class);

    /**
     * Field injection: Spring sets this after construction, so the handlers are only usable on the
     * container-managed bean, not on an instance created with new.
     */
    @Autowired
    private SendMessageService sendMessageService;

    @ApiOperation(value = "新视频会诊接诊通知(专家)")
    @PostMapping("/video_consultation_apply")
    public ResultInfo videoConsultationApplyToExpert(@RequestParam("phoneNumbers") String phoneNumbers) {
        log.info("===短信详情:" + phoneNumbers + "==" + AliSmsTemplate.videoConsultationApplyToExpert);
        // The phoneNumbers string goes to the service exactly as received; any splitting or
        // validation of the numbers happens there, not here.
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.videoConsultationApplyToExpert, "");
    }

    @ApiOperation(value = "新图文会诊接诊通知(专家)")
    @PostMapping("/photo_consultation_apply")
    public ResultInfo photoConsultationApplyToExpert(@RequestParam("phoneNumbers") String phoneNumbers) {
        log.info("===短信详情:" + phoneNumbers + "==" + AliSmsTemplate.photoConsultationApplyToExpert);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.photoConsultationApplyToExpert, "");
    }


    /**
     * Needs both phoneNumbers and doctorName; a missing doctorName makes Spring reject the
     * request, while an empty value is accepted and sent as an empty string.
     */
    @ApiOperation(value = "会诊转出通知(专家)")
    @PostMapping("/consultation_out")
    public ResultInfo consultationOutMsgToExpert(@RequestParam("phoneNumbers") String phoneNumbers,
                                                 @RequestParam("doctorName") String doctorName) {
        // The capacity of 16 matches HashMap's default, so it only documents intent; each handler
        // builds a fresh map per request.
        Map<String, Object> map = new HashMap<>(16);
        // The key is sent exactly as spelled, in lower case here, so renaming it changes the
        // variable name the service receives in the JSON.
        map.put("doctorname", doctorName);
        // For doctorName "Li", this yields {"doctorname":"Li"}, which is the third argument to
        // sendMessage.
        String templateParam = JSON.toJSONString(map);
        log.info("===短信详情:" + phoneNumbers + "==" + AliSmsTemplate.consultationOutMsgToExpert + "==" + templateParam);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.consultationOutMsgToExpert, templateParam);
    }

    /**
     * Builds the same two keys, patientname and doctorname, as the next handler; only the template
     * constant differs, so the two must be kept apart when either template changes.
     */
    @ApiOperation(value = "视频会诊开始前一小时提醒通知(专家)")
    @PostMapping("/consultation_start_expert")
    public ResultInfo consultationStartMsgToExpert(@RequestParam("phoneNumbers") String phoneNumbers,
                                                   @RequestParam("doctorName") String doctorName,
                                                   @RequestParam("patientName") String patientName) {
        // Request parameters map one-to-one onto lower-case JSON keys; for patientName "Wang" and
        // doctorName "Li" the JSON holds both as patientname and doctorname.
        Map<String, Object> map = new HashMap<>(16);
        map.put("patientname", patientName);
        map.put("doctorname", doctorName);
        String templateParam = JSON.toJSONString(map);
        log.info("===短信详情:" + phoneNumbers + "==" + AliSmsTemplate.consultationStartMsgToExpert + "==" + templateParam);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.consultationStartMsgToExpert, templateParam);
    }


    /**
     * Same parameters and keys as the handler above, sent with
     * AliSmsTemplate.consultationStartedMsgToExpert instead.
     */
    @ApiOperation(value = "视频会诊开始通知(专家)")
    @PostMapping("/consultation_started_expert")
    public ResultInfo consultationStartedMsgToExpert(@RequestParam("phoneNumbers") String phoneNumbers,
                                                     @RequestParam("doctorName") String doctorName,
                                                     @RequestParam("patientName") String patientName) {
        Map<String, Object> map = new HashMap<>(16);
        map.put("patientname", patientName);
        map.put("doctorname", doctorName);
        String templateParam = JSON.toJSONString(map);
        log.info("===短信详情:" + phoneNumbers + "==" + AliSmsTemplate.consultationStartedMsgToExpert + "==" + templateParam);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.consultationStartedMsgToExpert, templateParam);
    }

    /**
     * Takes no template variables, so only the recipients and the constant template are logged and
     * sent.
     */
    @ApiOperation(value = "视频会诊分配通知(专家)")
    @PostMapping("/video_consultation_from_admin")
    public ResultInfo videoConsultationFromAdminMsgToReport(@RequestParam("phoneNumbers") String phoneNumbers) {
        log.info("===短信详情:" + phoneNumbers + "==" + AliSmsTemplate.videoConsultationFromAdminMsgToReport);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.videoConsultationFromAdminMsgToReport, "");
    }

    /**
     * Same shape as the handler above, differing only in path and template constant.
     */
    @ApiOperation(value = "图文会诊分配通知(专家)")
    @PostMapping("/photo_consultation_from_admin")
    public ResultInfo photoConsultationFromAdminMsgToReport(@RequestParam("phoneNumbers") String phoneNumbers) {
        log.info("===短信详情:" + phoneNumbers + "==" + AliSmsTemplate.photoConsultationFromAdminMsgToReport);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.photoConsultationFromAdminMsgToReport, "");
    }


    /**
     * Declares patientName before doctorName, but both are bound by name, so their order in the
     * request does not matter.
     */
    @ApiOperation(value = "提醒提交报告通知(专家)")
    @PostMapping("/remind_submit_report")
    public ResultInfo remindExpertSubmitReportMsg(@RequestParam("phoneNumbers") String phoneNumbers,
                                                  @RequestParam("patientName") String patientName,
                                                  @RequestParam("doctorName") String doctorName) {
        Map<String, Object> map = new HashMap<>(16);
        map.put("patientname", patientName);
        map.put("doctorname", doctorName);
        String templateParam = JSON.toJSONString(map);
        log.info("===短信详情:" + phoneNumbers + "==" + AliSmsTemplate.remindExpertSubmitReportMsg + "==" + templateParam);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.remindExpertSubmitReportMsg, templateParam);
    }

    /**
     * The free-text reason is placed into the JSON under the key reason; fastjson escapes quotes
     * and control characters, so the text cannot break the JSON structure.
     */
    @ApiOperation(value = "会诊报告审核不通过(专家)")
    @PostMapping("/expert_report_refused")
    public ResultInfo expertConsultationReportRefused(@RequestParam("phoneNumbers") String phoneNumbers,
                                                      @RequestParam("reason") String reason) {
        Map<String, Object> map = new HashMap<>(16);
        map.put("reason", reason);
        String templateParam = JSON.toJSONString(map);
        log.info("===短信详情:" + phoneNumbers + "==" + AliSmsTemplate.expertConsultationReportRefused + "==" + templateParam);
        // The service's ResultInfo is returned as is, so callers see the send outcome directly
        // from this endpoint.
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.expertConsultationReportRefused, templateParam);
    }

}
