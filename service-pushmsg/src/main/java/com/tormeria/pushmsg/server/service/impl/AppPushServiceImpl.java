/*
 * Implements the app push service on two mappers: one for device records keyed by user id plus
 * user type, and one for push records. Saving a device gives a client id to its newest user by
 * invalidating any other user's valid record that holds it. Pushing to one user requires that
 * user's valid record; it calls the push utility and then stores the record with the app type. The
 * record lists, counts and read marks filter on the valid status and the app type, while the web
 * list filters on the web type. Paged queries call PageHelper.startPage right before the mapper
 * query.
 */
package com.tormeria.pushmsg.server.service.impl;

import com.tormeria.framework.common.PageResult;
import com.tormeria.pushmsg.common.model.SystemPushInfoEntity;
import com.tormeria.pushmsg.common.model.UserDevicesRecordEntity;
import com.tormeria.pushmsg.server.common.Constants;
import com.tormeria.pushmsg.server.dao.SystemPushInfoMapper;
import com.tormeria.pushmsg.server.dao.UserDevicesRecordMapper;
import com.tormeria.pushmsg.server.model.PushTemplate;
import com.tormeria.pushmsg.server.service.AppPushService;
import com.tormeria.pushmsg.server.utils.GeTuiPushUtils;
import com.gexin.rp.sdk.base.IPushResult;
import com.gexin.rp.sdk.base.IQueryResult;
import com.github.pagehelper.PageHelper;

import java.time.LocalDate;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * app推送：用户设备、个推推送及推送记录
 */
@Service
public class AppPushServiceImpl implements AppPushService {

    private static final Logger log = LoggerFactory.getLogger(AppPushServiceImpl.class);

    /** 记录状态：有效 */
    private static final Integer STATUS_VALID = 1;

    /** 记录状态：失效或已删除 */
    private static final Integer STATUS_INVALID = 0;

    /**
     * Reads and writes device records by user, by client id and by primary key.
     */
    @Autowired
    private UserDevicesRecordMapper userDevicesRecordMapper;

    @Autowired
    private SystemPushInfoMapper systemPushInfoMapper;

    /**
     * 每个用户（用户id+用户类型）一条设备记录；同一clientId只对一个用户有效，其他用户名下的停用
     */
    @Override
    public int saveUserDevicesRecord(UserDevicesRecordEntity userDevicesRecord) {
        // Finds the user, if any, for whom this client id is currently valid, before the caller's
        // own record is touched.
        UserDevicesRecordEntity cidDevice = userDevicesRecordMapper.getUserDeviceByCid(userDevicesRecord.getClientId(), STATUS_VALID);
        // A match that belongs to the same user id and user type is left as it is. For example, if
        // client id cid-A is valid for user 7 type 1 and is now saved for user 9 type 1, user 7's
        // record becomes invalid.
        if (cidDevice != null && !(cidDevice.getUserId().equals(userDevicesRecord.getUserId())
                && cidDevice.getUserType().equals(userDevicesRecord.getUserType()))) {
            log.info("======clientId已绑定用户" + cidDevice.getUserId() + "，停用该设备======");
            // A new entity holding only the primary key and the invalid status is passed, rather
            // than cidDevice itself.
            UserDevicesRecordEntity disabled = new UserDevicesRecordEntity();
            disabled.setId(cidDevice.getId());
            disabled.setStatus(STATUS_INVALID);
            userDevicesRecordMapper.updateByPrimaryKeySelective(disabled);
        }
        // Set before both the update and the insert, so the saved record ends up valid even if it
        // was invalid before.
        userDevicesRecord.setStatus(STATUS_VALID);
        UserDevicesRecordEntity userDevice = userDevicesRecordMapper.getUserDeviceByUserId(userDevicesRecord.getUserId(),
                userDevicesRecord.getUserType());
        // An existing record for this user is overwritten in place with the caller's fields under
        // its own id, which keeps one record per user. The caller's entity receives that id.
        if (userDevice != null) {
            userDevicesRecord.setId(userDevice.getId());
            return userDevicesRecordMapper.updateByPrimaryKeySelective(userDevicesRecord);
        }
        // With no record for this user yet, a new one is inserted; the affected row count is
        // returned.
        return userDevicesRecordMapper.insertSelective(userDevicesRecord);
    }

    @Override
    public IQueryResult addTagToClientId(String clientId, List<String> tagList) {
        return GeTuiPushUtils.setTagToClientId(clientId, tagList);
    }

