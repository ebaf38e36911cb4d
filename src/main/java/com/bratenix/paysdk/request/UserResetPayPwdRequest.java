package com.bratenix.paysdk.request;

import com.bratenix.core.http.model.WalletReqBean;

/**
 * 支付密码设置与找回 (UserRestPayPwdCertNew.Req, RandomCard.Req): the new password twice, with the SMS code and the ID or card number that proves the owner.
 */
public class UserResetPayPwdRequest extends WalletReqBean {
    private String userId;
    private String moblieNum;
    private String mobileMac; // 短信验证码
    private String newPayPassWord;
    private String newPayPassWord1; // 确认密码
    private String certNo;
    private String cardNo;

    public UserResetPayPwdRequest(String terminalPhysicalNo, String application) {
        super(terminalPhysicalNo, application);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMoblieNum(String moblieNum) {
        this.moblieNum = moblieNum;
    }

    public void setMobileMac(String mobileMac) {
        this.mobileMac = mobileMac;
    }

    public void setNewPayPassWord(String newPayPassWord) {
        this.newPayPassWord = newPayPassWord;
    }

    public void setNewPayPassWord1(String newPayPassWord1) {
        this.newPayPassWord1 = newPayPassWord1;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
