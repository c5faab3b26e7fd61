/*
 * Declares the shared SMS sends, templates Common_001 to Common_011, as an OpenFeign interface.
 * Each call becomes a POST to /api/v1/common_msg/ on service-pushmsg, and every value travels as a
 * query parameter under its quoted @RequestParam name. The six verification-code sends, Common_001
 * to Common_006, share the exact signature phoneNumbers, code. A call to the wrong one of them
 * still compiles, and only the path decides which template goes out; register_validate_code and
 * register_bind_validate are easy to confuse. The remaining sends take phoneNumbers plus at most
 * one extra value, reason or money.
 */
package com.tormeria.pushmsg.client;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.pushmsg.client.error.SendCommonMsgError;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "service-pushmsg", fallbackFactory = SendCommonMsgError.class)
public interface SendCommonMsgClient {
    // 公用短信接口开始---------------------------------------------------------------------------------------

    /**
     * 注册验证码(正式) - Common_001
     * @param phoneNumbers
     * @param code
     * @return
     */
    @PostMapping(value = "/api/v1/common_msg/register_validate_code")
    ResultInfo sendRegisterValidateCodeMsg(@RequestParam("phoneNumbers") String phoneNumbers,
                                           @RequestParam("code") String code);

    /**
     * 其他验证码 - Common_002
     * @param phoneNumbers
     * @param code
     * @return
     */
    @PostMapping(value = "/api/v1/common_msg/other_validate_code")
    ResultInfo sendValidateCodeMsg(@RequestParam("phoneNumbers") String phoneNumbers,
                                   @RequestParam("code") String code);

    /**
     * 注册绑定验证码 - Common_003
     * @param phoneNumbers
     * @param code
     * @return
     */
    @PostMapping(value = "/api/v1/common_msg/register_bind_validate")
    ResultInfo sendRegisterBindValidateCodeMsg(@RequestParam("phoneNumbers") String phoneNumbers,
                                         @RequestParam("code") String code);

    /**
     * 登录验证码 - Common_004
     * @param phoneNumbers
     * @param code
     * @return
     */
    @PostMapping(value = "/api/v1/common_msg/login_validate_code")
    ResultInfo sendLoginValidateCodeMsg(@RequestParam("phoneNumbers") String phoneNumbers,
                                        @RequestParam("code") String code);

    /**
     * 修改密码验证码 - Common_005
     * @param phoneNumbers
     * @param code
     * @return
     */
    @PostMapping(value = "/api/v1/common_msg/change_password_validate")
    ResultInfo sendChangePasswordValidateCodeMsg(@RequestParam("phoneNumbers") String phoneNumbers,
                                        @RequestParam("code") String code);

    /**
     * 修改信息验证码 - Common_006
     * @param phoneNumbers
     * @param code
     * @return
     */
    @PostMapping(value = "/api/v1/common_msg/change_info_validate")
    ResultInfo sendChangeInfoValidateCodeMsg(@RequestParam("phoneNumbers") String phoneNumbers,
                                                 @RequestParam("code") String code);

    /**
     * 认证审核通过 - Common_007
     * @param phoneNumbers
     * @return
     */
    @PostMapping(value = "/api/v1/common_msg/certification_approved")
    ResultInfo certificationApprovedMsg(@RequestParam("phoneNumbers") String phoneNumbers);

    /**
     * 认证审核失败 - Common_008
     * @param phoneNumbers
     * @param reason
     * @return
     */
    @PostMapping(value = "/api/v1/common_msg/authentication_failed")
    ResultInfo authenticationFailedMsg(@RequestParam("phoneNumbers") String phoneNumbers,
                                       @RequestParam("reason") String reason);

    /**
     * 账户入账 - Common_009
     * @param phoneNumbers
     * @param money
     * @return
     */
    @PostMapping(value = "/api/v1/common_msg/account_entry")
    ResultInfo accountEntryMessage(@RequestParam("phoneNumbers") String phoneNumbers,
                                   @RequestParam("money") String money);

    /**
     * 排班更新 - Common_010
     * @param phoneNumbers
     * @return
     */
    @PostMapping(value = "/api/v1/common_msg/schedule_update")
    ResultInfo doctorScheduleUpdateMsg(@RequestParam("phoneNumbers") String phoneNumbers);

    /**
     * 注册成功 - Common_011
     * @param phoneNumbers
     * @return
     */
    @PostMapping(value = "/api/v1/common_msg/register_success")
    ResultInfo registerSuccessMsg(@RequestParam("phoneNumbers") String phoneNumbers);


    // 公用短信接口结束---------------------------------------------------------------------------------------
}
