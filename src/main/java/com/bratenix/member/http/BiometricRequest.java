package com.bratenix.member.http;

import android.annotation.SuppressLint;
import android.content.Context;

import com.bratenix.core.dfp.DeviceUtil;
import com.bratenix.core.http.RxHttpManager;
import com.bratenix.core.http.model.BaseRspBean;
import com.bratenix.core.http.model.WalletReqBean;
import com.bratenix.member.MemberConfig;
import com.bratenix.member.entity.BiometricLoginCodeReqBean;
import com.bratenix.member.entity.BiometricLoginReqBean;
import com.bratenix.member.entity.BiometricOpenReqBean;
import com.bratenix.member.utils.AESUtils;
import com.bratenix.member.utils.Constant;
import com.bratenix.member.utils.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.utils.GsonUtil;

/**
 * Biometric member requests. Each call builds a request bean from the device id and a message-type
 * string, sends it through requestUrl, and results reach the given MemberObserver.
 */
@SuppressLint("CheckResult")
public class BiometricRequest {
    private String KEY_NAME = "MemBiometricActivity";

    private static BiometricRequest single;
    private static final String BIOMETRIC_KEY_STORE_FOR_FACE = "BiometricKeyStoreForFace";
    private static final String BIOMETRIC_KEY_STORE_FOR_FINGER = "BiometricKeyStoreForFinger";

    private BiometricRequest() {
    }

    /**
     * Creates the shared instance on the first call; every later call returns that same object.
     */
    public static BiometricRequest getInstance() {
        if (single == null) {
            single = new BiometricRequest();
        }
        return single;
    }

    /**
     * 请求用户生物状态
     *
     * @param context
     * @param type         生物识别的类型
     * @param identifyCode 生物识别标识码
     * @param observer
     */
    public void requestBiometricState(Context context, int type, String identifyCode, MemberObserver observer) {
        BiometricLoginCodeReqBean req = new BiometricLoginCodeReqBean(DeviceUtils.getDeviceId(context), "BiometricStatus.Req");
        req.identifyCode = identifyCode;
        req.identifyType = type;
        requestUrl(Constant.URL.BIOMETRIC_CHECK_STATE, req, observer);
    }

    /**
     * 获取生物识别标识码
     *
     * @param context
     * @param observer
     */
    public void requestBiometricIdentifyCode(Context context, MemberObserver observer) {
        WalletReqBean req = new WalletReqBean(DeviceUtils.getDeviceId(context), "BiometricIdentifyCode.Req");
        requestUrl(Constant.URL.BIOMETRIC_IDENTIFY_CODE_STATE, req, observer);
    }

    /**
     * 开通生物认证
     *
     * @param context
     * @param identifyType
     * @param identifyCode
     * @param observer
     */
    public void openBiometricRequest(Context context, int identifyType, String identifyCode, MemberObserver observer) {
        BiometricOpenReqBean openReqBean = new BiometricOpenReqBean(DeviceUtils.getDeviceId(context), "BiometricOpen.Req");
        openReqBean.identifyType = identifyType;
        openReqBean.identifyCode = identifyCode;
        try {
            // Face (type 2) and finger (any other type) use separate key aliases, so opening one
            // kind never touches the other's key.
            String publicKey = AESUtils.getPublicKey(context, getKeyStore(identifyType));
            openReqBean.publicKey = publicKey;
            // publicKey and timestamp are assigned before getSign() is called. Any field getSign()
            // reads must be set above the sign call, or it is not covered by the signature.
            openReqBean.timestamp = String.valueOf(System.currentTimeMillis());
            String sign = AESUtils.sign(context, openReqBean.getSign(), getKeyStore(identifyType));
            openReqBean.sign = sign;
        } catch (Exception e) {
            observer.onError("", String.valueOf(e));
            return;
        }
        // Runs only when the try block completed, so publicKey, timestamp and sign are all set.
        requestUrl(Constant.URL.BIOMETRIC_OPEN, openReqBean, observer);
    }


