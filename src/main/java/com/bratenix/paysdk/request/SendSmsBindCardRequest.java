package com.bratenix.paysdk.request;

import com.bratenix.core.http.model.WalletReqBean;

/**
 * 绑定银行卡获取短信 (SendSmsBindCardSign.Req): the holder's details, checked before the code is sent.
 */
public class SendSmsBindCardRequest extends WalletReqBean {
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

    public SendSmsBindCardRequest(String terminalPhysicalNo, String application) {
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
}
