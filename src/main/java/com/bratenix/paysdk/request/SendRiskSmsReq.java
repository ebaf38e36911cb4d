package com.bratenix.paysdk.request;

import com.bratenix.core.http.model.WalletReqBean;

/**
 * 风控短信 (SendRiskSms.Req) and its check (VerifyRiskCheckPaySms.Req).
 */
public class SendRiskSmsReq extends WalletReqBean {
    private String smsCode;
    private String phone;
    private String orderNo;

    public SendRiskSmsReq(String terminalPhysicalNo, String application) {
        super(terminalPhysicalNo, application);
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
