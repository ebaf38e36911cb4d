package com.bratenix.paysdk.request;

import com.bratenix.core.http.model.WalletReqBean;

/**
 * 校验短信验证码 (VerifyMobileMac.Req).
 */
public class VerifyMobileMacReq extends WalletReqBean {
    private String macType;
    private String mobileNum;
    private String mobileMac;

    public VerifyMobileMacReq(String terminalPhysicalNo, String application) {
        super(terminalPhysicalNo, application);
    }

    public void setMacType(String macType) {
        this.macType = macType;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public void setMobileMac(String mobileMac) {
        this.mobileMac = mobileMac;
    }
}