    /**
     * 获取登录授权码
     *
     * @param context
     * @param type         生物识别类型
     * @param identifyCode 生物识别标识码
     * @param observer
     */
    public void getBiometricLoginCodeRequest(Context context, int type, String identifyCode, MemberObserver observer) {
        BiometricLoginCodeReqBean req = new BiometricLoginCodeReqBean(DeviceUtils.getDeviceId(context), "BiometricLoginCode.Req");
        req.identifyType = type;
        req.identifyCode = identifyCode;
        requestUrl(Constant.URL.BIOMETRIC_GET_LOGIN_CODE, req, observer);
    }

    /**
     * 关闭生物认证
     *
     * @param context
     * @param type         生物识别类型
     * @param identifyCode 生物识别标识码
     * @param observer
     */
    public void closeBiometricState(Context context, int type, String identifyCode, MemberObserver observer) {
        BiometricLoginCodeReqBean req = new BiometricLoginCodeReqBean(DeviceUtils.getDeviceId(context), "BiometricClose.Req");
        req.identifyCode = identifyCode;
        req.identifyType = type;
        requestUrl(Constant.URL.BIOMETRIC_CLOSE, req, new MemberObserver<BaseRspBean>() {
            @Override
            public void onError(String respCode, String errorMsg) {
                observer.onError(respCode, errorMsg);
            }

            @Override
            public void onSuccess(BaseRspBean bean) {
                // The caller is notified first. The local key is deleted afterwards, and only when
                // respCode is "0000000"; any other code leaves the key in place.
                observer.onSuccess(bean);
                if (bean.respCode.equals("0000000")) {
                    clearKeyStore(type);
                }
            }
        });

    }

    /**
     * 清除KeyStore
     */
    public void clearKeyStore(int type) {
        // A deletion failure is rethrown unchecked. When reached from closeBiometricState, it
        // leaves onSuccess after the caller has already been told of success.
        try {
            AESUtils.deleteAlias(getKeyStore(type));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * 发起生物登录
     *
     * @param context      上下文
     * @param type         生物识别类型
     * @param identifyCode 生物识别标识码
     * @param loginCode    授权码
     * @param observer
     */
    public void doBiometricLoginRequest(Context context, int type, String identifyCode, String loginCode, MemberObserver observer) {
        try {
            // If building or signing throws, the catch below ends the method with no request sent,
            // and the observer is told through onError.
            BiometricLoginReqBean req = new BiometricLoginReqBean(DeviceUtils.getDeviceId(context), "UserBiometricLogin.Req");
            req.identifyType = type;
            req.identifyCode = identifyCode;
            req.loginCode = loginCode;
            req.timestamp = String.valueOf(System.currentTimeMillis());
            // Fields that getSign() reads must be assigned before this call; deviceFinger and
            // pushToken are set after it.
            String sign = AESUtils.sign(context,req.getSign(), getKeyStore(type));
            req.sign = sign;
            req.deviceFinger = DeviceUtil.getDevicesInfo(context, "", "");
            req.pushToken = MemberConfig.getInstance().pushToken;
            requestUrl(Constant.URL.BIOMETRIC_GO_LOGIN_CODE, req, observer);
        } catch (Exception e) {
            observer.onError("", String.valueOf(e));
        }

    }

    /**
     * 获取keyStore
     *
     * @param identifyType 生物识别类型
     */
    private String getKeyStore(int identifyType) {
        // Only type 2 selects the face alias. 0, 1, negatives and any unknown value fall back to
        // the finger alias.
        return identifyType == 2 ? BIOMETRIC_KEY_STORE_FOR_FACE : BIOMETRIC_KEY_STORE_FOR_FINGER;
    }

    /**
     * 封装Http请求
     *
     * @param URL 请求URL
     * @param req 请求Bean
     * @param observer
     */
    private void requestUrl(String URL, WalletReqBean req, MemberObserver observer) {
        // Shared by every request here. The bean is encoded by GsonUtil.toJson, the User-Agent header is
        // added, and RxHttpManager sends it to the given URL via doEncryptRequest.
        String encodeReq = GsonUtil.toJson(req);
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", Constant.URL.USER_AGENT);
        RxHttpManager.getInstance().doEncryptRequest(URL, encodeReq, headers, observer);
    }

}
