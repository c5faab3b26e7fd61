/*
 * Declares an HTTP client that other code uses to ask the push-message service to send
 * notifications: verification codes, payment and consultation notices, and alerts that assign a
 * case to a doctor or expert. Spring Cloud OpenFeign builds the implementation at runtime from the
 * annotations. Each call becomes a POST whose path comes from its mapping, and each argument goes
 * out as a request parameter under its quoted name. Every method takes phoneNumbers first and
 * returns the ResultInfo decoded from the response. The methods share no state and need no call
 * order, and the client annotation names SendMessageError as the fallback factory for failed
 * calls.
 */
package com.tormeria.pushmsg.client;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.pushmsg.client.error.SendMessageError;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Calls are routed by this logical service name rather than a host and port. Every method below
 * targets that one service.
 */
@FeignClient(value = "service-pushmsg", fallbackFactory = SendMessageError.class)
public interface SendMessageClient {

    /**
     * This phoneNumbers is the only parameter in the interface that carries a defaultValue
     * attribute; every other parameter gives its name alone. Apart from that, the request holds
     * phoneNumbers and nothing else.
     */
    @PostMapping("/api/sendmessage/clinicstartmsg")
    ResultInfo sendClinicStartMsg(@RequestParam(value = "phoneNumbers",defaultValue = "10000000000") String phoneNumbers);

    /**
     * The request carries no message text or other argument, only phoneNumbers, so the path alone
     * tells the server which notice is meant.
     */
    @PostMapping("/api/sendmessage/clinicpayedmsg")
    ResultInfo sendClinicPayedMsg(@RequestParam("phoneNumbers") String phoneNumbers);

    @PostMapping("/api/sendmessage/consultationcancelmsg")
    ResultInfo sendConsultationCancelMsg(@RequestParam("phoneNumbers") String phoneNumbers);

    /**
     * Example: sendPatientPayRemindMsg("p", "s") goes out as a POST to
     * /api/sendmessage/patientPayRemindMsg with phoneNumbers=p and serviceName=s. This path mixes
     * upper and lower case, unlike its neighbours, and Spring matches paths case-sensitively by
     * default, so the capitals must stay.
     */
    @PostMapping("/api/sendmessage/patientPayRemindMsg")
    ResultInfo sendPatientPayRemindMsg(@RequestParam("phoneNumbers") String phoneNumbers,
                                       @RequestParam("serviceName") String serviceName);

    /**
     * The wire key is the literal "name", which several other calls here reuse. It is not taken
     * from the Java parameter, so renaming that parameter leaves the request unchanged.
     */
    @PostMapping("/api/sendmessage/patientpaydoctorapplymsg")
    ResultInfo sendPatientPayDoctorApplyMsg(@RequestParam("phoneNumbers") String phoneNumbers,
                                   @RequestParam("name") String name);

    /**
     * Each path must match the server mapping exactly, spelling included. Feign takes it from the
     * annotation, never from the method name, so renaming the method is safe but editing the path
     * is not.
     */
    @PostMapping("/api/sendmessage/patientpayedmsgtooatient")
    ResultInfo sendPatientPayedMsgToPatient(@RequestParam("phoneNumbers") String phoneNumbers);

    @PostMapping("/api/sendmessage/consultationpatientapplymsg")
    ResultInfo sendConsultationPatientApplyMsg(@RequestParam("phoneNumbers") String phoneNumbers);

    /**
     * It sends the same two keys, phoneNumbers and name, as the apply call above. Only the path
     * separates the two requests, so choosing the wrong method still yields a well-formed request
     * that reaches the wrong endpoint.
     */
    @PostMapping("/api/sendmessage/patientpayedmsgtodoctor")
    ResultInfo sendPatientPayedMsgToDoctor(@RequestParam("phoneNumbers") String phoneNumbers,
                                           @RequestParam("name") String name);

    /**
     * The short key sname goes out exactly as written here, and the server must bind that same
     * key.
     */
    @PostMapping("/api/sendmessage/consultationwillstartmsg")
    ResultInfo sendConsultationWillStartMsg(@RequestParam("phoneNumbers") String phoneNumbers,
                                            @RequestParam("sname") String sname);

    /**
     * This method and the next two send the same three keys, in the same order, to different
     * paths. The requests look identical apart from the path, and dname is sent exactly as
     * spelled.
     */
    @PostMapping("/api/sendmessage/referralordermsgtodoctor")
    ResultInfo sendReferralOrderMsgToDoctor(@RequestParam("phoneNumbers") String phoneNumbers,
                                            @RequestParam("sname") String sname,
                                            @RequestParam("dname") String dname);

