package com.bratenix.paysdk.request;

import com.bratenix.core.http.model.WalletReqBean;

/**
 * 获取银行卡列表 (GetCardList.Req).
 */
public class GetCardListRequest extends WalletReqBean {
    private String userId;
    private String merNo;

    public GetCardListRequest(String terminalPhysicalNo, String application) {
        super(terminalPhysicalNo, application);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMerNo(String merNo) {
        this.merNo = merNo;
    }
}
