package com.bratenix.paysdk.response;

import com.bratenix.paysdk.base.ResponseBaseEntity;

/**
 * 实名信息.
 */
public class UserRealNameInfoRsp extends ResponseBaseEntity {
    private String customName;
    private String certNo;

    public String getCustomName() {
        return customName;
    }

    public String getCertNo() {
        return certNo;
    }
}