    @Override
    public IPushResult pushMessageToSomeone(SystemPushInfoEntity pushInfo) {
        // A device record that exists but holds status 0, for example after another user took the
        // client id, counts as no device. In that case nothing is pushed or stored.
        UserDevicesRecordEntity userDevice = userDevicesRecordMapper.getUserDeviceByUserId(pushInfo.getUserId(), pushInfo.getUserType());
        if (userDevice == null || !STATUS_VALID.equals(userDevice.getStatus())) {
            log.info("======用户" + pushInfo.getUserId() + "没有可推送的设备======");
            return null;
        }
        // The push is sent before the record is stored, and the record is inserted whatever the
        // push result holds. An exception from the push leaves nothing stored.
        IPushResult iPushResult = GeTuiPushUtils.pushToOne(userDevice.getClientId(), userDevice.getPlatform(), pushInfo);
        // Overwrites any type the caller set, so records stored from here always carry the app
        // type that the app list and count queries filter on. The caller's object is changed as
        // well.
        pushInfo.setType(Constants.APP_PUSH_TYPE);
        systemPushInfoMapper.insertSelective(pushInfo);
        return iPushResult;
    }

    @Override
    public IPushResult pushMessageToAll(List<String> tagList, SystemPushInfoEntity pushInfo) {
        // Unlike pushMessageToSomeone, there is no device check. The record is stored with the app
        // type after the group push.
        IPushResult iPushResult = GeTuiPushUtils.pushToAll(tagList, pushInfo);
        pushInfo.setType(Constants.APP_PUSH_TYPE);
        systemPushInfoMapper.insertSelective(pushInfo);
        return iPushResult;
    }

    @Override
    public UserDevicesRecordEntity getUserDevice(Long userId, Integer userType) {
        return userDevicesRecordMapper.getUserDeviceByUserId(userId, userType);
    }

    @Override
    public PageResult<PushTemplate> getMessageRecordList(Long userId, Integer userType, String pushType, int page, int size) {
        // PageHelper applies the page to the next query run on this thread, so startPage must stay
        // directly before the mapper call. With page 2 and size 10 the result is rows 11 to 20 of
        // the matching app records.
        PageHelper.startPage(page, size);
        return new PageResult<>(systemPushInfoMapper.getMessageRecordList(userId, userType, pushType, STATUS_VALID,
                Constants.APP_PUSH_TYPE));
    }

    @Override
    public Long getMessageUnreadNum(Long userId, Integer userType, String pushType) {
        // Counts only records that are unread, valid and of the app type.
        return systemPushInfoMapper.getMessageUnreadNum(userId, userType, pushType, Constants.MSG_NOT_READ, STATUS_VALID,
                Constants.APP_PUSH_TYPE);
    }

    @Override
    public void batchUpdateMessageIsRead(Long userId, Integer userType, String pushType) {
        // Uses the same filters as getMessageUnreadNum: user, push type, valid status and app
        // type.
        systemPushInfoMapper.batchUpdateMessageIsRead(userId, userType, pushType, Constants.MSG_IS_READ, STATUS_VALID,
                Constants.APP_PUSH_TYPE);
    }

    @Override
    public int updateMessageIsRead(String pushKey) {
        // Keyed by push key alone, with no user or type check; returns the affected row count.
        return systemPushInfoMapper.updateMessageIsRead(pushKey, Constants.MSG_IS_READ);
    }

    @Override
    public int deletePushMessage(String pushKey) {
        // Passes the valid status along with the push key; returns the affected row count.
        return systemPushInfoMapper.deletePushMessage(pushKey, STATUS_VALID);
    }

    @Override
    public PageResult<PushTemplate> getPushMessageList(Long userId, Integer userType, LocalDate startTime, LocalDate endTime,
                                                       int page, int size) {
        // Filters on the web type and passes no status, unlike the app list; the dates are passed
        // on unchanged, including nulls.
        PageHelper.startPage(page, size);
        return new PageResult<>(systemPushInfoMapper.getPushMessageList(userId, userType, startTime, endTime,
                Constants.WEB_PUSH_TYPE));
    }

    @Override
    public List<PushTemplate> getUnreadMessageAll(Long userId, Integer userType) {
        // There is no startPage here, so the whole unread set comes back in one list.
        return systemPushInfoMapper.getUnreadMessageAll(userId, userType, Constants.MSG_NOT_READ, STATUS_VALID,
                Constants.APP_PUSH_TYPE);
    }
}
