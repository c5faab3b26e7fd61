package com.tormeria.pushmsg.client;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.pushmsg.client.error.AppPushError;
import com.tormeria.pushmsg.common.model.SystemPushInfoEntity;
import com.tormeria.pushmsg.common.model.UserDevicesRecordEntity;
import com.tormeria.pushmsg.common.vo.SystemPushAddTagVo;
import com.tormeria.pushmsg.common.vo.SystemPushToAllVo;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Calls whatever instance service discovery resolves for service-pushmsg, so no URL is set here.
 * With Hystrix on, a failed or unreachable call answers AppPushError's failure ResultInfo.
 * Entity and vo arguments go as JSON bodies; getUserDevice sends both ids as query parameters.
 */
@FeignClient(value = "service-pushmsg", fallbackFactory = AppPushError.class)
public interface AppPushClient {

    /**
     * 保存用户设备记录
     * @param userRecord
     * @return
     */
    @PostMapping(value = "/api/v1/userdevices/save_userdevices_record")
    ResultInfo saveUserDevicesRecord(@RequestBody UserDevicesRecordEntity userRecord);

    /**
     * 给app添加Tag
     * @param pushAddTagAVo
     * @return
     */
    @PostMapping(value = "/api/v1/userdevices/addtagtoclientid")
    ResultInfo addTagToClientId(@RequestBody SystemPushAddTagVo pushAddTagAVo);

    /**
     * 给全部人推送消息 (针对 app ios)
     *
     * @param pushToAllVo
     * @return
     */
    @PostMapping(value = "/api/v1/userdevices/pushmessagetoall")
    ResultInfo pushMessageToAll(@RequestBody SystemPushToAllVo pushToAllVo);
    /**
     * 根据用户id 停递用户当前设备信息
     *
     * @param userId
     * @return
     */
    @GetMapping(value = "/api/v1/userdevices/get_user_device")
    ResultInfo getUserDevice(@RequestParam("userId") Long userId,
                             @RequestParam("userType") Integer userType);

    /**
     * 指定人的设备分别进行推送 (针对 app)
     *
     * @return
     */
    @PostMapping(value = "/api/v1/userdevices/pushmessagetosomeone")
    ResultInfo pushMessageToSomeone(@RequestBody SystemPushInfoEntity pushInfo);

}
