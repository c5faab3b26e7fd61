package com.tormeria.pushmsg.client;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.pushmsg.client.error.SendExpertMsgError;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * SMS sends to the consulting expert, template codes Expert_001 to Expert_009. Several trailing
 * path segments (video_consultation_from_admin, photo_consultation_from_admin) repeat those in
 * SendDoctorMsgClient; only the /expert_msg/ prefix selects the expert template, so keep the
 * prefix when copying. Expert_004 and Expert_005 take doctorName before patientName, the reverse
 * of the patientName-first order in the doctor client, and since all are Strings a swapped call
 * compiles silently. Expert_004 and Expert_005 paths differ only by start versus started. Values
 * travel as query parameters under the explicit names. With Hystrix on, failures answer
 * SendExpertMsgError's failure ResultInfo.
 */
@FeignClient(value = "service-pushmsg", fallbackFactory = SendExpertMsgError.class)
public interface SendExpertMsgClient {
    // 专家短信接口开始---------------------------------------------------------------------------------------

    /**
     * 新建会诊消息(专家) - Expert_001
     * @param phoneNumbers
     * @return
     */
    @PostMapping(value = "/api/v1/expert_msg/video_consultation_apply")
    ResultInfo videoConsultationApplyToExpert(@RequestParam("phoneNumbers") String phoneNumbers);

    /**
     * 图文会诊申请(专家) - Expert_002
     * @param phoneNumbers
     * @return
     */
    @PostMapping(value = "/api/v1/expert_msg/photo_consultation_apply")
    ResultInfo photoConsultationApplyToExpert(@RequestParam("phoneNumbers") String phoneNumbers);

    /**
     * 会诊退号消息(专家) - Expert_003
     * @param phoneNumbers
     * @param doctorName
     * @return
     */
    @PostMapping(value = "/api/v1/expert_msg/consultation_out")
    ResultInfo consultationOutMsgToExpert(@RequestParam("phoneNumbers") String phoneNumbers,
                                          @RequestParam("doctorName") String doctorName);

    /**
     * 会诊开始推送-给专家 - Expert_004
     * @param phoneNumbers
     * @param doctorName
     * @param patientName
     * @return
     */
    @PostMapping(value = "/api/v1/expert_msg/consultation_start_expert")
    ResultInfo consultationStartMsgToExpert(@RequestParam("phoneNumbers") String phoneNumbers,
                                            @RequestParam("doctorName") String doctorName,
                                            @RequestParam("patientName") String patientName);

    /**
     * 会诊已完成推送 - Expert_005
     * @param phoneNumbers
     * @param doctorName
     * @param patientName
     * @return
     */
    @PostMapping(value = "/api/v1/expert_msg/consultation_started_expert")
    ResultInfo consultationStartedMsgToExpert(@RequestParam("phoneNumbers") String phoneNumbers,
                                              @RequestParam("doctorName") String doctorName,
                                              @RequestParam("patientName") String patientName);

    /**
     * Admin发起视频会诊(专家) - Expert_006
     * @param phoneNumbers
     * @return
     */
    @PostMapping(value = "/api/v1/expert_msg/video_consultation_from_admin")
    ResultInfo videoConsultationFromAdminMsgToReport(@RequestParam("phoneNumbers") String phoneNumbers);

    /**
     * Admin发起图文会诊(专家) - Expert_007
     * @param phoneNumbers
     * @return
     */
    @PostMapping(value = "/api/v1/expert_msg/photo_consultation_from_admin")
    ResultInfo photoConsultationFromAdminMsgToReport(@RequestParam("phoneNumbers") String phoneNumbers);

    /**
     * 提醒专家提交会诊报告(专家) - Expert_008
     * @param phoneNumbers
     * @param patientName
     * @param doctorName
     * @return
     */
    @PostMapping(value = "/api/v1/expert_msg/remind_submit_report")
    ResultInfo remindExpertSubmitReportMsg(@RequestParam("phoneNumbers") String phoneNumbers,
                                           @RequestParam("patientName") String patientName,
                                           @RequestParam("doctorName") String doctorName);

    /**
     * 专家会诊报告被医生退回(专家) - Expert_009
     * @param phoneNumbers
     * @param reason
     * @return
     */
    @PostMapping(value = "/api/v1/expert_msg/expert_report_refused")
    ResultInfo expertConsultationReportRefused(@RequestParam("phoneNumbers") String phoneNumbers,
                                               @RequestParam("reason") String reason);

    // 专家短信接口结束---------------------------------------------------------------------------------------
}
