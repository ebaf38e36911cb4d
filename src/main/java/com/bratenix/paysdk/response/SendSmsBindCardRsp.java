package com.bratenix.paysdk.response;

import com.bratenix.paysdk.base.ResponseBaseEntity;

/**
 * 绑卡短信已发送.
 */
public class SendSmsBindCardRsp extends ResponseBaseEntity {
    private String cacheId;
    private String misc;

    public String getCacheId() {
        return cacheId;
    }

    public String getMisc() {
        return misc;
    }
}
