package com.bratenix.paysdk.base;

import java.io.Serializable;

/**
 * 响应基类: the gateway's answer code ("0000000" for success) and its description.
 */
public class ResponseBaseEntity implements Serializable {
    private String respCode;
    private String respDesc;

    public String getRespCode() {
        return respCode;
    }

    public String getRespDesc() {
        return respDesc;
    }
}
