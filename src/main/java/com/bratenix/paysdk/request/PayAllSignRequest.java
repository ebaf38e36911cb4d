package com.bratenix.paysdk.request;

import com.bratenix.core.http.model.WalletReqBean;
import com.bratenix.paysdk.response.entity.PayInfo;
import java.util.List;

/**
 * 支付 (PayAllSign.Req): the pay password and one PayInfo per source the order is paid from.
 */
public class PayAllSignRequest extends WalletReqBean {
    private String userId;
    private String orderNo;
    private String paypwd;
    private String paySource;
    private List<PayInfo> infos;
    private String merNo;
    private String mallUserName;
    private String deviceFinger;
    private int riskAuthWay;

    public PayAllSignRequest(String terminalPhysicalNo, String application) {
        super(terminalPhysicalNo, application);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPaypwd(String paypwd) {
        this.paypwd = paypwd;
    }

    public void setPaySource(String paySource) {
        this.paySource = paySource;
    }

    public void setInfos(List<PayInfo> infos) {
        this.infos = infos;
    }

    public void setMerNo(String merNo) {
        this.merNo = merNo;
    }

    public void setMallUserName(String mallUserName) {
        this.mallUserName = mallUserName;
    }

    public void setDeviceFinger(String deviceFinger) {
        this.deviceFinger = deviceFinger;
    }

    public void setRiskAuthWay(int riskAuthWay) {
        this.riskAuthWay = riskAuthWay;
    }
}
