package com.bratenix.paysdk.response.entity;

import java.io.Serializable;

/**
 * 已绑银行卡. transFields: one flag per place, [2] 短信, [3] CVN2, [4] 有效期.
 */
public class CardInfos implements Serializable {
    private int isSupport; // 1 可用
    private String supportExplain;
    private String cardNo;
    private String bankName;
    private String expireDate;
    private String bankNo;
    private String mobile;
    private String cacheId;
    private String tractId;
    private String cardType;
    private String transFields;
    private String accountType;

    public int getIsSupport() {
        return isSupport;
    }

    public String getSupportExplain() {
        return supportExplain;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCacheId() {
        return cacheId;
    }

    public String getTractId() {
        return tractId;
    }

    public String getCardType() {
        return cardType;
    }

    public String getTransFields() {
        return transFields;
    }

    public String getAccountType() {
        return accountType;
    }
}
