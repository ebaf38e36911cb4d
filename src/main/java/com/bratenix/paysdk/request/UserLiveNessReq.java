package com.bratenix.paysdk.request;

import com.bratenix.core.http.model.WalletReqBean;

/**
 * 真人识别 (UserLiveNessUrl.Req / UserLiveNessResult.Req and the risk ones with orderNo).
 */
public class UserLiveNessReq extends WalletReqBean {
    private String orderNo;
    private String name;
    private String idCardNo;
    private String redirectUrl;
    private String personCustomId;
    private String voiceSession;

    public UserLiveNessReq(String terminalPhysicalNo, String application) {
        super(terminalPhysicalNo, application);
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setPersonCustomId(String personCustomId) {
        this.personCustomId = personCustomId;
    }

    public void setVoiceSession(String voiceSession) {
        this.voiceSession = voiceSession;
    }
}