    @PostMapping("/api/sendmessage/graphicconsultationordermsg")
    ResultInfo sendGraphicConsultationOrderMsg(@RequestParam("phoneNumbers") String phoneNumbers,
                                               @RequestParam("sname") String sname,
                                               @RequestParam("dname") String dname);

    @PostMapping("/api/sendmessage/videoconsultationordermsg")
    ResultInfo sendVideoConsultationOrderMsg(@RequestParam("phoneNumbers") String phoneNumbers,
                                             @RequestParam("sname") String sname,
                                             @RequestParam("dname") String dname);

    /**
     * Withdraw and register-certification notices both send phoneNumbers plus one name value.
     */
    @PostMapping("/api/sendmessage/userwithdrawapplymsg")
    ResultInfo sendUserWithdrawApplyMsg(@RequestParam("phoneNumbers") String phoneNumbers,
                                        @RequestParam("name") String name);

    @PostMapping("/api/sendmessage/userregistercertificationmsg")
    ResultInfo sendUserRegisterCertificationMsg(@RequestParam("phoneNumbers") String phoneNumbers,
                                                @RequestParam("name") String name);

    /**
     * The two staff notices take phoneNumbers alone and differ only by path.
     */
    @PostMapping("/api/sendmessage/graphicconsultationmsgtostaff")
    ResultInfo sendGraphicConsultationMsgToStaff(@RequestParam("phoneNumbers") String phoneNumbers);

    @PostMapping("/api/sendmessage/videoconsultationmsgtostaff")
    ResultInfo sendVideoConsultationMsgToStaff(@RequestParam("phoneNumbers") String phoneNumbers);

    /**
     * The caller supplies the verification code. This client only forwards it as a string, next to
     * phoneNumbers, to the endpoint for that flow.
     */
    @PostMapping("/api/sendmessage/registervalidatecodemsg")
    ResultInfo sendRegisterValidateCodeMsg(@RequestParam("phoneNumbers") String phoneNumbers,
                                           @RequestParam("code") String code);

    /**
     * Each verification-code flow has its own path but the same pair of keys, phoneNumbers and
     * code. The choice of method is the only thing that tells the server which flow the code
     * belongs to.
     */
    @PostMapping("/api/sendmessage/sendvalidatecodemsg")
    ResultInfo sendValidateCodeMsg(@RequestParam("phoneNumbers") String phoneNumbers,
                                   @RequestParam("code") String code);

    @PostMapping("/api/sendmessage/registerbindvalidatecodemsg")
    ResultInfo sendRegisterBindValidateCodeMsg(@RequestParam("phoneNumbers") String phoneNumbers,
                                               @RequestParam("code") String code);

    /**
     * Login, change-password and change-info codes follow the same pattern, so adding a new code
     * flow means adding one more method with its own path.
     */
    @PostMapping("/api/sendmessage/loginvalidatecodemsg")
    ResultInfo sendLoginValidateCodeMsg(@RequestParam("phoneNumbers") String phoneNumbers,
                                        @RequestParam("code") String code);

    @PostMapping("/api/sendmessage/changepasswordvalidatecodemsg")
    ResultInfo sendChangePasswordValidateCodeMsg(@RequestParam("phoneNumbers") String phoneNumbers,
                                                 @RequestParam("code") String code);

    @PostMapping("/api/sendmessage/changeinfovalidatecodemsg")
    ResultInfo sendChangeInfoValidateCodeMsg(@RequestParam("phoneNumbers") String phoneNumbers,
                                             @RequestParam("code") String code);


    /**
     * From here on the paths sit under /api/userdevices rather than /api/sendmessage, and several
     * use underscores. All of them still go to the same service-pushmsg through this one client.
     */
    @PostMapping("/api/userdevices/remindsubmitreportmsg")
    ResultInfo sendRemindSubmitReportMsg(@RequestParam("phoneNumbers") String phoneNumbers,
                                         @RequestParam("patientName") String patientName,
                                         @RequestParam("doctorName") String doctorName);



    /**
     * This notice sends phoneNumbers only, under the userdevices prefix.
     */
    @PostMapping("/api/userdevices/doctorscheduleupdatemsg")
    ResultInfo doctorScheduleUpdateMsg(@RequestParam("phoneNumbers") String phoneNumbers);


