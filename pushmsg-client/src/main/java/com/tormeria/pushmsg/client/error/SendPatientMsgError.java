/*
 * Provides the Hystrix fallback for SendPatientMsgClient. create captures the failure cause and
 * returns an anonymous client whose eleven methods cover patient binding, application and
 * acceptance notices, report and signature reminders, registration success and cancellation, and
 * treatment transfer. Each of them returns ClientErrorUtil.byError with that cause and
 * "service-pushmsg". Every argument, including hospital, doctor, date and money fields, is
 * ignored, so the result depends only on the throwable.
 */
package com.tormeria.pushmsg.client.error;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.framework.utils.ClientErrorUtil;
import com.tormeria.pushmsg.client.SendPatientMsgClient;

import feign.hystrix.FallbackFactory;

import org.springframework.stereotype.Component;

@Component
public class SendPatientMsgError implements FallbackFactory<SendPatientMsgClient> {
    /**
     * Called with the exception from the failed call. The returned client closes over it for all
     * eleven methods.
     */
    @Override
    public SendPatientMsgClient create(Throwable throwable) {
        return new SendPatientMsgClient() {
            @Override
            public ResultInfo bindPatientMsg(String phoneNumbers,String phone) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }

            @Override
            public ResultInfo applySubmittedMsgToUser(String phoneNumbers,String doctorName) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }

            @Override
            public ResultInfo doctorHaveSubmitApply(String phoneNumbers, String doctorName,String expertName,String hospitalName) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }

            @Override
            public ResultInfo expertHaveAcceptApply(String phoneNumbers, String expertName,String date) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }

            @Override
            public ResultInfo remindUserWatchReport(String phoneNumbers, String expertName) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }

            @Override
            public ResultInfo cancelConsultationApply(String phoneNumbers, String reason) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }

            @Override
            public ResultInfo remindUserSignName(String phoneNumbers) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }

            @Override
            public ResultInfo registerSuccessToUser(String phoneNumbers, String hospitalName, String date, String departName, String doctorName, String money) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }

            @Override
            public ResultInfo registerCancelToUser(String phoneNumbers, String hospitalName, String date, String departName, String doctorName) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }
            @Override
            public ResultInfo cancelRegisterByUnpaid(String phoneNumbers, String hospitalName, String date, String departName, String doctorName){
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }
            @Override
            public ResultInfo transferTreatmentAccepted(String phoneNumbers, String hospitalName, String receiverName, String date) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }
        };
    }
}
