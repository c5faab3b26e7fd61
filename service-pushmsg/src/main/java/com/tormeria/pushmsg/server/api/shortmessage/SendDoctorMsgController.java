/*
 * Offers POST endpoints for SMS notices about consultations. Each endpoint is tied to one
 * AliSmsTemplate constant and sends it to the numbers in phoneNumbers. A handler copies its named
 * request values into a map under lower-case keys and turns the map into a JSON string with
 * fastjson. It logs the numbers, the template and that JSON, and returns the ResultInfo from
 * SendMessageService.sendMessage unchanged. Three handlers send a template with no values and pass
 * an empty string in place of JSON.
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
@Api(tags = "医生短信通知接口")
@RequestMapping(value = "/api/v1/doctor_msg")
public class SendDoctorMsgController {
    private static final Logger log = LoggerFactory.getLogger(SendDoctorMsgController.class);

    /**
     * Spring injects this service, and every handler here gives it the send and takes back its
     * ResultInfo.
     */
    @Autowired
    private SendMessageService sendMessageService;

    /**
     * All four parameters are required, so Spring rejects a request that lacks one before this
     * body runs. age arrives as text and is sent as a quoted JSON string.
     */
    @ApiOperation("新申请消息(医生)")
    @PostMapping(value = "/new_consultation_doctor")
    public ResultInfo newConsultationToDoctorMsg(
            @RequestParam("phoneNumbers") String phoneNumbers,
            @RequestParam("patientName") String patientName,
            @RequestParam("sex") String sex,
            @RequestParam("age") String age) {

        Map<String, Object> map = new HashMap<>(16);
        // The JSON keys are all lower case, for example patientname rather than patientName, so
        // they differ from the request parameter names. Renaming a key changes the JSON that the
        // service receives.
        map.put("patientname", patientName);
        map.put("sex", sex);
        map.put("age", age);
        // With sex M and age 40, the JSON holds "sex":"M" and "age":"40" beside patientname.
        // Because this is a HashMap, the order of keys in the output is not fixed.
        String templateParam = JSON.toJSONString(map);

        // Since templateParam is appended, the patient name, sex and age are written to the log
        // together with the numbers.
        log.info("===短信详情:"+phoneNumbers+"=="+AliSmsTemplate.newConsultationToDoctorMsg+"=="+templateParam);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.newConsultationToDoctorMsg, templateParam);
    }

    /**
     * The video and photo accepted notices use the same keys, expertname and time. time is passed
     * through as text without being parsed, and only the template constant tells the two notices
     * apart.
     */
    @ApiOperation("视频会诊已接诊通知(医生)")
    @PostMapping(value = "/video_consultation_accept")
    public ResultInfo videoConsultationAcceptMsg(
            @RequestParam("phoneNumbers") String phoneNumbers,
            @RequestParam("expertName") String expertName,
            @RequestParam("time") String time) {

        Map<String, Object> map = new HashMap<>(16);
        map.put("expertname", expertName);
        map.put("time", time);
        String templateParam = JSON.toJSONString(map);

        log.info("===短信详情:"+phoneNumbers+"=="+AliSmsTemplate.videoConsultationAcceptMsg+"=="+templateParam);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.videoConsultationAcceptMsg, templateParam);
    }

    @ApiOperation("图文会诊已接诊通知(医生)")
    @PostMapping(value = "/photo_consultation_accept")
    public ResultInfo photoConsultationAcceptMsg(
            @RequestParam("phoneNumbers") String phoneNumbers,
            @RequestParam("expertName") String expertName,
            @RequestParam("time") String time) {

        Map<String, Object> map = new HashMap<>(16);
        map.put("expertname", expertName);
        map.put("time", time);
        String templateParam = JSON.toJSONString(map);

        log.info("===短信详情:"+phoneNumbers+"=="+AliSmsTemplate.photoConsultationAcceptMsg+"=="+templateParam);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.photoConsultationAcceptMsg, templateParam);
    }

    /**
     * Both names go into the JSON, under doctorname and expertname.
     */
    @ApiOperation("会诊专家更换通知(医生)")
    @PostMapping(value = "/consultation_expert_changed")
    public ResultInfo consultationExpertChangedMsg(
            @RequestParam("phoneNumbers") String phoneNumbers,
            @RequestParam("doctorName") String doctorName,
            @RequestParam("expertName") String expertName) {

        Map<String, Object> map = new HashMap<>(16);
        map.put("doctorname", doctorName);
        map.put("expertname", expertName);
        String templateParam = JSON.toJSONString(map);

        log.info("===短信详情:"+phoneNumbers+"=="+AliSmsTemplate.consultationExpertChangedMsg+"=="+templateParam);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.consultationExpertChangedMsg, templateParam);
    }

    /**
     * This handler and the next build identical JSON from patientName and expertName. Only the
     * template constant decides which message is sent, so swapping the constants would swap the
     * texts.
     */
    @ApiOperation("会诊开始一小时提醒通知(医生)")
    @PostMapping(value = "/consultation_start_doctor")
    public ResultInfo consultationStartMsgToDoctor(
            @RequestParam("phoneNumbers") String phoneNumbers,
            @RequestParam("patientName") String patientName,
            @RequestParam("expertName") String expertName) {

        Map<String, Object> map = new HashMap<>(16);
        map.put("patientname", patientName);
        map.put("expertname", expertName);
        String templateParam = JSON.toJSONString(map);

        log.info("===短信详情:"+phoneNumbers+"=="+AliSmsTemplate.consultationStartMsgToDoctor+"=="+templateParam);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.consultationStartMsgToDoctor, templateParam);
    }

    @ApiOperation("视频会诊开始通知(医生)")
    @PostMapping(value = "/consultation_started_doctor")
    public ResultInfo consultationStartedMsgToDoctor(
            @RequestParam("phoneNumbers") String phoneNumbers,
            @RequestParam("patientName") String patientName,
            @RequestParam("expertName") String expertName) {

        Map<String, Object> map = new HashMap<>(16);
        map.put("patientname", patientName);
        map.put("expertname", expertName);
        String templateParam = JSON.toJSONString(map);

        log.info("===短信详情:"+phoneNumbers+"=="+AliSmsTemplate.consultationStartedMsgToDoctor+"=="+templateParam);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.consultationStartedMsgToDoctor, templateParam);
    }

    /**
     * The two from_admin endpoints differ only in path and template constant. Each sends its
     * template with an empty parameter string.
     */
    @ApiOperation("视频会诊已分配通知(医生)")
    @PostMapping(value = "/video_consultation_from_admin")
    public ResultInfo videoConsultationFromAdminMsgToDoctor(
            @RequestParam("phoneNumbers") String phoneNumbers) {

        log.info("===短信详情:"+phoneNumbers+"=="+AliSmsTemplate.videoConsultationFromAdminMsgToDoctor);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.videoConsultationFromAdminMsgToDoctor, "");
    }

    @ApiOperation("视频会诊已分配通知(医生)")
    @PostMapping(value = "/photo_consultation_from_admin")
    public ResultInfo photoConsultationFromAdminMsgToDoctor(
            @RequestParam("phoneNumbers") String phoneNumbers) {

        log.info("===短信详情:"+phoneNumbers+"=="+AliSmsTemplate.photoConsultationFromAdminMsgToDoctor);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.photoConsultationFromAdminMsgToDoctor, "");

    }

    /**
     * Only the expert's name is sent, under the key expertname.
     */
    @ApiOperation("专家上传报告通知(医生)")
    @PostMapping(value = "/report_have_submit")
    public ResultInfo reportHaveSubmitMsgToDoctor(
            @RequestParam("phoneNumbers") String phoneNumbers,
            @RequestParam("expertName") String expertName){

        Map<String, Object> map = new HashMap<>(16);
        map.put("expertname", expertName);
        String templateParam = JSON.toJSONString(map);

        log.info("===短信详情:"+phoneNumbers+"=="+AliSmsTemplate.reportHaveSubmitMsgToDoctor+"=="+templateParam);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.reportHaveSubmitMsgToDoctor, templateParam);
    }

    /**
     * This notice carries no variables, so no map is built and an empty string is passed.
     */
    @ApiOperation("转诊订单申请通知(目标医生)")
    @PostMapping(value = "/transfer_treatment_apply")
    public ResultInfo transferTreatmentApply(
            @RequestParam("phoneNumbers") String phoneNumbers){
        log.info("===短信详情:"+phoneNumbers+"=="+AliSmsTemplate.transferTreatmentApply);
        return sendMessageService.sendMessage(phoneNumbers, AliSmsTemplate.transferTreatmentApply, "");
    }

}
