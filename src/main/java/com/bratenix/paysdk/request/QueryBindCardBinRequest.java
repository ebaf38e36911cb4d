package com.bratenix.paysdk.request;

import com.bratenix.core.http.model.WalletReqBean;

/**
 * 查询银行卡类型 (QueryBindCardBin.Req): the card bin of a card number.
 */
public class QueryBindCardBinRequest extends WalletReqBean {
    private String cardNo;
    private String merNo;

    public QueryBindCardBinRequest(String terminalPhysicalNo, String application) {
        super(terminalPhysicalNo, application);
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setMerNo(String merNo) {
        this.merNo = merNo;
    }
}
