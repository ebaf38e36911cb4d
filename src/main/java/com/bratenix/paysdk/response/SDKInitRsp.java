package com.bratenix.paysdk.response;

import com.bratenix.paysdk.base.ResponseBaseEntity;
import com.bratenix.paysdk.response.entity.PayTypeInfo;
import java.util.List;

/**
 * SDK初始化结果: the order's amount (分) and the payer's account.
 */
public class SDKInitRsp extends ResponseBaseEntity {
    private String token;
    private int passwordSupport; // 1 国密
    private String amount;
    private String personCustomId;
    private String hasPayPasswd;
    private String authLevel; // 2 及以上已实名
    private String activityMsg;
    private String mobile;
    private List<PayTypeInfo> payTypeInfo;

    public String getToken() {
        return token;
    }

    public int getPasswordSupport() {
        return passwordSupport;
    }

    public String getAmount() {
        return amount;
    }

    public String getPersonCustomId() {
        return personCustomId;
    }

    public String getHasPayPasswd() {
        return hasPayPasswd;
    }

    public String getAuthLevel() {
        return authLevel;
    }

    public String getActivityMsg() {
        return activityMsg;
    }

    public String getMobile() {
        return mobile;
    }

    public List<PayTypeInfo> getPayTypeInfo() {
        return payTypeInfo;
    }
}
