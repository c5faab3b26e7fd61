/*
 * REST endpoints under /api/v1/userdevices that record user devices, send push messages to one
 * user, to tags or to an app, and list, count, mark read and delete messages. Most handlers pass
 * the request to AppPushService and turn its return value into a ResultInfo through the
 * BaseController helpers returnSucceed and returnFailure. The push handlers read the "result"
 * entry of the Getui SDK response map and report success only when it matches the expected text.
 * The app-update push calls GeTuiPushUtils directly instead of the service. The controller keeps
 * no state beyond the injected service.
 */
package com.tormeria.pushmsg.server.api.appmessage;

import com.tormeria.framework.api.BaseController;
import com.tormeria.framework.common.PageResult;
import com.tormeria.framework.common.ResultInfo;
import com.tormeria.pushmsg.common.model.SystemPushInfoEntity;
import com.tormeria.pushmsg.common.model.UserDevicesRecordEntity;
import com.tormeria.pushmsg.common.vo.SystemPushAddTagVo;
import com.tormeria.pushmsg.common.vo.SystemPushToAllVo;
import com.tormeria.pushmsg.server.common.Constants;
import com.tormeria.pushmsg.server.enums.ReturnCodeEnum;
import com.tormeria.pushmsg.server.enums.ServiceCodeEnum;
import com.tormeria.pushmsg.server.model.NotyPushInputVo;
import com.tormeria.pushmsg.server.model.PushTemplate;
import com.tormeria.pushmsg.server.service.AppPushService;
import com.tormeria.pushmsg.server.utils.GeTuiPushUtils;
import com.tormeria.pushmsg.server.utils.UUIDUtil;
import com.gexin.rp.sdk.base.IPushResult;
import com.gexin.rp.sdk.base.IQueryResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 用户设备表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/api/v1/userdevices")
@Api(tags = "推送服务")
public class AppPushController extends BaseController {

    /**
     * 日志打印
     */
    private static final Logger log = LoggerFactory.getLogger(AppPushController.class);

    /**
     * Injected service that does the work of every handler except the app-update push.
     */
    @Autowired
    private AppPushService appPushService;

    @ApiOperation(value = "更新用户设备信息")
    @PostMapping("/save_userdevices_record")
    public ResultInfo saveUserDevicesRecord(@RequestBody UserDevicesRecordEntity userDevicesRecord){
        log.info("======app推送开始绑定======");
        // The service returns a count; any nonzero value gives the success response and zero gives
        // the failure response.
        int insert = appPushService.saveUserDevicesRecord(userDevicesRecord);
        if(insert!=0){
            log.info("======更新用户设备成功======");
            return returnSucceed(ReturnCodeEnum.SUCCEED.getDisplay());
        }
        return returnFailure(ReturnCodeEnum.FAILURE.getDisplay());
    }

    @ApiOperation(value = "clientId连接添加标签")
    @PostMapping("/addtagtoclientid")
    public ResultInfo addTagToClientId(@RequestBody SystemPushAddTagVo systemPushAddTag){
    	// Arrays.asList wraps the request's array as a fixed-size list backed by that array; a
    	// null tag array throws NullPointerException here, before the service is called.
    	List<String> tagList = Arrays.asList(systemPushAddTag.getTagArr());
        IQueryResult iQueryResult = appPushService.addTagToClientId(systemPushAddTag.getClientId(),tagList);
        Map<String, Object> response = iQueryResult.getResponse();
        // The SDK response is a map; success means its "result" entry equals "Success" ignoring
        // case, and a missing entry yields null, which fails the comparison.
        String result= (String) response.get("result");
        if("Success".equalsIgnoreCase(result)){
            return returnSucceed(ReturnCodeEnum.SUCCEED.getDisplay());
        }
        return returnFailure(ReturnCodeEnum.FAILURE.getDisplay());
    }

