package com.bratenix.paysdk.request;

import com.bratenix.core.http.model.WalletReqBean;

/**
 * 绑定付卡 (BindFukaCardSign.Req): card number, CVN2 and card password.
 */
public class BindFukaCardRequest extends WalletReqBean {
    private String userId;
    private String cardNo;
    private String tractId;
    private String cardType; // P5 付卡
    private String cacheId;
    private String bankNo;
    private String bankName;
    private String deviceFinger;
    private String cvn2;
    private String pin; // 卡密码
    private boolean needSMS;
    private String smsCode;
    private String mobileMac;
    private String phone;
    private String registPhone;

    public BindFukaCardRequest(String terminalPhysicalNo, String application) {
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

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCacheId(String cacheId) {
        this.cacheId = cacheId;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setDeviceFinger(String deviceFinger) {
        this.deviceFinger = deviceFinger;
    }

    public void setCvn2(String cvn2) {
        this.cvn2 = cvn2;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setNeedSMS(boolean needSMS) {
        this.needSMS = needSMS;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setMobileMac(String mobileMac) {
        this.mobileMac = mobileMac;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegistPhone(String registPhone) {
        this.registPhone = registPhone;
    }
}
