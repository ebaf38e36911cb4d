package com.bratenix.paysdk.request;

import com.bratenix.core.http.model.WalletReqBean;

/**
 * SDK初始化 (SDKInit.Req) and the user-info query (QueryUserInfo.Req): the order and the user it is paid by.
 */
public class SDKInitRequest extends WalletReqBean {
    private String merNo; // 商户号
    private String orderNo; // 订单号
    private String mallUserName;
    private String phone;
    private String userId;
    private String payType; // 1 选择支付方式，其他 银行卡支付
    private String orderAmount; // 分
    private String sessionId;

    public SDKInitRequest(String terminalPhysicalNo, String application) {
        super(terminalPhysicalNo, application);
    }

    public void setMerNo(String merNo) {
        this.merNo = merNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setMallUserName(String mallUserName) {
        this.mallUserName = mallUserName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
