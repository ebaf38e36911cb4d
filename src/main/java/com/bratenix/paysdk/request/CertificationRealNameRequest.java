package com.bratenix.paysdk.request;

import com.bratenix.core.http.model.WalletReqBean;

/**
 * 实名认证 (CertificationRealName.Req).
 */
public class CertificationRealNameRequest extends WalletReqBean {
    private String userId;
    private String realName;
    private String idCardNo;

    public CertificationRealNameRequest(String terminalPhysicalNo, String application) {
        super(terminalPhysicalNo, application);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }
}
