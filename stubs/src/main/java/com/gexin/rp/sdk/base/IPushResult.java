package com.gexin.rp.sdk.base;

import java.util.Map;

/**
 * 替身：个推服务端 SDK（任何可用的仓库都不提供）的应答。
 * Stand-in for the GeTui server SDK's response type.
 */
public interface IPushResult {

    Map<String, Object> getResponse();
}
