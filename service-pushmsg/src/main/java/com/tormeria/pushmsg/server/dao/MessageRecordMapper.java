/*
 * Declares the MyBatis mapper for SMS message records. It offers single-row insert, lookup and
 * update by primary key, a batch insert, and a paged search by text and date range. Method and
 * @Param names must match the mapped statements MyBatis binds them to.
 */
package com.tormeria.pushmsg.server.dao;

import com.tormeria.pushmsg.common.model.MessageRecordEntity;
import com.github.pagehelper.Page;

import java.time.LocalDate;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MessageRecordMapper {
    int insert(MessageRecordEntity record);

    int insertSelective(MessageRecordEntity record);

    /**
     * Returns null when no row has the given id.
     */
    MessageRecordEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(MessageRecordEntity record);

    int updateByPrimaryKey(MessageRecordEntity record);

    /**
     * @param messageRecordEntities
     * @return 插入短信保存记录
     */
    int batchInsertMessage(List<MessageRecordEntity> messageRecordEntities);

    /**
     * @param searchParam
     * @param startTime
     * @param endTime
     * @param validateMsg
     * @return 分页获取日志内容
     */
    Page<MessageRecordEntity> getShortMessageList(@Param("searchParam") String searchParam,
                                                  @Param("startTime") LocalDate startTime, @Param("endTime") LocalDate endTime,
                                                  @Param("validateMsg") String validateMsg);

}
