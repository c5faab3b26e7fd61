/*
 * Provides the Hystrix fallback for SendCommonMsgClient, which covers validation-code messages and
 * several account notices. create captures the failure cause and returns an anonymous client whose
 * eleven methods each return ClientErrorUtil.byError with that cause and "service-pushmsg". No
 * phone number, code, reason or amount is read, and nothing is sent. The result depends only on
 * the throwable and the fixed service name.
 */
package com.tormeria.pushmsg.client.error;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.framework.utils.ClientErrorUtil;
import com.tormeria.pushmsg.client.SendCommonMsgClient;

import feign.hystrix.FallbackFactory;

import org.springframework.stereotype.Component;

@Component
public class SendCommonMsgError implements FallbackFactory<SendCommonMsgClient> {
    /**
     * Called with the exception that made the remote call fail. The returned client answers that
     * call in place of the Feign proxy, so the caller receives a ResultInfo built from the cause.
     */
    @Override
    public SendCommonMsgClient create(Throwable throwable) {
        return new SendCommonMsgClient(){
            @Override
            public ResultInfo sendRegisterValidateCodeMsg(String phoneNumbers, String code) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }

            @Override
            public ResultInfo sendValidateCodeMsg(String phoneNumbers ,String code) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }

            @Override
            public ResultInfo sendRegisterBindValidateCodeMsg(String phoneNumbers, String code) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }

            @Override
            public ResultInfo sendLoginValidateCodeMsg(String phoneNumbers, String code) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }

            @Override
            public ResultInfo sendChangePasswordValidateCodeMsg(String phoneNumbers, String code) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }

            @Override
            public ResultInfo sendChangeInfoValidateCodeMsg(final String phoneNumbers,final String code) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }

            @Override
            public ResultInfo certificationApprovedMsg(String phoneNumbers) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }

            @Override
            public ResultInfo authenticationFailedMsg(String phoneNumbers, String reason) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }

            @Override
            public ResultInfo accountEntryMessage(String phoneNumbers, String money) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }

            @Override
            public ResultInfo doctorScheduleUpdateMsg(String phoneNumbers) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }

            @Override
            public ResultInfo registerSuccessMsg(String phoneNumbers) {
                return ClientErrorUtil.byError(throwable,"service-pushmsg");
            }
        };
    }
}
