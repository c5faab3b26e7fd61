/*
 * Declares the MyBatis mapper for push messages, covering primary-key CRUD, per-user paged lists,
 * read-state updates, deletion by push key and unread lookups. Most queries filter on the same
 * group of user id, user type, push type, status and numeric type. Read-state arguments take
 * values such as Constants.MSG_NOT_READ (0) and MSG_IS_READ (1). The two Page-returning queries
 * are paged by PageHelper only when a page was started on the calling thread before the call.
 */
package com.tormeria.pushmsg.server.dao;

import com.tormeria.pushmsg.common.model.SystemPushInfoEntity;
import com.tormeria.pushmsg.server.model.PushTemplate;
import com.github.pagehelper.Page;

import java.time.LocalDate;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SystemPushInfoMapper {
    int insert(SystemPushInfoEntity record);

    int insertSelective(SystemPushInfoEntity record);

    SystemPushInfoEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SystemPushInfoEntity record);

    int updateByPrimaryKey(SystemPushInfoEntity record);

    Page<PushTemplate> getMessageRecordList(@Param("userId")Long uid,@Param("userType")Integer userType,
                                                    @Param("pushType")String pushType,@Param("status")Integer status,
                                                       @Param("type")Integer type);

    /**
     * Returns void, so callers cannot learn how many rows changed, unlike updateMessageIsRead,
     * which returns a count.
     */
    void batchUpdateMessageIsRead(@Param("userId")Long uid, @Param("userType")Integer userType,@Param("pushType")String pushType,
                                  @Param("isRead")Integer isRead,@Param("status")Integer status,@Param("type")Integer type);

    int updateMessageIsRead(@Param("pushKey")String pushKey,@Param("isRead")Integer isRead);

    /**
     * Takes a status together with the key; the returned count shows whether any row matched.
     */
    int deletePushMessage(@Param("pushKey")String pushKey,@Param("status")Integer status);

    /**
     * Filters by a date range instead of push type and status, and returns a Page like
     * getMessageRecordList.
     */
    Page<PushTemplate> getPushMessageList(@Param("userId")Long uid, @Param("userType")Integer userType,
                                                  @Param("startTime")LocalDate startTime, @Param("endTime")LocalDate endTime,
                                                  @Param("type")Integer type);

    Long getMessageUnreadNum(@Param("userId")Long userId,@Param("userType")Integer userType,
                                 @Param("pushType")String pushType,@Param("isRead")Integer isRead,
                                 @Param("status")Integer status,@Param("type")Integer type);

    /**
     * This status is a primitive int, so null cannot be passed; results come back as a plain List,
     * not a Page.
     */
    List<PushTemplate> getUnreadMessageAll(@Param("userId")Long userId,@Param("userType")Integer userType,
                                                 @Param("isRead")Integer isRead,@Param("status")int status,
                                                 @Param("type")Integer type);
}
