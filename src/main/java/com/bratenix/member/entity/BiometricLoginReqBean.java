/*
 * Wallet request carrying identify, login code, timestamp, sign and device fields.
 */
package com.bratenix.member.entity;

import com.bratenix.core.http.model.WalletReqBean;

public class BiometricLoginReqBean extends WalletReqBean {

    public BiometricLoginReqBean(String physicalNo, String userId) {
        super(physicalNo, userId);
    }

    public int identifyType;
    public String identifyCode;
    public String loginCode;
    public String timestamp;
    public String sign;
    public String deviceFinger;
    public String aftdeviceId = "";
    public String pushToken = "";

    public String getSign(){
        try {
            // Plain concatenation in fixed order, so the parts "T1", 2, "ab", "c9" and "100" give
            // "T12abc9100"; a null part appears as "null".
            return  terminalPhysicalNo + identifyType +identifyCode + loginCode + timestamp;
        } catch (Exception e) {
        }
        return "";
    }
}
