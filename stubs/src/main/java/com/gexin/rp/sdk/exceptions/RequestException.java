package com.gexin.rp.sdk.exceptions;

/**
 * 替身：个推服务端 SDK（任何可用的仓库都不提供）的请求异常，带可用于重发的请求id。
 * Stand-in for the GeTui server SDK's request exception.
 */
public class RequestException extends RuntimeException {

    private String requestId;

    public RequestException(String requestId, String message) {
        super(message);
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }
}
