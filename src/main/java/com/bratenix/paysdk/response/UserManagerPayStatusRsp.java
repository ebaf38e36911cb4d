package com.bratenix.paysdk.response;

import com.bratenix.paysdk.base.ResponseBaseEntity;

/**
 * 用户支付状态.
 */
public class UserManagerPayStatusRsp extends ResponseBaseEntity {
    private int authLevel;
    private int faceAuth; // 1 已人脸识别
    private String authName;
    private String idNo;
    private String personCustomId;

    public int getAuthLevel() {
        return authLevel;
    }

    public int getFaceAuth() {
        return faceAuth;
    }

    public String getAuthName() {
        return authName;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getPersonCustomId() {
        return personCustomId;
    }
}
