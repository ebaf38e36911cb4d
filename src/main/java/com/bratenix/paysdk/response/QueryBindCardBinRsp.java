package com.bratenix.paysdk.response;

import com.bratenix.paysdk.base.ResponseBaseEntity;

/**
 * 卡bin: the bank and card type, and sentFields (which of the holder's details the bank needs, one flag per place).
 */
public class QueryBindCardBinRsp extends ResponseBaseEntity {
    private String tractId;
    private String cardType;
    private String bankNo;
    private String bankName;
    private String sentFields;

    public String getTractId() {
        return tractId;
    }

    public String getCardType() {
        return cardType;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getSentFields() {
        return sentFields;
    }
}
