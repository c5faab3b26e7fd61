/*
 * Provides the Hystrix fallback for SendExpertMsgClient. create captures the failure cause and
 * returns an anonymous client whose nine methods cover consultation applications, transfers out,
 * start notices, admin-assigned consultations, report reminders and report refusals. Each of them
 * returns ClientErrorUtil.byError with that cause and "service-pushmsg". None of the phone
 * numbers, names or reasons are read, and nothing is queued or retried.
 */
package com.tormeria.pushmsg.client.error;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.framework.utils.ClientErrorUtil;
import com.tormeria.pushmsg.client.SendExpertMsgClient;

import feign.hystrix.FallbackFactory;

import org.springframework.stereotype.Component;

@Component
public class SendExpertMsgError implements FallbackFactory<SendExpertMsgClient> {
    /**
     * Invoked with the exception from the failed remote call. The anonymous client closes over it,
     * so every method reports that same cause.
     */
    @Override
    public SendExpertMsgClient create(Throwable throwable) {
        return new SendExpertMsgClient() {
            @Override
            public ResultInfo videoConsultationApplyToExpert(String phoneNumbers) {
                return ClientErrorUtil.byError(throwable, "service-pushmsg");
            }

            @Override
            public ResultInfo photoConsultationApplyToExpert(String phoneNumbers) {
                return ClientErrorUtil.byError(throwable, "service-pushmsg");
            }

            @Override
            public ResultInfo consultationOutMsgToExpert(String phoneNumbers, String doctorName) {
                return ClientErrorUtil.byError(throwable, "service-pushmsg");
            }

            // The doctor and patient names are not used, and the started variant below behaves
            // identically.
            @Override
            public ResultInfo consultationStartMsgToExpert(String phoneNumbers, String doctorName, String patientName) {
                return ClientErrorUtil.byError(throwable, "service-pushmsg");
            }

            @Override
            public ResultInfo consultationStartedMsgToExpert(String phoneNumbers, String doctorName, String patientName) {
                return ClientErrorUtil.byError(throwable, "service-pushmsg");
            }

            @Override
            public ResultInfo videoConsultationFromAdminMsgToReport(String phoneNumbers) {
                return ClientErrorUtil.byError(throwable, "service-pushmsg");
            }

            @Override
            public ResultInfo photoConsultationFromAdminMsgToReport(String phoneNumbers) {
                return ClientErrorUtil.byError(throwable, "service-pushmsg");
            }

            @Override
            public ResultInfo remindExpertSubmitReportMsg(String phoneNumbers, String patientName, String doctorName) {
                return ClientErrorUtil.byError(throwable, "service-pushmsg");
            }

            @Override
            public ResultInfo expertConsultationReportRefused(String phoneNumbers,String reason) {
                return ClientErrorUtil.byError(throwable, "service-pushmsg");
            }

        };
    }
}
