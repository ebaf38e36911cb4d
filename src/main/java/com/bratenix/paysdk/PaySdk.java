package com.bratenix.paysdk;

/**
 * 支付SDK: the callbacks through which the SDK's screens report back to the host app (set on
 * PaySdkConfig).
 */
public final class PaySdk {

    private PaySdk() {
    }

    /** 支付结果: the gateway's answer on success; exit with the code the SDK left with. */
    public interface PayCallback {
        void paySuccess(String result);

        void exit(String code);
    }

    /** 开通支付 */
    public interface OpenPayCallback {
    }

    /** 找回支付密码 */
    public interface FindPwdCallback {
        void findPwdSuccess();
    }

    /** 实名认证 */
    public interface CertNameCallback {
        void certNameSuccess();

        void certNameExit();
    }

    /** 人脸识别 */
    public interface LiveNessCallback {
        void liveNessSuccess();
    }
}
