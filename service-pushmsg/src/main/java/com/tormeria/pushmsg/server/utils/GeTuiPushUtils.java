/*
 * Wraps the Getui push SDK. It builds transmission or notification templates, sends them to one
 * client id, to clients matching tags, or to every user of the app, and binds tags to a client id.
 * Spring creates the component and calls the @Value setters, which copy appId, appKey and
 * masterSecret into static fields that every static method reads, so those methods work only after
 * that injection has run. createPushMessage turns a SystemPushInfoEntity into a PushTemplate;
 * pushToOne and pushToAll serialize it to JSON and wrap it with getTransmissionTemplate. Each send
 * builds a fresh IGtPush against the fixed Host endpoint.
 */
package com.tormeria.pushmsg.server.utils;

import com.tormeria.framework.enums.PushCodeEnum;
import com.tormeria.framework.enums.PushTypeEnum;
import com.tormeria.pushmsg.common.model.SystemPushInfoEntity;
import com.tormeria.pushmsg.server.common.Constants;
import com.tormeria.pushmsg.server.model.GeTuiConfigure;
import com.tormeria.pushmsg.server.model.NotyPushInputVo;
import com.tormeria.pushmsg.server.model.PushTemplate;
import com.gexin.fastjson.JSON;
import com.gexin.rp.sdk.base.IPushResult;
import com.gexin.rp.sdk.base.IQueryResult;
import com.gexin.rp.sdk.base.impl.AppMessage;
import com.gexin.rp.sdk.base.impl.SingleMessage;
import com.gexin.rp.sdk.base.impl.Target;
import com.gexin.rp.sdk.base.payload.APNPayload;
import com.gexin.rp.sdk.base.uitls.AppConditions;
import com.gexin.rp.sdk.exceptions.RequestException;
import com.gexin.rp.sdk.http.IGtPush;
import com.gexin.rp.sdk.template.NotyPopLoadTemplate;
import com.gexin.rp.sdk.template.TransmissionTemplate;
import com.gexin.rp.sdk.template.style.Style0;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class GeTuiPushUtils {

    private static final Logger log = LoggerFactory.getLogger(GeTuiPushUtils.class);

    private static String Host = "http://sdk.open.api.igexin.com/apiex.htm";

    private static String appId;
    private static String appKey;

    private static String masterSecret;

    @Value("${geTui.appId}")
    public void setAppId(String appId) {
        GeTuiPushUtils.appId = appId;
    }
    @Value("${geTui.appKey}")
    public void setAppKey(String appKey) {
        GeTuiPushUtils.appKey = appKey;
    }
    @Value("${geTui.masterSecret}")
    public void setMasterSecret(String masterSecret) {
        GeTuiPushUtils.masterSecret = masterSecret;
    }

    /**
     * 给个人推送
     *
     * @param clientId 个推的 随机生成id
     * @return
     */
    public static IPushResult pushToOne(String clientId,String platform,SystemPushInfoEntity pushInfo) {

        // A null pushInfo returns null before any SDK object is created; pushToAll has no such
        // check.
        if (null==pushInfo){
            return null;
        }
        GeTuiConfigure configure = new GeTuiConfigure(appId,appKey,masterSecret);

        PushTemplate pushTemplate = createPushMessage(pushInfo);

        IGtPush push = new IGtPush(Host, configure.getAppKey(), configure.getMasterSecret());
        // STEP3：定义"SingleMessage"消息体，设置消息数据，设置推送策略
        Boolean isSilent = Constants.ANDROID_PLATFORM.equalsIgnoreCase(platform);

        SingleMessage message = new SingleMessage();
        message.setOffline(true);
        // 离线有效时间，单位为毫秒，可选
        if (PushCodeEnum.LOGOUT.getValue().equals(pushInfo.getPushCode())){
            // Logout pushes stay valid offline for 1000 ms, which is one second. Every other push
            // code, including null, gets 1000*60*60*48 = 172,800,000 ms, which is 48 hours.
            message.setOfflineExpireTime(1000);
        }else {
            message.setOfflineExpireTime(1000*60*60*48);
        }

        message.setData(getTransmissionTemplate(configure.getAppId(),
                configure.getAppKey(), JSON.toJSONString(pushTemplate),
                pushInfo.getContent(), isSilent));
        // 可选，1为wifi，0为不限制网络环境。根据手机处于的网络情况，决定是否下发
        message.setPushNetWorkType(0);
        // STEP4：选择要推送的个人客户端
        Target target = new Target();

        target.setAppId(configure.getAppId());
        // 按cid推送，cid和用户别名只能2者选其一，不设别名
        target.setClientId(clientId);
        IPushResult ret = null;
        try {
           // On RequestException the send is retried once with the request id taken from the
           // exception. If that retry also throws, the exception leaves the method after finally
           // logs the missing response, because ret is still null.
           ret = push.pushMessageToSingle(message, target);
        } catch (RequestException e) {
            log.error("发送个推消息失败,重新发送",e);
            ret = push.pushMessageToSingle(message, target, e.getRequestId());
        }finally {
            if (null != ret) {
                log.info("====PushMessage:====" + ret.getResponse().toString());
            } else {
                log.info("发送个推消息，服务器响应异常");
            }
        }
        return ret;
    }

    /**
     * Wraps the JSON in obj as transmission content. When isSilent is false, it also attaches an
     * APNs payload that carries the same JSON under the key info and sets the badge to 0. obj must
     * parse as a PushTemplate, because it is read back to get businessType.
     */
    private static TransmissionTemplate getTransmissionTemplate(String appId, String appKey, String obj,String alertMsg,Boolean isSilent) {

        TransmissionTemplate template = new TransmissionTemplate();
        // 设置应用id
        template.setAppId(appId);
        // 设置应用key
        template.setAppkey(appKey);
        // 透传消息内容
        template.setTransmissionContent(obj);
        // 透传消息类型，1为强制启动应用，客户端接收到消息后就会立即启动应用；2为等待应用启动
        template.setTransmissionType(2);
        // ios 推送需要设置
        if (!isSilent){
            APNPayload payload = new APNPayload();
            //新增APNs新特性contentAvailable
            payload.setContentAvailable(1);
            payload.setCategory("$由客户端定义");
            PushTemplate pushTemplate = JSON.parseObject(obj, PushTemplate.class);
            Integer businessType = pushTemplate.getBusinessType();
            // Sound and alert text are set only when businessType is present and is not
            // DELETE_FRIEND; a null businessType also gets a payload with no sound or alert.
            if (businessType != null && businessType.intValue() != PushTypeEnum.DELETE_FRIEND.getValue().intValue()){
                //对于删除好友消息不做声音处理
                payload.setSound("default");
                payload.setAlertMsg(new APNPayload.SimpleAlertMsg(alertMsg));
            }
            payload.addCustomMsg("info",obj);
            payload.setAutoBadge("0");
            template.setAPNInfo(payload);
        }
        return template;
    }

    /**
     * 获取弹框推送模板
     * @param appId
     * @param appKey
     * @param notyPushInputVo
     * @return
     */
    public static NotyPopLoadTemplate getNotyPopLoadTemplate(String appId, String appKey, NotyPushInputVo notyPushInputVo) {
        // Builds a notification-bar, pop-up and download template. Icon, buttons, ring, vibrate
        // and auto-install are fixed here; only the titles, texts, download URL and times come
        // from notyPushInputVo.
        NotyPopLoadTemplate template = new NotyPopLoadTemplate();
        // 设置APPID与APPKEY
        template.setAppId(appId);
        template.setAppkey(appKey);
        // 通知栏样式设置
        Style0 style = new Style0();
        // 设置通知栏标题与内容
        style.setTitle(notyPushInputVo.getTitle());
        style.setText(notyPushInputVo.getText());
        // 配置通知栏图标
        style.setLogo("icon.png");
        // 配置通知栏网络图标，填写图标URL地址
        style.setLogoUrl("");
        // 设置通知是否响铃，震动，或者可清除
        style.setRing(true);
        style.setVibrate(true);
        style.setClearable(true);
        template.setStyle(style);

        // 设置弹框标题与内容
        template.setPopTitle(notyPushInputVo.getPopTitle());
        template.setPopContent(notyPushInputVo.getPopContent());
        template.setPopImage("");
        template.setPopButton1("下载");
        template.setPopButton2("取消");

        // 设置下载标题
        template.setLoadTitle(notyPushInputVo.getLoadTitle());
        template.setLoadIcon("file://icon.png");
        // 设置下载地址
        template.setLoadUrl(notyPushInputVo.getLoadUrl());
        template.setAutoInstall(true);

        // 设置定时展示时间
        try {
            // If setDuration throws for the given start and end times, the error is logged and the
            // template is returned without a display window.
            template.setDuration(notyPushInputVo.getStartTime(), notyPushInputVo.getEndTime());
        } catch (Exception e) {
            log.error("====展示时间设置失败====");
        }
        return template;
    }

    /**
     * 根据标签列表向所有安装应用用户推送消息
     *
     * @param tagList 多个标签的union关系。
     * @return
     */
    public static IPushResult pushToAll(List<String> tagList,SystemPushInfoEntity pushInfo) {

        // pushInfo must not be null here, because createPushMessage reads its fields directly.
        GeTuiConfigure configure = new GeTuiConfigure(appId,appKey,masterSecret);

        PushTemplate pushTemplate = createPushMessage(pushInfo);

        IGtPush push = new IGtPush(Host, configure.getAppKey(), configure.getMasterSecret());

        // isSilent is passed as false, so the APNs payload is attached to every tag push whatever
        // the platform.
        TransmissionTemplate template = getTransmissionTemplate(configure.getAppId(), configure.getAppKey(), JSON.toJSONString(pushTemplate), pushInfo.getContent(), false);

        AppMessage message = new AppMessage();
        message.setData(template);
        message.setOffline(true);
        message.setOfflineExpireTime(1000 * 60 * 60 * 24); // 离线有效时间，单位为毫秒，可选

        AppConditions cdt = new AppConditions();

        List<String> appIdList = new ArrayList<>();
        appIdList.add(configure.getAppId());

        // Only clients whose tags match tagList receive the message, within the single configured
        // app id; offline copies last 1000*60*60*24 = 86,400,000 ms, which is 24 hours.
        cdt.addCondition("tag", tagList);
        message.setAppIdList(appIdList);
        message.setConditions(cdt);

        return push.pushMessageToApp(message);
    }



    /**
     * 给clientId配置tag
     */
    public static IQueryResult setTagToClientId(String clientId, List<String> tagList) {

        // An empty list returns null without calling the SDK; a null list is not caught here and
        // goes on to setClientTag.
        if (tagList != null && tagList.size() == 0) {
            return null;
        }

        GeTuiConfigure configure = new GeTuiConfigure(appId,appKey,masterSecret);
        IGtPush push = new IGtPush(Host, configure.getAppKey(), configure.getMasterSecret());
        return push.setClientTag(configure.getAppId(), clientId, tagList);
    }

    /**
     * Sample entry point that tags one fixed client id and prints the SDK response. The
     * credentials reach the static fields only through the setters above, so they hold a value
     * here only if those setters have run.
     */
    public static void main(String[] args) {
        List<String> tagList = new ArrayList<>();
        tagList.add("测试标签");
        IQueryResult iQueryResult = setTagToClientId("123456", tagList);
        System.out.println(iQueryResult.getResponse().toString());
    }

    /**
     * 创建个推消息
     */
    public static PushTemplate createPushMessage(SystemPushInfoEntity pushInfo){
        // Copies the fields shared by both types; only the title needs a rule of its own below.
        PushTemplate pushTemplate = new PushTemplate();
        pushTemplate.setPushKey(pushInfo.getPushKey());
        pushTemplate.setPushCode(pushInfo.getPushCode());
        pushTemplate.setBusinessKey(pushInfo.getBusinessKey());
        pushTemplate.setBusinessType(pushInfo.getBusinessType());
        pushTemplate.setBusinessExtend(pushInfo.getBusinessExtend());
        pushTemplate.setContent(pushInfo.getContent());
        pushTemplate.setCreateTime(pushInfo.getCreateTime());
        // Title rule: a title on pushInfo is used as it is. With no title but a push code, the
        // title becomes the display text of the matching PushCodeEnum, and if that lookup throws,
        // the error is logged and the title stays unset. With neither, the else branch sets a null
        // title.
        if (pushInfo.getTitle()==null && pushInfo.getPushCode()!=null) {
            try {
                pushTemplate.setTitle(PushCodeEnum.getByValue(pushInfo.getPushCode()).getDisplay());
            } catch (Exception e) {
                log.error("======翻译推送枚举为title失败======");
            }
        }else {
            pushTemplate.setTitle(pushInfo.getTitle());
        }

        return pushTemplate;
    }

    /**
     * Sends the pop-up template to every user of the app with no tag condition. It reads the
     * static credentials directly instead of going through GeTuiConfigure, and offline copies last
     * 86,400,000 ms, which is 24 hours.
     */
    public static IPushResult PushToApp(NotyPushInputVo notyPushInputVo) {
        IGtPush push = new IGtPush(Host, appKey, masterSecret);
        NotyPopLoadTemplate notyPopLoadTemplate = getNotyPopLoadTemplate(appId, appKey, notyPushInputVo);
        AppMessage message = new AppMessage();
        message.setData(notyPopLoadTemplate);
        message.setOffline(true);
        message.setOfflineExpireTime(1000 * 60 * 60 * 24); // 离线有效时间，单位为毫秒，可选

        List<String> appIdList = new ArrayList<>();  // 发送给app下的所有用户
        appIdList.add(appId);
        message.setAppIdList(appIdList);

        return push.pushMessageToApp(message);
    }

}
