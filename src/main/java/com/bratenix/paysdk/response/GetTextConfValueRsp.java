package com.bratenix.paysdk.response;

import com.bratenix.paysdk.base.ResponseBaseEntity;

/**
 * 文本配置的值.
 */
public class GetTextConfValueRsp extends ResponseBaseEntity {
    private String value;

    public String getValue() {
        return value;
    }
}
