/*
 * Implements WXPushmsgClient directly rather than through a factory, so no failure cause is
 * available and a fixed failure is returned.
 */
package com.tormeria.pushmsg.client.error;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.pushmsg.server.enums.ReturnCodeEnum;
import com.tormeria.pushmsg.client.WXPushmsgClient;
import com.tormeria.pushmsg.common.model.WXPushLabelEntity;

import org.springframework.stereotype.Component;

/**
 * 默认处理
 */
@Component
public class WXPushmsgError implements WXPushmsgClient {

    @Override
    public ResultInfo WXConsultationTemplate(WXPushLabelEntity pushLabelEntity) {
        // The message is the display text of FAILURE.
        return this.returnFailure(ReturnCodeEnum.FAILURE.getDisplay());
    }

    /**
     * Builds a result with the FAILURE code, the given message and null data. It is protected, so
     * subclasses can reuse it.
     */
    protected ResultInfo returnFailure(String message) {
        ResultInfo resultInfo = new ResultInfo(ReturnCodeEnum.FAILURE.getValue(), message, null);
        return resultInfo;
    }


}
