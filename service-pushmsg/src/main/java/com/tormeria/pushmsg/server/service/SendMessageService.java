package com.tormeria.pushmsg.server.service;

import com.tormeria.framework.common.PageResult;
import com.tormeria.framework.common.ResultInfo;
import com.tormeria.pushmsg.common.model.MessageRecordEntity;

import java.time.LocalDate;

/**
 * 短信服务
 */
public interface SendMessageService {

    /**
     * 通过阿里云发送短信，成功后按号码保存发送记录
     * @param phoneNumbers 手机号，多个用逗号分隔
     * @param templateCode 短信模板编号
     * @param templateParam 模板参数JSON
     */
    ResultInfo sendMessage(String phoneNumbers, String templateCode, String templateParam);

    /**
     * 分页查询短信记录，不含验证码短信
     */
    PageResult<MessageRecordEntity> getShortMessageList(int page, int size, String searchParam,
                                                        LocalDate startTime, LocalDate endTime);
}
