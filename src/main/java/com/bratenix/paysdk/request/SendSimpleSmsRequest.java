package com.bratenix.paysdk.request;

import com.bratenix.core.http.model.WalletReqBean;

/**
 * 发送短信 (SendSimpleSms.Req); macType tells what the code is for (3 找回支付密码, 10 绑定付卡).
 */
public class SendSimpleSmsRequest extends WalletReqBean {
    private String mobileNum;
    private String macType;

    public SendSimpleSmsRequest(String terminalPhysicalNo, String application) {
        super(terminalPhysicalNo, application);
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public void setMacType(String macType) {
        this.macType = macType;
    }
}
