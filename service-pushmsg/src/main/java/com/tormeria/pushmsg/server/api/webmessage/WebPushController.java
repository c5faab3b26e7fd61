/*
 * Exposes three HTTP endpoints under /api/v1/webpush that hand web push requests to WebPushService
 * and wrap what it returns with returnSucceed from BaseController. A GET pushes a scan-login
 * notice to the channel named in the path. Two POST endpoints take a SystemPushInfoEntity body and
 * push it either to a caller-given channel or to one fixed broadcast channel.
 */
package com.tormeria.pushmsg.server.api.webmessage;

import com.tormeria.framework.api.BaseController;
import com.tormeria.framework.common.ResultInfo;
import com.tormeria.pushmsg.common.model.SystemPushInfoEntity;
import com.tormeria.pushmsg.server.enums.ReturnCodeEnum;
import com.tormeria.pushmsg.server.service.WebPushService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/v1/webpush")
@Api(tags = "web推送服务")
public class WebPushController extends BaseController {

    private static final Logger log= LoggerFactory.getLogger(WebPushController.class);

    /**
     * Fixed channel used by businesstoall, so every push through that endpoint goes to this one
     * shared channel.
     */
    private static String CHANNEL_TOALL="GO_EASY_PUSH_TO_ALL";

    @Autowired
    private WebPushService webPushService;

    @ApiOperation("app扫码登录 web推送")
    @GetMapping(value = "/scanlogin/{channel}")
    public ResultInfo scanlogin(@PathVariable(value = "channel",required = true) String channel){
        // The path channel goes both to the service and, unchanged, to returnSucceed alongside the
        // service result.
        return returnSucceed(channel,webPushService.scanLoginPush(channel));
    }

    @ApiOperation("goeasy推送，指定channel")
    @PostMapping(value = "/business")
    public ResultInfo business(@RequestParam("channel") String channel,
                               @RequestBody SystemPushInfoEntity pushInfo){
        log.info("==============开始进入web推送服务====推送channel为="+channel+"======================");
        // The channel comes from a query or form parameter while the push payload is read from the
        // JSON body.
        return returnSucceed(webPushService.businessPush(channel,pushInfo), ReturnCodeEnum.SUCCEED.getDisplay());
    }

    @ApiOperation("goeasy推送，全部推送")
    @PostMapping(value = "/businesstoall")
    public ResultInfo businesstoall(@RequestBody SystemPushInfoEntity pushInfo){
        // Same service call as business, but the channel is CHANNEL_TOALL rather than a request
        // parameter.
        return returnSucceed(webPushService.businessPush(CHANNEL_TOALL,pushInfo), ReturnCodeEnum.SUCCEED.getDisplay());
    }

}
