package com.bratenix.paysdk.request;

import com.bratenix.core.http.model.WalletReqBean;

/**
 * 查询付卡列表 (QueryFKList.Req).
 */
public class GetFKListRequest extends WalletReqBean {
    private String userId;
    private String type;
    private String registerNameCard;
    private String ownCard;
    private String isDefault;
    private String merchantId;

    public GetFKListRequest(String terminalPhysicalNo, String application) {
        super(terminalPhysicalNo, application);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRegisterNameCard(String registerNameCard) {
        this.registerNameCard = registerNameCard;
    }

    public void setOwnCard(String ownCard) {
        this.ownCard = ownCard;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
