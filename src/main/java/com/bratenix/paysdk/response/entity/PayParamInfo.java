package com.bratenix.paysdk.response.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 支付参数: what PayInitActivity learned, handed from screen to screen as payParams.
 */
public class PayParamInfo implements Serializable {
    private String merNo;
    private String mallUserName;
    private String orderNo;
    private String isRealName;
    private String payType;
    private String orderAmount;
    private String amount; // 分
    private String personCustomId;
    private String hasPayPasswd;
    private String token;
    private String authLevel;
    private String bankHintTips;
    private String payWay;
    private String mobileNum;
    private List<PayTypeInfo> payTypeInfo;

    public String getMerNo() {
        return merNo;
    }

    public void setMerNo(String merNo) {
        this.merNo = merNo;
    }

    public String getMallUserName() {
        return mallUserName;
    }

    public void setMallUserName(String mallUserName) {
        this.mallUserName = mallUserName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getIsRealName() {
        return isRealName;
    }

    public void setIsRealName(String isRealName) {
        this.isRealName = isRealName;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPersonCustomId() {
        return personCustomId;
    }

    public void setPersonCustomId(String personCustomId) {
        this.personCustomId = personCustomId;
    }

    public String getHasPayPasswd() {
        return hasPayPasswd;
    }

    public void setHasPayPasswd(String hasPayPasswd) {
        this.hasPayPasswd = hasPayPasswd;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAuthLevel() {
        return authLevel;
    }

    public void setAuthLevel(String authLevel) {
        this.authLevel = authLevel;
    }

    public String getBankHintTips() {
        return bankHintTips;
    }

    public void setBankHintTips(String bankHintTips) {
        this.bankHintTips = bankHintTips;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public List<PayTypeInfo> getPayTypeInfo() {
        return payTypeInfo;
    }

    public void setPayTypeInfo(List<PayTypeInfo> payTypeInfo) {
        this.payTypeInfo = payTypeInfo;
    }
}
