/*
 * Builds WeChat official-account template messages and sends them through WXPublicUtil, using the
 * appId and appSecret read from the hospital config with id 0 on every call. WXMessageTemplate
 * fills a daily-report template with fixed text and today's date, asks WXPublicUtil for the
 * openids behind labelName, and sends one copy to each openid. WXConsultationTemplate runs for
 * each message taken from the RabbitMQ queue, fills the consultation template from that message's
 * fields, and sends it to the one openid the message carries. Both paths serialize with fastjson,
 * re-encode the JSON text the same way, and pass restTemplate and redisClient on to WXPublicUtil.
 */
package com.tormeria.pushmsg.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.tormeria.cache.client.RedisClient;
import com.tormeria.framework.common.ResultInfo;
import com.tormeria.hospital.client.HospitalConfigClient;
import com.tormeria.hospital.common.model.HospitalConfigEntity;
import com.tormeria.pushmsg.common.model.WXPushContentEntity;
import com.tormeria.pushmsg.common.model.WXPushDataEntity;
import com.tormeria.pushmsg.common.model.WXPushLabelEntity;
import com.tormeria.pushmsg.common.model.WXPushTemplateEntity;
import com.tormeria.pushmsg.server.service.WXPushmsgService;
import com.tormeria.pushmsg.server.utils.WXPublicUtil;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service
public class WXPushmsgImpl implements WXPushmsgService {
    private static final Logger log = LoggerFactory.getLogger(WXPushmsgImpl.class);//日志

    /**
     * Passed to WXPublicUtil on every send together with redisClient; this class makes no HTTP
     * call of its own.
     */
    @Autowired
    private RestTemplate restTemplate;

    @Autowired
    private RedisClient redisClient;

    @Autowired
    HospitalConfigClient hospitalConfigClient;

    /**
     * 数据日报消息模板id
     */
    @Value("${web.data.daily.id}")
    private String DATA_DAILY_ID;

    /**
     * Template id for consultation notices, read from web.consultation.notice.id and used only by
     * WXConsultationTemplate.
     */
    @Value("${web.consultation.notice.id}")
    private String CONSULTAION_NOTICE;

    /**
     * 标签名称
     */
    private static String labelName = "管理员";

    /**
     * 数据日报微信模板消息推送，按标签向多个用户推送
     * @return 返回null
     */
    @Override
    public String WXMessageTemplate() {
        // Config is fetched for hospital id 0 on each call; if the result holds no entity,
        // getAppId below throws NullPointerException before any message is built.
        ResultInfo<HospitalConfigEntity> hospitalConfigResultInfo = hospitalConfigClient.getConfigByHospitalId(0L);
        log.info("得到hospitalConfigResultInfo" + hospitalConfigResultInfo.toString());
        HospitalConfigEntity hospitalConfigEntity = hospitalConfigResultInfo.getResult();
        String appId = hospitalConfigEntity.getAppId();
        String appSecret = hospitalConfigEntity.getAppSecret();
        log.info("定时推送数据");
        log.info(appId);
        WXPushTemplateEntity templateEntity = new WXPushTemplateEntity();

        // Every daily-report message opens this same fixed page, whoever the recipient is.
        templateEntity.setUrl("https://portal.example");
        templateEntity.setTemplate_id(DATA_DAILY_ID);

        /**
         * 头部信息
         */
        WXPushContentEntity first = new WXPushContentEntity();
        first.setValue("您好，今日数据日报已生成");
        first.setColor("#000000");

        /**
         * keyword1
         */
        WXPushContentEntity keyword1 = new WXPushContentEntity();
        // The formatter uses the JVM default time zone, so keyword1 shows the server's current day
        // as a four-digit year, month and day joined by hyphens.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String format1 = format.format(new Date());
        keyword1.setValue(format1);
        keyword1.setColor("#000000");

        /**
         * keyword2
         */
        WXPushContentEntity keyword2 = new WXPushContentEntity();
        keyword2.setValue("当日诊疗次数、省市诊疗排行、过审医生数、医生收入等数据统计。");
        keyword2.setColor("#000000");

        /**
         * 尾部信息
         */
        WXPushContentEntity remark = new WXPushContentEntity();
        remark.setValue("点击进入查看报告详情，感谢您的使用。");
        remark.setColor("#3576E0");

        WXPushDataEntity data = new WXPushDataEntity();
        data.setFirst(first);
        data.setKeyword1(keyword1);
        data.setKeyword2(keyword2);
        data.setRemark(remark);

        templateEntity.setData(data);
        log.info("得到模板消息" + templateEntity.toString());

        // labelName is assigned only at its declaration and is never changed in this class, so
        // this branch runs on every call.
        if (labelName != null) {
            // The returned text is parsed as a JSON array of strings, and each string is taken as
            // one recipient openid.
            String tabelUser = WXPublicUtil.access_Token(restTemplate, redisClient, appId, appSecret, labelName);
            List<String> LabelOpenId = JSON.parseArray(tabelUser, String.class);
            log.info("得到消息" + LabelOpenId.toString());
            // One templateEntity is reused for all recipients. touser must be set before
            // serializing, because each JSON string is a snapshot of the entity at that moment.
            // With three openids, three sends go out that differ only in touser.
            for (String openid : LabelOpenId) {
                templateEntity.setTouser(openid);
                String pushContent = JSON.toJSONString(templateEntity);
                try {
                    // The UTF-8 bytes are read back one char per byte through ISO-8859-1, so the
                    // string handed on holds the raw UTF-8 byte values. If the charset lookup
                    // fails, pushContent keeps the plain JSON and the send still happens.
                    pushContent = new String(pushContent.getBytes("UTF-8"), "ISO-8859-1");
                } catch (UnsupportedEncodingException e) {
                    log.error("微信公众号推送内容：" + e.getMessage());
                }
                log.info("推送消息" + appId + "+++++++++" + pushContent);
                // Each send's result is only logged. The loop goes on regardless, and the method's
                // return value does not depend on it.
                String token = WXPublicUtil.accessToken(restTemplate, redisClient, appId, appSecret, pushContent);
                log.info("推送完成" + token);
            }
        }
        return null;
    }

