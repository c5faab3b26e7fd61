/*
 * Declares the app push operations: saving a user's device, tagging a push client id, pushing to
 * one user or to a tag group with a saved record, and reading, counting, marking and deleting
 * saved records. Users are identified throughout by user id plus user type. Single records are
 * identified by push key.
 */
package com.tormeria.pushmsg.server.service;

import com.tormeria.framework.common.PageResult;
import com.tormeria.pushmsg.common.model.SystemPushInfoEntity;
import com.tormeria.pushmsg.common.model.UserDevicesRecordEntity;
import com.tormeria.pushmsg.server.model.PushTemplate;
import com.gexin.rp.sdk.base.IPushResult;
import com.gexin.rp.sdk.base.IQueryResult;

import java.time.LocalDate;
import java.util.List;

/**
 * app推送服务
 */
public interface AppPushService {

    /**
     * 保存用户设备，已存在则更新
     * @return 受影响的行数
     */
    int saveUserDevicesRecord(UserDevicesRecordEntity userDevicesRecord);

    /**
     * 给clientId添加标签
     */
    IQueryResult addTagToClientId(String clientId, List<String> tagList);

    /**
     * 推送给用户当前设备并保存推送记录
     * @return 用户无设备时返回null
     */
    IPushResult pushMessageToSomeone(SystemPushInfoEntity pushInfo);

    /**
     * 按标签群推并保存推送记录
     */
    IPushResult pushMessageToAll(List<String> tagList, SystemPushInfoEntity pushInfo);

    /**
     * Returns the user's device record whatever its status, as last stored by
     * saveUserDevicesRecord.
     */
    UserDevicesRecordEntity getUserDevice(Long userId, Integer userType);

    /**
     * 分页查询用户的app推送记录，新的在前
     */
    PageResult<PushTemplate> getMessageRecordList(Long userId, Integer userType, String pushType, int page, int size);

    /**
     * Counts the user's unread app records for the given push type. batchUpdateMessageIsRead takes
     * the same filters.
     */
    Long getMessageUnreadNum(Long userId, Integer userType, String pushType);

    void batchUpdateMessageIsRead(Long userId, Integer userType, String pushType);

    /**
     * @return 受影响的行数
     */
    int updateMessageIsRead(String pushKey);

    /**
     * @return 受影响的行数
     */
    int deletePushMessage(String pushKey);

    /**
     * 分页查询用户的web通知，可按日期筛选
     */
    PageResult<PushTemplate> getPushMessageList(Long userId, Integer userType, LocalDate startTime, LocalDate endTime,
                                                int page, int size);

    /**
     * Returns every unread, valid app record for the user in one list, without paging.
     */
    List<PushTemplate> getUnreadMessageAll(Long userId, Integer userType);
}
