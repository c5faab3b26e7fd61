package com.tormeria.framework.api;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.pushmsg.server.enums.ReturnCodeEnum;

/**
 * 替身：框架公共库的控制器基类，统一构造返回结果。
 * Stand-in for the maker's framework library class, which is not published.
 */
public class BaseController {

    protected ResultInfo returnSucceed(String message) {
        return returnSucceed(null, message);
    }

    protected ResultInfo returnSucceed(Object data, String message) {
        return new ResultInfo<>(ReturnCodeEnum.SUCCEED.getValue(), message, data);
    }

    protected ResultInfo returnFailure(String message) {
        return new ResultInfo<>(ReturnCodeEnum.FAILURE.getValue(), message, null);
    }
}
