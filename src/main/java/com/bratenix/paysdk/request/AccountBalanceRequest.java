package com.bratenix.paysdk.request;

import com.bratenix.core.http.model.WalletReqBean;

/**
 * 查询账户余额 (AccountBalance.Req).
 */
public class AccountBalanceRequest extends WalletReqBean {
    private String merNo;
    private String userId;

    public AccountBalanceRequest(String terminalPhysicalNo, String application) {
        super(terminalPhysicalNo, application);
    }

    public void setMerNo(String merNo) {
        this.merNo = merNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
