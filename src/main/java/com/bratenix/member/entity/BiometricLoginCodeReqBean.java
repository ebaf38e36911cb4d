/*
 * Wallet request built from a physical number and a user id, plus an identify type and code.
 */
package com.bratenix.member.entity;

import com.bratenix.core.http.model.WalletReqBean;

public class BiometricLoginCodeReqBean extends WalletReqBean {
    public BiometricLoginCodeReqBean(String physicalNo, String userId) {
        super(physicalNo, userId);
    }
    public int identifyType;
    public String identifyCode;
}
