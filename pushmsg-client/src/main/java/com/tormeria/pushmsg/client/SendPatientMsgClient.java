/*
 * Sends SMS to patients, templates Patient_001 to Patient_011, each a POST under
 * /api/v1/patient_msg/ on service-pushmsg that carries its values as query parameters. Patient_008
 * to Patient_010 share the leading order hospitalName, date, departName, doctorName, and
 * Patient_008 adds money last, so one set of appointment fields can feed all three. Patient_011
 * differs, putting receiverName between hospitalName and date. Patient_009's path segment
 * registerCancelToUser is camelCase while the others use underscores, so it must be copied exactly
 * as written. Every method starts with phoneNumbers; Patient_001 also takes a separate phone value
 * under its own key, and both are Strings, so they must not be swapped.
 */
package com.tormeria.pushmsg.client;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.pushmsg.client.error.SendPatientMsgError;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Binds to service-pushmsg through discovery with SendPatientMsgError as fallback factory. When
 * Feign's circuit-breaker support is enabled, that factory supplies the result for calls that fail
 * or cannot reach the service. Dates and money are plain Strings, so the caller sets their format,
 * and nothing here checks them. For example, cancelRegisterByUnpaid(p, h, d, dp, dn) posts
 * phoneNumbers, hospitalName, date, departName and doctorName as five query keys with an empty
 * body. Only the quoted names matter to the service, so the Java parameter names can change freely
 * but the quoted ones cannot.
 */
@FeignClient(value = "service-pushmsg", fallbackFactory = SendPatientMsgError.class)
public interface SendPatientMsgClient {
    // 患者短信接口开始---------------------------------------------------------------------------------------

    /**
     * 绑定微信 - Patient_001
     * @param phoneNumbers
     * @param phone
     * @return
     */
    @PostMapping(value = "/api/v1/patient_msg/bind_patient_msg")
    ResultInfo bindPatientMsg(@RequestParam("phoneNumbers") String phoneNumbers,
                              @RequestParam("phone") String phone);

    /**
     * 申请已提交患者提醒 - Patient_002
     * @param phoneNumbers
     * @param doctorName
     * @return
     */
    @PostMapping(value = "/api/v1/patient_msg/apply_submitted_msg_to_user")
    ResultInfo applySubmittedMsgToUser(@RequestParam("phoneNumbers") String phoneNumbers,
                                       @RequestParam("doctorName") String doctorName);

    /**
     * 医生已提交申请 - Patient_003
     * @param phoneNumbers
     * @param doctorName
     * @param expertName
     * @param hospitalName
     * @return
     */
    @PostMapping(value = "/api/v1/patient_msg/doctor_have_submit_apply")
    ResultInfo doctorHaveSubmitApply(@RequestParam("phoneNumbers") String phoneNumbers,
                                     @RequestParam("doctorName") String doctorName,
                                     @RequestParam("expertName") String expertName,
                                     @RequestParam("hospitalName") String hospitalName);

    /**
     * 专家已受理申请 - Patient_004
     * @param phoneNumbers
     * @param expertName
     * @param date
     * @return
     */
    @PostMapping(value = "/api/v1/patient_msg/expert_have_accept_apply")
    ResultInfo expertHaveAcceptApply(@RequestParam("phoneNumbers") String phoneNumbers,
                                     @RequestParam("expertName") String expertName,
                                     @RequestParam("date") String date);

    /**
     * 提醒患者查看报告 - Patient_005
     * @param phoneNumbers
     * @param expertName
     * @return
     */
    @PostMapping(value = "/api/v1/patient_msg/remind_user_watch_report")
    ResultInfo remindUserWatchReport(@RequestParam("phoneNumbers") String phoneNumbers,
                                     @RequestParam("expertName") String expertName);

    /**
     * 会诊申请取消(患者) - Patient_006
     * @param phoneNumbers
     * @param reason
     * @return
     */
    @PostMapping(value = "/api/v1/patient_msg/cancel_consultation_apply")
    ResultInfo cancelConsultationApply(@RequestParam("phoneNumbers") String phoneNumbers,
                                       @RequestParam("reason") String reason);

    /**
     * 提醒患者签约 - Patient_007
     * @param phoneNumbers
     * @return
     */
    @PostMapping(value = "/api/v1/patient_msg/remind_user_sign_name")
    ResultInfo remindUserSignName(@RequestParam("phoneNumbers") String phoneNumbers);

    /**
     * 预约挂号成功推送给用户 - Patient_008
     * @param phoneNumbers
     * @return
     */
    @PostMapping(value = "/api/v1/patient_msg/register_success_to_user")
    ResultInfo registerSuccessToUser(@RequestParam("phoneNumbers") String phoneNumbers,
                                     @RequestParam("hospitalName") String hospitalName,
                                     @RequestParam("date") String date,
                                     @RequestParam("departName") String departName,
                                     @RequestParam("doctorName") String doctorName,
                                     @RequestParam("money") String money);

    /**
     * 预约挂号退号成功推送给用户 - Patient_009
     * @param phoneNumbers
     * @return
     */
    @PostMapping(value = "/api/v1/patient_msg/registerCancelToUser")
    ResultInfo registerCancelToUser(@RequestParam("phoneNumbers") String phoneNumbers,
                                    @RequestParam("hospitalName") String hospitalName,
                                    @RequestParam("date") String date,
                                    @RequestParam("departName") String departName,
                                    @RequestParam("doctorName") String doctorName);

    /**
     * 预约挂号未支付取消 - Patient_010
     * @param phoneNumbers
     * @return
     */
    @PostMapping(value = "/api/v1/patient_msg/cancel_register_by_unpaid")
    ResultInfo cancelRegisterByUnpaid(@RequestParam("phoneNumbers") String phoneNumbers,
                                    @RequestParam("hospitalName") String hospitalName,
                                    @RequestParam("date") String date,
                                    @RequestParam("departName") String departName,
                                    @RequestParam("doctorName") String doctorName);

    /**
     * 转诊申请通过推送(患者) - Patient_011
     * @param phoneNumbers
     * @return
     */
    @PostMapping(value = "/api/v1/patient_msg/transfer_treatment_accepted")
    ResultInfo transferTreatmentAccepted(@RequestParam("phoneNumbers") String phoneNumbers,
                                         @RequestParam("hospitalName") String hospitalName,
                                         @RequestParam("receiverName") String receiverName,
                                         @RequestParam("date") String date);

    // 患者短信接口结束---------------------------------------------------------------------------------------
}
