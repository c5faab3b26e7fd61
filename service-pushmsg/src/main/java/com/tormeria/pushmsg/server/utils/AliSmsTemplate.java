/*
 * Holds SMS template codes, one public static String for each notification case, each written as
 * SMS_ followed by digits. The fields are not final, so any class can reassign one at run time,
 * and every later read in the same JVM sees the new code. Callers pick a code by field name. The
 * numbered comments repeat the field values, so a changed code has to be updated in both places.
 */
package com.tormeria.pushmsg.server.utils;

/**
 * 发送阿里短信模板id
 */
public class AliSmsTemplate {

    //1.短信提醒专家接收视频会诊申请，模板编号：SMS_152505111
    public static String videoConsultationApplyToExpert = "SMS_152505111";

    //2.短信提醒专家接收图文会诊申请，模板编号：SMS_152289964
    public static String photoConsultationApplyToExpert = "SMS_152289964";

    //3.短信提醒专家会诊结束，模板编号：SMS_152289969
    public static String consultationOutMsgToExpert = "SMS_152289969";

    //4.短信提醒专家会诊开始，模板编号：SMS_152505116
    public static String consultationStartMsgToExpert = "SMS_152505116";
    /**
     * A second code placed under entry 4, with a value distinct from consultationStartMsgToExpert;
     * the two are not interchangeable, and which one is sent depends on the field the caller
     * reads.
     */
    public static String consultationStartedMsgToExpert = "SMS_152289971";

    //5.短信提醒专家管理员提交视频诊断报告，模板编号：SMS_152505120
    public static String videoConsultationFromAdminMsgToReport = "SMS_152505120";

    //6.短信提醒专家管理员提交图文诊断报告，模板编号：SMS_152505121
    public static String photoConsultationFromAdminMsgToReport = "SMS_152505121";

    //7.短信提醒专家提交诊断报告，模板编号：SMS_152505125
    public static String remindExpertSubmitReportMsg = "SMS_152505125";

    //8.短信提醒专家诊断报告被拒，模版编号：SMS_155370905
    public static String expertConsultationReportRefused = "SMS_155370905";

    //9.短信提醒医生新会诊请求，模板编号：SMS_152213161
    public static String newConsultationToDoctorMsg = "SMS_152213161";

    //10.短信提醒医生视频会诊已接受，模板编号：SMS_152289907
    public static String videoConsultationAcceptMsg = "SMS_152289907";

    //11.短信提醒医生图文会诊已接受，模板编号：SMS_152505054
    public static String photoConsultationAcceptMsg = "SMS_152505054";

    //12.短信提醒医生会诊专家已更换，模板编号：SMS_152213163
    public static String consultationExpertChangedMsg = "SMS_152213163";

    //13.短信提醒医生会诊开始，模板编号：SMS_152505059
    public static String consultationStartMsgToDoctor = "SMS_152505059";
    /**
     * A second code placed under entry 13, with a value distinct from
     * consultationStartMsgToDoctor; as with the expert pair, the caller's choice of field decides
     * which code is used.
     */
    public static String consultationStartedMsgToDoctor = "SMS_152208306";

    //14.短信提醒医生视频诊断报告以开出，模板编号：SMS_152505063
    public static String videoConsultationFromAdminMsgToDoctor = "SMS_152505063";

    //15.短信提醒医生图文诊断报告以开出，模板编号：SMS_152505067
    public static String photoConsultationFromAdminMsgToDoctor = "SMS_152505067";

    //16.短信提醒医生专家已提交报告，模板编号：SMS_152289922
    public static String reportHaveSubmitMsgToDoctor = "SMS_152289922";

    //17.短信提醒医生注册成功，模板编号：SMS_154500331
    public static String registerSuccessMsgToDoctor = "SMS_154500331";

    //18.短信提醒医生认证已通过，模板编号：SMS_152505073
    public static String certificationApprovedMsg = "SMS_152505073";

    //19.短信提醒医生认证未通过，模板编号：SMS_156895842
    public static String authenticationFailedMsg = "SMS_156895842";

    //20.短信提醒医生入账信息，模板编号：SMS_152208307
    public static String AccountEntryMessage = "SMS_152208307";

    //21.短信提醒医生注册验证码，模板编号：SMS_112470358
    public static String registerValidateCodeMsg = "SMS_112470358";

    //22.短信提醒其他验证码，模板编号：SMS_112465230
    public static String otherValidateCodeMsg = "SMS_112465230";

    //23.短信提醒医生注册绑定验证码，模板编号：SMS_105685071
    public static String registerBindValidateCodeMsg = "SMS_105685071";

    //24.短信提醒医生登录验证码，模板编号：SMS_101990013
    public static String loginValidateCodeMsg = "SMS_101990013";

    //25.短信提醒医生修改密码验证码，模板编号：SMS_101990010
    public static String changePasswordValidateCodeMsg = "SMS_101990010";

    //26.短信提醒医生修改信息验证码，模板编号：SMS_101990009
    public static String changeInfoValidateCodeMsg = "SMS_101990009";

    //27.短信提醒医生排班更新，模板编号：SMS_152213169
    public static String doctorScheduleUpdateMsg = "SMS_152213169";

    //28.短信提醒专家转诊待处理，模板编号：SMS_159490317
    public static String transferTreatmentApply = "SMS_159490317";

    //29.短信提醒专家图文/视频咨询有新工单，模板编号：SMS_162221036
    public static String pendingConsultationOrder = "SMS_162221036";


    //30.短信提醒患者绑定就诊人，模板编号：SMS_153995512
    public static String bindPatientMsg = "SMS_153995512";
    /**
     * From here to the end of the class the fields have no numbered comment, so the field name and
     * value are the only record of each code kept here.
     */
    public static String applySubmittedMsgToUser = "SMS_153995160";
    public static String doctorHaveSubmitApply = "SMS_156465082";
    public static String expertHaveAcceptApply = "SMS_153990171";
    public static String remindUserWatchReport = "SMS_153995162";
    public static String remindUserSignName = "SMS_153990172";
    public static String cancelConsultationApply = "SMS_155275066";
    public static String registerSuccessToUser = "SMS_153995164";
    public static String registerCancelToUser = "SMS_154587063";
    public static String cancelRegisterByUnpaid = "SMS_154587077";
    public static String transferTreatmentAccepted = "SMS_155355980";


}
