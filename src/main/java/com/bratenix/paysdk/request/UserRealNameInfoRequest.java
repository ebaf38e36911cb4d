package com.bratenix.paysdk.request;

import com.bratenix.core.http.model.WalletReqBean;

/**
 * 用户实名认证信息 (UserRealNameInfo.Req).
 */
public class UserRealNameInfoRequest extends WalletReqBean {
    private String userId;

    public UserRealNameInfoRequest(String terminalPhysicalNo, String application) {
        super(terminalPhysicalNo, application);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
