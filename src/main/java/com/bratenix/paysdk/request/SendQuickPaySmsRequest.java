package com.bratenix.paysdk.request;

import com.bratenix.core.http.model.WalletReqBean;

/**
 * 快捷支付短信 (SendQuickPaySms.Req): the code for paying transAmt (分) with a bound card.
 */
public class SendQuickPaySmsRequest extends WalletReqBean {
    private String userId;
    private String bankNo;
    private String tractId;
    private String cardNo;
    private String cardType;
    private String phone;
    private int transAmt; // 分

    public SendQuickPaySmsRequest(String terminalPhysicalNo, String application) {
        super(terminalPhysicalNo, application);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setTractId(String tractId) {
        this.tractId = tractId;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTransAmt(int transAmt) {
        this.transAmt = transAmt;
    }
}
