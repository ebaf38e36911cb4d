package com.bratenix.paysdk.request;

import com.bratenix.core.http.model.WalletReqBean;

/**
 * 绑定银行卡签约 (BindCardSign.Req): the details sent for the SMS code, with the code.
 */
public class BindCardRequest extends WalletReqBean {
    private String userId;
    private String cardNo;
    private String tractId;
    private String bankNo;
    private boolean needSMS;
    private String phone; // 银行预留手机号
    private String certNo; // 身份证号
    private String name; // 持卡人
    private String cardType; // P1 储蓄卡，P2 信用卡
    private String cvn2;
    private String expired; // 信用卡有效期
    private String deviceFinger;
    private String bankName;
    private String smsCode;
    private String cacheId; // 发送短信时返回
    private String registPhone; // 注册手机号

    public BindCardRequest(String terminalPhysicalNo, String application) {
        super(terminalPhysicalNo, application);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setTractId(String tractId) {
        this.tractId = tractId;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setNeedSMS(boolean needSMS) {
        this.needSMS = needSMS;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCvn2(String cvn2) {
        this.cvn2 = cvn2;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    public void setDeviceFinger(String deviceFinger) {
        this.deviceFinger = deviceFinger;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setCacheId(String cacheId) {
        this.cacheId = cacheId;
    }

    public void setRegistPhone(String registPhone) {
        this.registPhone = registPhone;
    }
}
