package com.bratenix.core.http.model;

/**
 * 商城接口响应: {"code": ..., "msg": ..., "data": ...}.
 */
public class NewMallResponseModel<T> {

    private String code;

    private String msg;

    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
