/*
 * Response body for biometric calls holding the application, identify code, login code and numeric
 * status, plus its own response code and description.
 */
package com.bratenix.member.entity;

import com.bratenix.core.http.model.BaseRspBean;

import java.io.Serializable;

public class MemberBiometricRspBean extends BaseRspBean implements Serializable {
    public String application;

    public String identifyCode;

    public String loginCode;

    public int status;

    /**
     * 错误码
     */
    public String respCode;

    /**
     * 错误描述
     */
    public String respDesc;
}
