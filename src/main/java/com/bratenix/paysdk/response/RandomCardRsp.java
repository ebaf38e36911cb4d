package com.bratenix.paysdk.response;

import com.bratenix.paysdk.base.ResponseBaseEntity;

/**
 * 随机一张已绑银行卡 (its number, which the user must type to reset the pay password).
 */
public class RandomCardRsp extends ResponseBaseEntity {
    private String cardNo;

    public String getCardNo() {
        return cardNo;
    }
}