    @ApiOperation(value = "通过用户id推送消息")
    @PostMapping("/pushmessagetosomeone")
    public ResultInfo pushMessageToSomeone(@RequestBody SystemPushInfoEntity pushInfo){
        log.info("======通过用户id推送app消息开始======");
        // Logs the target user id and the full message content at info level.
        log.info("======内容:"+pushInfo.getUserId()+"==="+pushInfo.getContent()+"======");
        // 用户类型 2 按 3 保存
        if (pushInfo.getUserType()==2){
            pushInfo.setUserType(3);
        }
        // These fields are set before the service call, so the entity handed over carries status
        // 1, the single-user push type, the unread flag and a freshly generated key; the read and
        // delete endpoints below identify one message by such a pushKey.
        pushInfo.setStatus(1);
        pushInfo.setPushType(Constants.PUSH_ONE);
        pushInfo.setIsRead(Constants.MSG_NOT_READ);
        pushInfo.setPushKey(UUIDUtil.getUUID());
        IPushResult iPushResult = appPushService.pushMessageToSomeone(pushInfo);
        // A null result from the service is reported as a failure before the response map is read.
        if(iPushResult==null){
            return returnFailure("推送失败");
        }
        Map<String, Object> response = iPushResult.getResponse();
        String result= (String) response.get("result");
        // Unlike the other push handlers, this comparison with Constants.PUSH_SUCCESS is
        // case-sensitive.
        if(Constants.PUSH_SUCCESS.equals(result)){
            log.info("======通过用户id推送app消息成功======");
            return returnSucceed(ReturnCodeEnum.SUCCEED.getDisplay());
        }
        log.error("======通过用户id推送app消息失败======");
        return returnFailure(ReturnCodeEnum.FAILURE.getDisplay());
    }

    @ApiOperation(value = "发送群推消息")
    @PostMapping("/pushmessagetoall")
    public ResultInfo pushMessageToAll( @RequestBody SystemPushToAllVo pushInfo){
        // The tag list selects the broadcast audience; status 1 and the all-users push type are
        // set on the request object before both go to the service.
        List<String> tagList = Arrays.asList(pushInfo.getTagArr());
        pushInfo.setStatus(1);
        pushInfo.setPushType(Constants.PUSH_ALL);
        IPushResult iPushResult = appPushService.pushMessageToAll(tagList,pushInfo);
        Map<String, Object> response = iPushResult.getResponse();
        String result= (String) response.get("result");
        if(Constants.PUSH_SUCCESS.equalsIgnoreCase(result)){
            return returnSucceed(ReturnCodeEnum.SUCCEED.getDisplay());
        }
        return returnFailure(ReturnCodeEnum.FAILURE.getDisplay());
    }

    @ApiOperation(value = "查询用户设备信息")
    @GetMapping("/get_user_device")
    public ResultInfo getUserDevice(@RequestParam("userId") Long userId, @RequestParam("userType") Integer userType){
        UserDevicesRecordEntity userDevice = appPushService.getUserDevice(userId, userType);
        // Always answers with success; whatever the service returns, including null, becomes the
        // payload.
        return returnSucceed(userDevice,ReturnCodeEnum.SUCCEED.getDisplay());
    }

    @ApiOperation(value = "推送app下载更新通知")
    @PostMapping("/push_app_update_message")
    public ResultInfo pushMessageToApp(@RequestBody NotyPushInputVo notyPushInputVo){
        // The input goes straight to GeTuiPushUtils.PushToApp, bypassing AppPushService, and the
        // "result" entry is checked the same way as for broadcasts.
        IPushResult iPushResult = GeTuiPushUtils.PushToApp(notyPushInputVo);
        Map<String, Object> response = iPushResult.getResponse();
        String result= (String) response.get("result");
        if(Constants.PUSH_SUCCESS.equalsIgnoreCase(result)){
            return returnSucceed(ReturnCodeEnum.SUCCEED.getDisplay());
        }
        return returnFailure(ReturnCodeEnum.FAILURE.getDisplay());
    }

    @ApiOperation(value = "查询推送列表")
    @GetMapping("/get_message_record_list")
    public ResultInfo getMessageRecordList(@RequestParam("userId") Long userId, @RequestParam("userType") Integer userType,
                                           @RequestParam(value = "pushType",required = false) String pushType, @RequestParam(value = "page",defaultValue = "1") int page,
                                           @RequestParam(value = "size",defaultValue = "20")  int size){
        // When omitted, page defaults to 1 and size to 20; pushType is optional and reaches the
        // service as null when absent, so any filtering by it happens there.
        PageResult<PushTemplate> pageResult = appPushService.getMessageRecordList(userId, userType, pushType,page,size);
        return returnSucceed(pageResult,ReturnCodeEnum.SUCCEED.getDisplay());
    }