    /**
     * money is sent as a String, so its format is whatever the caller passes. Nothing here
     * converts or rounds it.
     */
    @PostMapping("/api/userdevices/income_notice")
    ResultInfo incomeNotice(@RequestParam("phoneNumbers") String phoneNumbers,
                            @RequestParam("money") String money);


    /**
     * It sends hospitalName, departName and expertName alongside phoneNumbers. The video variant
     * below adds a time key, and its path places the underscores differently.
     */
    @PostMapping("/api/userdevices/graphic_consultation_distributemsgtodoctor")
    ResultInfo graphicConsultationDistributeMsgToDoctor(@RequestParam("phoneNumbers") String phoneNumbers,
                                                        @RequestParam("hospitalName") String hospitalName,
                                                        @RequestParam("departName") String departName,
                                                        @RequestParam("expertName") String expertName);


    /**
     * time is a String and passes through as given, so its layout is set entirely by the caller.
     * It is the fifth and last parameter.
     */
    @PostMapping("/api/userdevices/videoconsultation_distribute_msgtodoctor")
    ResultInfo videoConsultationDistributeMsgToDoctor(@RequestParam("phoneNumbers") String phoneNumbers,
                                                      @RequestParam("hospitalName") String hospitalName,
                                                      @RequestParam("departName") String departName,
                                                      @RequestParam("expertName") String expertName,
                                                      @RequestParam("time") String time);

    /**
     * It sends patientName and expertName alongside phoneNumbers, with no hospital or department
     * keys.
     */
    @PostMapping("/api/userdevices/videoconsultationstartmsg")
    ResultInfo videoConsultationStartMsg(@RequestParam("phoneNumbers") String phoneNumbers,
                                         @RequestParam("patientName") String patientName,
                                         @RequestParam("expertName") String expertName);


    /**
     * It sends both doctorName and expertName, so the server receives both roles in the same
     * request.
     */
    @PostMapping("/api/userdevices/consultation_expertchangemsg")
    ResultInfo consultationExpertChangeMsg(@RequestParam("phoneNumbers") String phoneNumbers,
                                           @RequestParam("doctorName") String doctorName,
                                           @RequestParam("expertName") String expertName);


    /**
     * The wire name here is "departname", while line 114 sends "departName" and line 147
     * "departmentName". Each literal must match what the server binds. Renaming the Java parameter
     * changes nothing on the wire, but editing the string changes the request.
     */
    @PostMapping("/api/userdevices/graphic_consultation_distribute_msgtoexpert")
    ResultInfo graphicConsultationDistributeMsgToExpert(@RequestParam("phoneNumbers") String phoneNumbers,
                                                        @RequestParam("patientName") String patientName,
                                                        @RequestParam("hospitalName") String hospitalName,
                                                        @RequestParam("departname") String departName);


    /**
     * With six parameters this is the longest call in the interface. The department value goes out
     * under the key departmentName, which differs from the keys that the other distribute calls
     * use for the same kind of value.
     */
    @PostMapping("/api/userdevices/videoconsultation_distribute_msgtoexpert")
    ResultInfo videoConsultationDistributeMsgToExpert(@RequestParam("phoneNumbers") String phoneNumbers,
                                                      @RequestParam("patientName") String patientName,
                                                      @RequestParam("hospitalName") String hospitalName,
                                                      @RequestParam("departmentName") String departmentName,
                                                      @RequestParam("expertName") String expertName,
                                                      @RequestParam("time") String time);

    /**
     * Four keys are sent: phoneNumbers, patientName, expertName and doctorName, in that order.
     * Because they are named parameters, their order on the wire does not change how the server
     * binds them.
     */
    @PostMapping("/api/userdevices/consultation_out_msgtoexpert")
    ResultInfo consultationOutMsgToExpert(@RequestParam("phoneNumbers") String phoneNumbers,
                                          @RequestParam("patientName") String patientName,
                                          @RequestParam("expertName") String expertName,
                                          @RequestParam("doctorName") String doctorName);

    /**
     * sex and age travel as strings. Callers format them before the call, since this interface
     * does no conversion.
     */
    @PostMapping("/api/userdevices/newvideo_consultationapply_todoctor")
    ResultInfo newVideoConsultationApplyToDoctor(@RequestParam("phoneNumbers") String phoneNumbers,
                                                 @RequestParam("patientName") String patientName,
                                                 @RequestParam("sex") String sex,
                                                 @RequestParam("age") String age);

}
