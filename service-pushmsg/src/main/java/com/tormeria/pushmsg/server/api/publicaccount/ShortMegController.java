/*
 * Serves a GET endpoint that pages through stored SMS message records. The records can be filtered
 * by an optional free-text search value and an optional date range. The controller only converts
 * the optional date strings into LocalDate values and passes everything to SendMessageService. It
 * then wraps the page it gets back in a success result through the inherited returnSucceed helper.
 */
package com.tormeria.pushmsg.server.api.publicaccount;

import com.tormeria.framework.api.BaseController;
import com.tormeria.framework.common.PageResult;
import com.tormeria.framework.common.ResultInfo;
import com.tormeria.pushmsg.common.model.MessageRecordEntity;
import com.tormeria.pushmsg.server.enums.ReturnCodeEnum;
import com.tormeria.pushmsg.server.service.SendMessageService;

import io.swagger.annotations.Api;

import java.time.LocalDate;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "短信记录查询接口")
@RequestMapping(value = "/api/v1/shortmsg_record")
public class ShortMegController extends BaseController {

    @Autowired
    private SendMessageService sendMessageService;

    /**
     * 按搜索条件和时间分页查询短信列表
     */
    @GetMapping("/get_short_message_list")
    public ResultInfo getShortMessageList(
            @RequestParam(value = "searchParam", required = false) String searchParam,
            @RequestParam(value = "startTime", required = false) String startTime,
            @RequestParam(value = "endTime", required = false) String endTime,
            @RequestParam(value = "page") int page,
            @RequestParam(value = "size") int size
    ) {
        // Each bound stays null when its parameter is absent, so the service receives null for an
        // open end. A value that is present must be an ISO yyyy-MM-dd date. Anything else,
        // including an empty string, makes LocalDate.parse throw DateTimeParseException before the
        // service is called.
        LocalDate start = null, end = null;
        if (startTime != null) {
            start = LocalDate.parse(startTime);
        }
        if (endTime != null) {
            end = LocalDate.parse(endTime);
        }
        // This method passes page and size through without checking them, and searchParam may be
        // null.
        PageResult<MessageRecordEntity> pageResult = sendMessageService.getShortMessageList(page, size, searchParam, start, end);
        return returnSucceed(pageResult, ReturnCodeEnum.SUCCEED.getDisplay());
    }
}
