package com.tormeria.framework.common;

/**
 * 替身：框架公共库的统一返回结果。
 * Stand-in for the maker's framework library class, which is not published.
 */
public class ResultInfo<T> {

    /** 返回码，见 ReturnCodeEnum */
    private int code;

    /** 返回信息 */
    private String message;

    /** 返回数据 */
    private T result;

    public ResultInfo() {
    }

    public ResultInfo(int code, String message, T result) {
        this.code = code;
        this.message = message;
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResultInfo{code=" + code + ", message='" + message + "', result=" + result + "}";
    }
}
