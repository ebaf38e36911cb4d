package com.bratenix.paysdk.response;

import com.bratenix.paysdk.base.ResponseBaseEntity;

/**
 * 支付结果: riskRemark 1 asks for an SMS check, 2 for a face check.
 */
public class PayGenerateRsp extends ResponseBaseEntity {
    private int riskRemark;

    public int getRiskRemark() {
        return riskRemark;
    }
}
