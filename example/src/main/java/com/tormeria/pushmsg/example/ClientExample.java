/*
 * Starts a Spring Boot context that scans the client package and enables its Feign clients. It
 * then calls each client once against service-pushmsg and prints every ResultInfo. The phone
 * number and user id from the command line feed every call. The device record and its read-back
 * use the user id with user type 1, the four Send*MsgClient calls take the phone, and the
 * scan-login and consultation calls build their keys from the user id. Closing the context at the
 * end of the try block ends the run.
 */
package com.tormeria.pushmsg.example;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.pushmsg.client.AppPushClient;
import com.tormeria.pushmsg.client.SendCommonMsgClient;
import com.tormeria.pushmsg.client.SendDoctorMsgClient;
import com.tormeria.pushmsg.client.SendExpertMsgClient;
import com.tormeria.pushmsg.client.SendPatientMsgClient;
import com.tormeria.pushmsg.client.WXPushmsgClient;
import com.tormeria.pushmsg.client.WebPushClient;
import com.tormeria.pushmsg.common.model.UserDevicesRecordEntity;
import com.tormeria.pushmsg.common.model.WXPushLabelEntity;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * 客户端库示例：经各 Feign 客户端调用 service-pushmsg 一次，打印每个 ResultInfo；
 * 服务不可达时打印的是降级的失败结果。
 * 用法：ClientExample 手机号 用户id
 */
@SpringBootApplication(scanBasePackages = "com.tormeria.pushmsg.client")
@EnableFeignClients(basePackages = "com.tormeria.pushmsg.client")
public class ClientExample {

    public static void main(String[] args) {
        // Both arguments are required. With fewer than two, indexing args throws
        // ArrayIndexOutOfBoundsException before any context starts, and a non-numeric second
        // argument makes Long.valueOf throw NumberFormatException.
        String phone = args[0];
        Long userId = Long.valueOf(args[1]);
        try (ConfigurableApplicationContext context = SpringApplication.run(ClientExample.class, args)) {
            AppPushClient appPushClient = context.getBean(AppPushClient.class);
            UserDevicesRecordEntity device = new UserDevicesRecordEntity();
            device.setUserId(userId);
            device.setUserType(1);
            // For user id 42 the client id becomes example-cid-42, so each user id gets its own
            // client id.
            device.setClientId("example-cid-" + userId);
            device.setPlatform("Android");
            print("AppPushClient.saveUserDevicesRecord", appPushClient.saveUserDevicesRecord(device));
            // Queries with the same user id and the same user type 1 that the saved device
            // carries.
            print("AppPushClient.getUserDevice", appPushClient.getUserDevice(userId, 1));

            print("SendCommonMsgClient.sendValidateCodeMsg", context.getBean(SendCommonMsgClient.class).sendValidateCodeMsg(phone, "123456"));
            print("SendDoctorMsgClient.transferTreatmentApply", context.getBean(SendDoctorMsgClient.class).transferTreatmentApply(phone));
            print("SendExpertMsgClient.videoConsultationApplyToExpert", context.getBean(SendExpertMsgClient.class).videoConsultationApplyToExpert(phone));
            print("SendPatientMsgClient.remindUserSignName", context.getBean(SendPatientMsgClient.class).remindUserSignName(phone));

            // For user id 42 the scan-login channel is example-login-42.
            print("WebPushClient.scanlogin", context.getBean(WebPushClient.class).scanlogin("example-login-" + userId));

            // Only the consultation fields are filled; the label id and name stay null.
            WXPushLabelEntity consultation = new WXPushLabelEntity();
            consultation.setOpenid("oDoctor0001");
            consultation.setTitle("您有新的会诊");
            consultation.setExpertsName("张专家");
            consultation.setPatientName("李患者");
            consultation.setJumpUrl("https://portal.example/consultation/" + userId);
            print("WXPushmsgClient.WXConsultationTemplate", context.getBean(WXPushmsgClient.class).WXConsultationTemplate(consultation));
        }
    }

    /**
     * The string concatenation calls ResultInfo's toString, so what appears depends on that class;
     * a null result prints as null.
     */
    private static void print(String call, ResultInfo result) {
        System.out.println("====== " + call + " -> " + result);
    }
}
