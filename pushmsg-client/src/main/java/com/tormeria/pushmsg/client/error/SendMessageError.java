/*
 * Supplies the degraded response for the push-message Feign client: when a remote call through
 * SendMessageClient fails, Feign's Hystrix integration calls create with the failure and then
 * invokes the same method, with the same arguments, on the object it returns. Every method of that
 * object ignores its arguments and hands the failure to byError with the fixed label
 * "service-pushmsg". Because nothing is stored between calls, each failure gets its own
 * short-lived fallback instance bound to that failure.
 */
package com.tormeria.pushmsg.client.error;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.pushmsg.client.SendMessageClient;

import feign.hystrix.FallbackFactory;

import org.springframework.stereotype.Component;

import static com.tormeria.framework.utils.ClientErrorUtil.byError;

/**
 * Declared a Spring bean so the Feign/Hystrix setup can obtain this factory from the application
 * context; it has no fields, so one shared bean is enough for any number of concurrent failures.
 */
@Component
public class SendMessageError implements FallbackFactory<SendMessageClient> {
    @Override
    public SendMessageClient create(Throwable cause) {
        // The anonymous class must implement every method of SendMessageClient to compile, so a
        // method added to the interface also needs an override here.
        return new SendMessageClient() {

            @Override
            public ResultInfo sendClinicStartMsg(String phoneNumbers) {
                // The label passed to byError is the same literal in every override; renaming the
                // downstream service means changing each occurrence.
                return byError(cause, "service-pushmsg");
            }

            @Override
            public ResultInfo sendClinicPayedMsg(String phoneNumbers) {
                return byError(cause, "service-pushmsg");
            }

            @Override
            public ResultInfo sendConsultationCancelMsg(String phoneNumbers) {
                return byError(cause, "service-pushmsg");
            }

            @Override
            public ResultInfo sendPatientPayRemindMsg(String phoneNumbers, String serviceName) {
                return byError(cause, "service-pushmsg");
            }

            @Override
            public ResultInfo sendPatientPayDoctorApplyMsg(String phoneNumbers, String name) {
                return byError(cause, "service-pushmsg");
            }

            @Override
            public ResultInfo sendPatientPayedMsgToPatient(String phoneNumbers) {
                return byError(cause, "service-pushmsg");
            }

            @Override
            public ResultInfo sendConsultationPatientApplyMsg(String phoneNumbers) {
                return byError(cause, "service-pushmsg");
            }

            @Override
            public ResultInfo sendPatientPayedMsgToDoctor(String phoneNumbers, String name) {
                return byError(cause, "service-pushmsg");
            }

            @Override
            public ResultInfo sendConsultationWillStartMsg(String phoneNumbers, String sname) {
                return byError(cause, "service-pushmsg");
            }

            @Override
            public ResultInfo sendReferralOrderMsgToDoctor(String phoneNumbers, String sname, String dname) {
                return byError(cause, "service-pushmsg");
            }

            @Override
            public ResultInfo sendGraphicConsultationOrderMsg(String phoneNumbers, String sname, String dname) {
                return byError(cause, "service-pushmsg");
            }



            @Override
            public ResultInfo sendVideoConsultationOrderMsg(String phoneNumbers, String sname, String dname) {
                return byError(cause, "service-pushmsg");
            }

            @Override
            public ResultInfo sendUserWithdrawApplyMsg(String phoneNumbers, String name) {
                return byError(cause, "service-pushmsg");
            }

            @Override
            public ResultInfo sendUserRegisterCertificationMsg(String phoneNumbers, String name) {
                return byError(cause, "service-pushmsg");
            }

            @Override
            public ResultInfo sendGraphicConsultationMsgToStaff(String phoneNumbers) {
                return byError(cause, "service-pushmsg");
            }

            @Override
            public ResultInfo sendVideoConsultationMsgToStaff(String phoneNumbers) {
                return byError(cause, "service-pushmsg");
            }

            @Override
            public ResultInfo sendRegisterValidateCodeMsg(String phoneNumbers, String code) {
                return byError(cause, "service-pushmsg");
            }

            @Override
            public ResultInfo sendValidateCodeMsg(String phoneNumbers, String code) {
                return byError(cause, "service-pushmsg");
            }

            @Override
            public ResultInfo sendRegisterBindValidateCodeMsg(String phoneNumbers, String code) {
                return byError(cause, "service-pushmsg");
            }

            @Override
            public ResultInfo sendLoginValidateCodeMsg(String phoneNumbers, String code) {
                return byError(cause, "service-pushmsg");
            }

            @Override
            public ResultInfo sendChangePasswordValidateCodeMsg(String phoneNumbers, String code) {
                return byError(cause, "service-pushmsg");
            }

            @Override
            public ResultInfo sendChangeInfoValidateCodeMsg(String phoneNumbers, String code) {
                return byError(cause, "service-pushmsg");
            }

            @Override
            public ResultInfo sendRemindSubmitReportMsg(String phoneNumbers, String patientName, String doctorName) {
                return byError(cause, "service-pushmsg");
            }

            @Override
            public ResultInfo doctorScheduleUpdateMsg(String phoneNumbers) {
                return byError(cause, "service-pushmsg");
            }

            @Override
            public ResultInfo incomeNotice(String phoneNumbers, String money) {
                return byError(cause, "service-pushmsg");
            }

            @Override
            public ResultInfo graphicConsultationDistributeMsgToDoctor(String phoneNumbers, String hospitalName, String departName, String expertName) {
                return byError(cause, "service-pushmsg");
            }

            @Override
           public ResultInfo videoConsultationDistributeMsgToDoctor(String phoneNumbers, String hospitalName, String departName, String expertName, String time) {
                return byError(cause, "service-pushmsg");
            }

            @Override
          public  ResultInfo videoConsultationStartMsg(String phoneNumbers, String patientName, String expertName) {
                return byError(cause, "service-pushmsg");
            }

            @Override
            public ResultInfo consultationExpertChangeMsg(String phoneNumbers, String doctorName, String expertName) {
                return byError(cause, "service-pushmsg");
            }

            @Override
            public ResultInfo graphicConsultationDistributeMsgToExpert(String phoneNumbers, String patientName, String hospitalName, String departname) {
                return byError(cause, "service-pushmsg");
            }

            @Override
            public ResultInfo videoConsultationDistributeMsgToExpert(String phoneNumbers, String patientName, String hospitalName, String departmentName, String expertName, String time) {
                return byError(cause, "service-pushmsg");
            }

            @Override
            public ResultInfo consultationOutMsgToExpert(String phoneNumbers, String patientName, String expertName, String doctorName) {
                return byError(cause, "service-pushmsg");
            }

            @Override
            public ResultInfo newVideoConsultationApplyToDoctor(String phoneNumbers, String patientName, String sex, String age) {
                return byError(cause, "service-pushmsg");
            }
        };
    }
}
