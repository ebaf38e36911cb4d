package com.bratenix.paysdk.request;

import com.bratenix.core.http.model.WalletReqBean;

/**
 * 查询文本配置 (GetTextConfValue.Req): the value stored under cacheKey.
 */
public class GetTextConfValueRequest extends WalletReqBean {
    private String cacheKey;

    public GetTextConfValueRequest(String terminalPhysicalNo, String application) {
        super(terminalPhysicalNo, application);
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }
}
