package com.bratenix.paysdk.response.entity;

import java.io.Serializable;

/**
 * 一笔扣款: where the amount (分) is paid from.
 */
public class PayInfo implements Serializable {
    private String tractId;
    private String cacheId;
    private String payType; // 0 付卡, 1 银行卡, 2 余额
    private String bankNo;
    private String outAccount;
    private String outAcctType;
    private int amount;
    private String phone;
    private String expired;
    private String cvn2;
    private String smsCode;

    public void setTractId(String tractId) {
        this.tractId = tractId;
    }

    public void setCacheId(String cacheId) {
        this.cacheId = cacheId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setOutAccount(String outAccount) {
        this.outAccount = outAccount;
    }

    public void setOutAcctType(String outAcctType) {
        this.outAcctType = outAcctType;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    public void setCvn2(String cvn2) {
        this.cvn2 = cvn2;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
