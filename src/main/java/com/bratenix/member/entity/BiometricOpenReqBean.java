/*
 * Wallet request that sends a public key with an identify type, code, timestamp and sign.
 */
package com.bratenix.member.entity;

import com.bratenix.core.http.model.WalletReqBean;

public class BiometricOpenReqBean extends WalletReqBean {

    public BiometricOpenReqBean(String physicalNo, String userId) {
        super(physicalNo, userId);
    }

    public int identifyType;
    public String identifyCode;
    public String publicKey;

    public String timestamp;
    public String sign;

    public String getSign(){
        try {
            // The int type sits between the physical number and the code, so "P", 1 and "x"
            // produce a string that begins "P1x".
            return  terminalPhysicalNo + identifyType + identifyCode + publicKey + timestamp;
        } catch (Exception e) {
        }
        return "";
    }
}