    /**
     * 监听消息队列，进行会诊通知微信模板消息推送
     * @param pushLabelEntity pushLabelEntity
     * @return openid为空时返回null，否则返回推送结果
     */
    @RabbitListener(queues = "queue_weixin_push_message")
    @Override
    public String WXConsultationTemplate(WXPushLabelEntity pushLabelEntity){
        // Reads appId and appSecret in the same way as WXMessageTemplate, once per queue message,
        // even when the message has no openid.
        ResultInfo<HospitalConfigEntity> hospitalConfigResultInfo = hospitalConfigClient.getConfigByHospitalId(0L);
        HospitalConfigEntity hospitalConfigEntity = hospitalConfigResultInfo.getResult();
        String appId = hospitalConfigEntity.getAppId();
        String appSecret = hospitalConfigEntity.getAppSecret();
        WXPushTemplateEntity templateEntity = new WXPushTemplateEntity();

        // The link and the title, expert and patient values come straight from the queue message;
        // null fields go into the template as they are.
        templateEntity.setUrl(pushLabelEntity.getJumpUrl());
        templateEntity.setTemplate_id(CONSULTAION_NOTICE);

        /**
         * 头部信息
         */
        WXPushContentEntity first = new WXPushContentEntity();
        first.setValue(pushLabelEntity.getTitle());
        first.setColor("#000000");

        /**
         * keyword1
         */
        WXPushContentEntity keyword1 = new WXPushContentEntity();
        keyword1.setValue(pushLabelEntity.getExpertsName());
        keyword1.setColor("#000000");

        /**
         * keyword2
         */
        WXPushContentEntity keyword2 = new WXPushContentEntity();
        keyword2.setValue(pushLabelEntity.getPatientName());
        keyword2.setColor("#000000");

        /**
         * 尾部信息
         */
        WXPushContentEntity remark = new WXPushContentEntity();
        remark.setValue("点击进入查看详情，感谢您的使用");
        remark.setColor("#000000");

        WXPushDataEntity data = new WXPushDataEntity();
        data.setFirst(first);
        data.setKeyword1(keyword1);
        data.setKeyword2(keyword2);
        data.setRemark(remark);

        templateEntity.setData(data);

        // Only a null openid skips the send; an empty string is still passed to WXPublicUtil.
        if (pushLabelEntity.getOpenid() != null) {
            templateEntity.setTouser(pushLabelEntity.getOpenid());
            String pushContent = JSON.toJSONString(templateEntity);
            try {
                pushContent = new String(pushContent.getBytes("UTF-8"), "ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                log.error("微信公众号推送内容：" + e.getMessage());
            }
            // Uses the same re-encoding as the daily-report path. The WXPublicUtil result becomes
            // the listener's return value.
            return WXPublicUtil.accessToken(restTemplate, redisClient, appId, appSecret, pushContent);
        }
        return null;
    }
}
