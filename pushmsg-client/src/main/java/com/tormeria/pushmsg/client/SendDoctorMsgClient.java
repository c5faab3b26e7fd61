/*
 * Sends SMS to doctors, templates Doctor_001 to Doctor_010, each as a POST to /api/v1/doctor_msg/
 * on service-pushmsg with every value in the query string. Doctor_005 and Doctor_006 take
 * patientName, then expertName, and their paths differ only by start versus started. The expert
 * client's Expert_004 and Expert_005 take doctorName, then patientName, and since all of these are
 * Strings, a swapped call compiles silently. Doctor_002 and Doctor_003 share the signature
 * expertName, time, so only the video or photo path picks the template. The from_admin paths
 * repeat trailing segments of SendExpertMsgClient, and only the /doctor_msg/ prefix selects the
 * doctor template.
 */
package com.tormeria.pushmsg.client;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.pushmsg.client.error.SendDoctorMsgError;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Registers under service-pushmsg, resolved through discovery, with SendDoctorMsgError as fallback
 * factory. When Feign's circuit-breaker support is enabled, a failed or unreachable call returns
 * whatever that factory's implementation gives instead of the remote ResultInfo. Doctor_001 sends
 * patientName, sex and age all as text, so the caller turns an age of 35 into "35" and chooses how
 * sex is written; nothing here checks those values, nor the time strings of Doctor_002 and
 * Doctor_003. The quoted names are the query keys the service binds: newConsultationToDoctorMsg(p,
 * n, s, a) posts ?phoneNumbers=p&patientName=n&sex=s&age=a with an empty body.
 */
@FeignClient(value = "service-pushmsg", fallbackFactory = SendDoctorMsgError.class)
public interface SendDoctorMsgClient {
    // 医生短信接口开始---------------------------------------------------------------------------------------

    /**
     * 新建会诊(医生) - Doctor_001
     * @param phoneNumbers
     * @param patientName
     * @param sex
     * @param age
     * @return
     */
    @PostMapping(value = "/api/v1/doctor_msg/new_consultation_doctor")
    ResultInfo newConsultationToDoctorMsg(@RequestParam("phoneNumbers") String phoneNumbers,
                                          @RequestParam("patientName") String patientName,
                                          @RequestParam("sex") String sex,
                                          @RequestParam("age") String age);

    /**
     * 视频会诊受理(医生) - Doctor_002
     * @param phoneNumbers
     * @param expertName
     * @param time
     * @return
     */
    @PostMapping(value = "/api/v1/doctor_msg/video_consultation_accept")
    ResultInfo videoConsultationAcceptMsg(@RequestParam("phoneNumbers") String phoneNumbers,
                                          @RequestParam("expertName") String expertName,
                                          @RequestParam("time") String time);

    /**
     * 图文会诊受理(医生) - Doctor_003
     * @param phoneNumbers
     * @param expertName
     * @param time
     * @return
     */
    @PostMapping(value = "/api/v1/doctor_msg/photo_consultation_accept")
    ResultInfo photoConsultationAcceptMsg(@RequestParam("phoneNumbers") String phoneNumbers,
                                          @RequestParam("expertName") String expertName,
                                          @RequestParam("time") String time);

    /**
     * 会诊专家变更(医生) - Doctor_004
     * @param phoneNumbers
     * @param doctorName
     * @param expertName
     * @return
     */
    @PostMapping(value = "/api/v1/doctor_msg/consultation_expert_changed")
    ResultInfo consultationExpertChangedMsg(@RequestParam("phoneNumbers") String phoneNumbers,
                                            @RequestParam("doctorName") String doctorName,
                                            @RequestParam("expertName") String expertName);

    /**
     * 会诊开始推送-给医生 - Doctor_005
     * @param phoneNumbers
     * @param patientName
     * @param expertName
     * @return
     */
    @PostMapping(value = "/api/v1/doctor_msg/consultation_start_doctor")
    ResultInfo consultationStartMsgToDoctor(@RequestParam("phoneNumbers") String phoneNumbers,
                                            @RequestParam("patientName") String patientName,
                                            @RequestParam("expertName") String expertName);

    /**
     * 会诊已完成推送-给医生 - Doctor_006
     * @param phoneNumbers
     * @param patientName
     * @param expertName
     * @return
     */
    @PostMapping(value = "/api/v1/doctor_msg/consultation_started_doctor")
    ResultInfo consultationStartedMsgToDoctor(@RequestParam("phoneNumbers") String phoneNumbers,
                                              @RequestParam("patientName") String patientName,
                                              @RequestParam("expertName") String expertName);

    /**
     * Admin发起的视频会诊(医生) - Doctor_007
     * @param phoneNumbers
     * @return
     */
    @PostMapping(value = "/api/v1/doctor_msg/video_consultation_from_admin")
    ResultInfo videoConsultationFromAdminMsgToDoctor(@RequestParam("phoneNumbers") String phoneNumbers);

    /**
     * Admin发起的图文会诊(医生) - Doctor_008
     * @param phoneNumbers
     * @return
     */
    @PostMapping(value = "/api/v1/doctor_msg/photo_consultation_from_admin")
    ResultInfo photoConsultationFromAdminMsgToDoctor(@RequestParam("phoneNumbers") String phoneNumbers);

    /**
     * 专家会诊意见提交(医生) - Doctor_009
     * @param phoneNumbers
     * @param expertName
     * @return
     */
    @PostMapping(value = "/api/v1/doctor_msg/report_have_submit")
    ResultInfo reportHaveSubmitMsgToDoctor(@RequestParam("phoneNumbers") String phoneNumbers,
                                           @RequestParam("expertName") String expertName);

    /**
     * 转诊申请 - Doctor_010
     * @param phoneNumbers
     * @return
     */
    @PostMapping(value = "/api/v1/doctor_msg/transfer_treatment_apply")
    ResultInfo transferTreatmentApply(@RequestParam("phoneNumbers") String phoneNumbers);

    // 医生短信接口结束---------------------------------------------------------------------------------------
}
