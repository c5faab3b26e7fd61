/*
 * Declares the MyBatis mapper for user device records: primary-key CRUD plus two single-row
 * lookups, one by client id and status, one by user id and user type.
 */
package com.tormeria.pushmsg.server.dao;

import com.tormeria.pushmsg.common.model.UserDevicesRecordEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface UserDevicesRecordMapper {
    int insert(UserDevicesRecordEntity record);

    int insertSelective(UserDevicesRecordEntity record);

    UserDevicesRecordEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(UserDevicesRecordEntity record);

    int updateByPrimaryKey(UserDevicesRecordEntity record);

    /**
     * Returns one entity, so MyBatis throws TooManyResultsException if more than one row matches,
     * and returns null if none does.
     */
    UserDevicesRecordEntity getUserDeviceByCid(@Param("clientId")String clientId,@Param("status")Integer status);

    UserDevicesRecordEntity getUserDeviceByUserId(@Param("userId")Long userId,@Param("userType")Integer userType);

}