    @ApiOperation(value = "查询消息大类未读消息数量")
    @GetMapping("/get_message_unread")
    public ResultInfo getMessageUnreadNum(@RequestParam("userId") Long userId, @RequestParam("userType") Integer userType,
                                          @RequestParam(value = "pushType",required = false) String pushType){
        // The unread count is returned as the payload with a success code; pushType may be null
        // here as well.
        Long count = appPushService.getMessageUnreadNum(userId, userType, pushType);
        return returnSucceed(count,ReturnCodeEnum.SUCCEED.getDisplay());
    }

    @ApiOperation(value = "批量更新消息为已读")
    @PostMapping("/update_message_isread")
    public ResultInfo batchUpdateMessageIsRead(@RequestParam("userId") Long userId, @RequestParam("userType") Integer userType,
                                               @RequestParam(value = "pushType",required = false) String pushType){
        // Any RuntimeException from the bulk update is caught and reported as a failure response
        // without being logged; otherwise the call counts as success.
        try {
            appPushService.batchUpdateMessageIsRead(userId, userType, pushType);
        }catch (RuntimeException e){
            return returnFailure(ReturnCodeEnum.FAILURE.getDisplay());
        }
        return returnSucceed(ReturnCodeEnum.SUCCEED.getDisplay());
    }

    @ApiOperation(value = "更新单条消息为已读")
    @PostMapping("/update_message_is_read")
    public ResultInfo updateMessageIsRead(@RequestParam("pushKey") String pushKey){
        int update = appPushService.updateMessageIsRead(pushKey);
        // Success only when the returned count equals the OPERATE_SUCCESS value of
        // ServiceCodeEnum; any other count gives the failure response.
        if(update==ServiceCodeEnum.OPERATE_SUCCESS.getValue()){
            return returnSucceed(ServiceCodeEnum.OPERATE_SUCCESS.getDisplay());
        }
        return returnFailure(ServiceCodeEnum.OPERATE_FAILURE.getDisplay());
    }

    @ApiOperation(value = "单条删除消息")
    @PostMapping("/delete_push_message")
    public ResultInfo deletePushMessage(@RequestParam("pushKey") String pushKey){
        // Same rule as the single read update: the delete count must equal the OPERATE_SUCCESS
        // value.
        int delete = appPushService.deletePushMessage(pushKey);
        if(delete==ServiceCodeEnum.OPERATE_SUCCESS.getValue()){
            return returnSucceed(ServiceCodeEnum.OPERATE_SUCCESS.getDisplay());
        }
        return returnFailure(ServiceCodeEnum.OPERATE_FAILURE.getDisplay());
    }

    @ApiOperation(value = "医生web端获取通知集合")
    @GetMapping("/get_push_message_list")
    public ResultInfo getPushMessageList(@RequestParam("userId") Long userId, @RequestParam("userType") Integer userType,
                                         @RequestParam("page") int page,@RequestParam("size")int size,
                                         @RequestParam(value = "start",required = false) String start,
                                         @RequestParam(value = "end",required = false) String end){
        // Both date bounds are optional, and a missing one reaches the service as null.
        // LocalDate.parse accepts only the ISO year-month-day form; any other text throws
        // DateTimeParseException, which is not caught here. Unlike the message record list, page
        // and size are required.
        LocalDate startTime = null;
        LocalDate endTime = null;
        if (start!=null){
            startTime = LocalDate.parse(start);
        }
        if (end!=null){
            endTime =  LocalDate.parse(end);
        }
        PageResult<PushTemplate> pageResult = appPushService.getPushMessageList(userId, userType, startTime, endTime, page, size);
        return returnSucceed(pageResult,ReturnCodeEnum.SUCCEED.getDisplay());
    }

    @ApiOperation(value = "查询用户未读消息列表")
    @GetMapping("/get_unread_message_all")
    public ResultInfo getUnreadMessageAll(@RequestParam("userId") Long userId, @RequestParam("userType") Integer userType){
        // Returns the user's full unread list in one response, with no paging.
        List<PushTemplate> messageList = appPushService.getUnreadMessageAll(userId, userType);
        return returnSucceed(messageList,ReturnCodeEnum.SUCCEED.getDisplay());
    }

}
