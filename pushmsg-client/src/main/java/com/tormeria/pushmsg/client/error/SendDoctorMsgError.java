/*
 * Provides the Hystrix fallback for SendDoctorMsgClient. create captures the failure cause and
 * returns an anonymous client whose ten methods cover consultation requests, acceptances, expert
 * changes, start notices, admin-assigned consultations, report submission and treatment transfer.
 * Each of them returns ClientErrorUtil.byError with that cause and "service-pushmsg". No argument
 * is read, so the outcome depends entirely on what byError builds from the throwable.
 */
package com.tormeria.pushmsg.client.error;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.framework.utils.ClientErrorUtil;
import com.tormeria.pushmsg.client.SendDoctorMsgClient;

import feign.hystrix.FallbackFactory;

import org.springframework.stereotype.Component;

@Component
public class SendDoctorMsgError implements FallbackFactory<SendDoctorMsgClient> {
    @Override
    public SendDoctorMsgClient create(Throwable throwable) {
        // All ten methods share the one throwable captured here, so a single failure yields the
        // same kind of result whichever notice was attempted.
        return new SendDoctorMsgClient() {
            @Override
            public ResultInfo newConsultationToDoctorMsg(String phoneNumbers,final String patientName,final String sex,final String age) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }

            @Override
            public ResultInfo videoConsultationAcceptMsg(String phoneNumbers, String expertName, String time) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }

            @Override
            public ResultInfo photoConsultationAcceptMsg(String phoneNumbers,String expertName, String time) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }

            @Override
            public ResultInfo consultationExpertChangedMsg(String phoneNumbers,String doctorName,String expertName) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }

            // The start and started variants take the same three strings and get identical
            // fallback handling.
            @Override
            public ResultInfo consultationStartMsgToDoctor(String phoneNumbers, String patientName, String expertName) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }

            @Override
            public ResultInfo consultationStartedMsgToDoctor(String phoneNumbers, String patientName, String expertName) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }

            @Override
            public ResultInfo videoConsultationFromAdminMsgToDoctor(String phoneNumbers) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }

            @Override
            public ResultInfo photoConsultationFromAdminMsgToDoctor(String phoneNumbers) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }

            @Override
            public ResultInfo reportHaveSubmitMsgToDoctor(String phoneNumbers,String expertName) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }

            @Override
            public ResultInfo transferTreatmentApply(String phoneNumbers) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }

        };
    }
}
