/*
 * Exposes two HTTP endpoints under /api/v1/wxpushmsg that hand the work to WXPushmsgService and
 * wrap the string it returns in a success ResultInfo through the inherited returnSucceed. GET
 * /pushmsg takes no input. POST /consultationtemplate binds the JSON body to a WXPushLabelEntity
 * and passes it to the service unchanged. The controller keeps no state of its own beyond the
 * injected service.
 */
package com.tormeria.pushmsg.server.api.wxpushmsg;

import com.tormeria.framework.api.BaseController;
import com.tormeria.framework.common.ResultInfo;
import com.tormeria.pushmsg.common.model.WXPushLabelEntity;
import com.tormeria.pushmsg.server.service.WXPushmsgService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 微信公众号推送 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/api/v1/wxpushmsg")
@Api(tags = "微信公众号推送")
public class WXPushmsgController extends BaseController {
   private static final Logger log = LoggerFactory.getLogger(WXPushmsgController.class);

   /**
    * Injected by Spring field injection and shared by both endpoints.
    */
   @Autowired
   private WXPushmsgService wxPushmsgService;

    /**
     * 调用微信推送接口
     */
     @GetMapping(value="/pushmsg")
     @ApiOperation("微信公众号数据日报推送")
     public ResultInfo WXMessageTemplate(){
         // Takes no input, so the daily report's content comes entirely from the service.
         String wxMessageTemplate = wxPushmsgService.WXMessageTemplate();
         // The returned string is not checked here, so the response reports success unless the
         // service call throws.
         return returnSucceed(wxMessageTemplate,"微信公众号数据日报推送成功");
     }
    @PostMapping(value="/consultationtemplate")
    @ApiOperation("微信公众号会诊推送")
    public ResultInfo WXConsultationTemplate(@RequestBody WXPushLabelEntity pushLabelEntity){
        // The service's result string is returned as the data, with a fixed success message.
        String consultationTemplate = wxPushmsgService.WXConsultationTemplate( pushLabelEntity);
        return returnSucceed(consultationTemplate,"微信公众号会诊推送成功");
    }

}
