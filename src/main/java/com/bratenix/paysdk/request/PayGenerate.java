package com.bratenix.paysdk.request;

import com.bratenix.core.http.model.WalletReqBean;

/**
 * 银行卡充值下单 (PayGenerat.Req).
 */
public class PayGenerate extends WalletReqBean {
    private String orderNo;
    private String accountType;
    private String bankName;
    private String bankNo;
    private String cardNo;
    private String pwd;
    private int riskAuthWay;
    private String userId;

    public PayGenerate(String terminalPhysicalNo, String application) {
        super(terminalPhysicalNo, application);
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setRiskAuthWay(int riskAuthWay) {
        this.riskAuthWay = riskAuthWay;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
