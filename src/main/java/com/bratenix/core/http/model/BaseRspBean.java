package com.bratenix.core.http.model;

import java.io.Serializable;

/**
 * 响应基类: the reply's code and description, and the whole decrypted JSON as body for typed
 * parsing later.
 */
public class BaseRspBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String respCode;

    public String respDesc;

    public String body;

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getRespDesc() {
        return respDesc;
    }

    public void setRespDesc(String respDesc) {
        this.respDesc = respDesc;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return "BaseRspBean [respCode=" + respCode + ", respDesc=" + respDesc + "]";
    }
}
