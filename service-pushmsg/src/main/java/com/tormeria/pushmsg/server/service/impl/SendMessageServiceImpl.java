/*
 * Sends text messages through the Aliyun SMS API and keeps records of successful sends. The client
 * is built once after injection from the configured key pair. Each sendMessage call makes one
 * request for all the given numbers; on the success code it stores one record per number and
 * answers the receipt id. Any other code, or a client exception, becomes a failure result with no
 * stored records. Record listing pages through the stored records and passes the validate-code
 * constant to the query.
 */
package com.tormeria.pushmsg.server.service.impl;

import com.aliyuncs.DefaultAcsClient;
import com.aliyuncs.IAcsClient;
import com.aliyuncs.dysmsapi.model.v20170525.SendSmsRequest;
import com.aliyuncs.dysmsapi.model.v20170525.SendSmsResponse;
import com.aliyuncs.exceptions.ClientException;
import com.aliyuncs.profile.DefaultProfile;
import com.tormeria.framework.common.PageResult;
import com.tormeria.framework.common.ResultInfo;
import com.tormeria.pushmsg.common.model.MessageRecordEntity;
import com.tormeria.pushmsg.server.common.Constants;
import com.tormeria.pushmsg.server.dao.MessageRecordMapper;
import com.tormeria.pushmsg.server.enums.ReturnCodeEnum;
import com.tormeria.pushmsg.server.service.SendMessageService;
import com.github.pagehelper.PageHelper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 阿里云短信发送及短信记录
 */
@Service
public class SendMessageServiceImpl implements SendMessageService {

    private static final Logger log = LoggerFactory.getLogger(SendMessageServiceImpl.class);

    @Autowired
    private MessageRecordMapper messageRecordMapper;

    /**
     * Injected from configuration along with the secret. init reads both, so they must be set
     * before the client is built.
     */
    @Value("${aliyun.sms.accessKeyId}")
    private String accessKeyId;

    @Value("${aliyun.sms.accessKeySecret}")
    private String accessKeySecret;

    @Value("${aliyun.sms.signName}")
    private String signName;

    /**
     * 短信接口域名
     */
    @Value("${aliyun.sms.domain}")
    private String domain;

    /**
     * Built once in init and shared by every sendMessage call.
     */
    private IAcsClient acsClient;

    /**
     * Runs after the fields are injected, so the key pair is already available here.
     */
    @PostConstruct
    public void init() {
        // The region string is fixed in code; only the keys come from configuration.
        acsClient = new DefaultAcsClient(DefaultProfile.getProfile("cn-hangzhou", accessKeyId, accessKeySecret));
    }

    @Override
    public ResultInfo sendMessage(String phoneNumbers, String templateCode, String templateParam) {
        SendSmsRequest request = new SendSmsRequest();
        // Points the request at the configured SMS domain.
        request.setSysEndpoint(domain);
        // The whole comma-separated string goes into one request, so all the numbers share one
        // response and one receipt id.
        request.setPhoneNumbers(phoneNumbers);
        request.setSignName(signName);
        request.setTemplateCode(templateCode);
        request.setTemplateParam(templateParam);
        SendSmsResponse response;
        try {
            response = acsClient.getAcsResponse(request);
        } catch (ClientException e) {
            log.error("======短信发送异常:" + e.getMessage() + "======");
            // The failure result carries the client exception's error message and no data.
            return new ResultInfo<>(ReturnCodeEnum.FAILURE.getValue(), e.getErrMsg(), null);
        }
        log.info("======短信发送结果:" + phoneNumbers + "==" + response.getCode() + "==" + response.getMessage() + "======");
        // Only this code stores records; every other code, including the business-limit code,
        // stores none.
        if (Constants.MSG_SUCCESS.equals(response.getCode())) {
            List<MessageRecordEntity> messageRecords = new ArrayList<>();
            // The split keeps surrounding whitespace. "138,139" gives two records, while "138,
            // 139" gives a second number with a leading space. A trailing comma adds no extra
            // record, because split drops trailing empty parts.
            for (String phone : phoneNumbers.split(",")) {
                MessageRecordEntity messageRecord = new MessageRecordEntity();
                messageRecord.setPhone(phone);
                messageRecord.setTemplateCode(templateCode);
                messageRecord.setTemplateParam(templateParam);
                messageRecord.setCode(response.getCode());
                messageRecord.setMessage(response.getMessage());
                messageRecord.setBizId(response.getBizId());
                messageRecords.add(messageRecord);
            }
            // All records go into one batch insert, with createTime left null on each of them.
            messageRecordMapper.batchInsertMessage(messageRecords);
            // The success result carries the receipt id as its data.
            return new ResultInfo<>(ReturnCodeEnum.SUCCEED.getValue(), ReturnCodeEnum.SUCCEED.getDisplay(), response.getBizId());
        }
        // The business-limit code gets a fixed message instead of the platform's own message.
        if (Constants.BUSINESS_LIMIT.equals(response.getCode())) {
            return new ResultInfo<>(ReturnCodeEnum.FAILURE.getValue(), Constants.BUSINESS_LIMIT_MSG, null);
        }
        // Any other code passes the platform's own message through.
        return new ResultInfo<>(ReturnCodeEnum.FAILURE.getValue(), response.getMessage(), null);
    }

    @Override
    public PageResult<MessageRecordEntity> getShortMessageList(int page, int size, String searchParam,
                                                               LocalDate startTime, LocalDate endTime) {
        // startPage must stay directly before the query it pages.
        PageHelper.startPage(page, size);
        // The validate-code constant lets the query leave those messages out, as the interface
        // documents; searchParam and the dates pass through unchanged.
        return new PageResult<>(messageRecordMapper.getShortMessageList(searchParam, startTime, endTime, Constants.VALIDATE_MSG));
    }
}
