/*
 * Holds the SDK-wide settings and callbacks in a single process-wide instance, created lazily and
 * thread-safely by the holder-class idiom. All fields are public and mutable, so every caller of
 * getInstance reads and writes the same object. getCleanInstance hands back that same object after
 * clearing it.
 */
package com.bratenix.paysdk;

import com.bratenix.paysdk.request.PayInitBean;

/**
 * 【Sdk 配置信息类】
 *
 */
public final class PaySdkConfig {

    public boolean isDebug;
    public String platFormCode;

    /**
     * 当前用户的token
     */
    public String token;
    public String requestUrl ;

    public PaySdkUIConfig paySdkUIConfig;
    public PaySdk.PayCallback payCallback;
    public PaySdk.OpenPayCallback openPayCallback;
    public PaySdk.FindPwdCallback findPwdCallback;
    public PaySdk.CertNameCallback certNameCallback;
    public PaySdk.LiveNessCallback liveNessCallback;

    public boolean ifUsePasswordConfig;

    public boolean ifBindBank;

    public boolean supportScanCard;
    public boolean showCertHint = true;
    public boolean canSupportSm4 = true;

    public String deviceId;

    public PayInitBean payInitBean;
    private PaySdkConfig() {
        requestUrl = System.getProperty("stages.server") != null ? System.getProperty("stages.server") + "/gateway" : "https://gateway.example";
    }

    /**
     * reset sets requestUrl to an empty string, not the constructor default, so callers must
     * assign requestUrl again after this.
     */
    public static PaySdkConfig getCleanInstance() {
        PaySdkConfig config = getInstance();
        config.reset();
        return config;
    }

    public static PaySdkConfig getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private void reset() {
        isDebug = false;
        platFormCode = null;
        payInitBean = null;
        requestUrl = "";
        payCallback = null;
        openPayCallback = null;
        findPwdCallback = null;
        certNameCallback = null;
        paySdkUIConfig = null;

        token = null;
    }

    private static final class InstanceHolder {
        private static final PaySdkConfig INSTANCE = new PaySdkConfig();
    }

}
