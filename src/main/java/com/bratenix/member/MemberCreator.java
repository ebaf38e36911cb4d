/*
 * A builder returned by the SDK entry point. Its constructor resets the shared config, the chained
 * setters fill it, and the to-methods store the caller's listener there before starting a login,
 * register, password or biometric screen from the SDK's activity. Listeners are not put into
 * intents, so a later call replaces an earlier listener. Biometric login tries face first and
 * falls back to fingerprint, reporting loginCancel when no screen is started. Network calls for
 * biometric state and codes are handed to BiometricRequest.
 */
package com.bratenix.member;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.bratenix.core.http.RxHttpManager;
import com.bratenix.member.activity.MemBiometricActivity;
import com.bratenix.member.activity.MemForgetActivity;
import com.bratenix.member.activity.MemLoginActivity;
import com.bratenix.member.activity.MemLoginActivity2;
import com.bratenix.member.activity.MemRegisterActivity;
import com.bratenix.member.entity.BiometricStatueBean;
import com.bratenix.member.http.BiometricRequest;
import com.bratenix.member.http.MemberObserver;
import com.bratenix.member.utils.ClientCode;

import dev.skomlach.biometric.compat.BiometricApi;
import dev.skomlach.biometric.compat.BiometricAuthRequest;
import dev.skomlach.biometric.compat.BiometricConfirmation;
import dev.skomlach.biometric.compat.BiometricManagerCompat;
import dev.skomlach.biometric.compat.BiometricType;

/**
 * 创建者施工类
 */
public final class MemberCreator {

    private final MemberSdk mMemberSdk;
    private final MemberConfig mMemberConfig;

    /**
     * Because the config is shared, creating a creator wipes the settings and listeners left by a
     * previous one. The client code is assigned after the reset so the default does not overwrite
     * it.
     */
    public MemberCreator(MemberSdk memberSdk, ClientCode clientCode) {
        this.mMemberSdk = memberSdk;
        this.mMemberConfig = MemberConfig.getCleanInstance();
        this.mMemberConfig.clientCode = clientCode;
    }

    /**
     * This also switches the shared HTTP manager's debug mode, so the flag reaches beyond this
     * config.
     */
    public MemberCreator isDebug(boolean isDebug) {
        MemberConfig config = this.mMemberConfig;
        config.isDebug = isDebug;
        RxHttpManager.getInstance().setDebug(isDebug);
        return this;
    }

    public MemberCreator loginMobile(String loginMobile) {
        this.mMemberConfig.loginMobile = loginMobile;
        return this;
    }

    public MemberCreator memberUIConfig(MemberUIConfig memberUIConfig) {
        this.mMemberConfig.memberUIConfig = memberUIConfig;
        return this;
    }

    public MemberCreator loginPushToken(String token) {
        this.mMemberConfig.pushToken = token;
        return this;
    }

    public MemberCreator canSupportSm4(boolean isSupport) {
        this.mMemberConfig.canSupportSm4 = isSupport;
        return this;
    }

    public MemberCreator setAppTag(int tag) {
        this.mMemberConfig.appTag = tag;
        return this;
    }

    /**
     * 进入登录页面
     *
     * @param loginListener 登录完成回调
     */
    public void toLogin(MemberSdk.LoginListener loginListener) {
        // The listener is stored before the activity check, so it replaces the old one even when
        // no screen opens because the activity is gone.
        this.mMemberConfig.loginListener = loginListener;
        Activity activity = mMemberSdk.getActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(mMemberSdk.getActivity(), MemLoginActivity.class));
    }

    /**
     * 进入登录或注册页面，loginType默认为2
     * fromType  :不为空时传给页面
     *
     * @param loginListener 登录完成回调
     */
    public void toLogin2(MemberSdk.LoginListener loginListener, String fromType) {
        // Type 2 is not 3, so this always opens MemLoginActivity2 with loginType 2.
        toLogin2(loginListener, fromType, 2);
    }

    /**
     * loginType：3=注册页面，其他为登录页面
     *
     * @param loginListener 登录完成回调
     */
    public void toLogin2(MemberSdk.LoginListener loginListener, String fromType, int loginType) {
        this.mMemberConfig.loginListener = loginListener;
        Activity activity = mMemberSdk.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent;
        String jumpType = "fromType";
        // For example, loginType 3 opens registration with no loginType extra, while 1 or 2 opens
        // MemLoginActivity2 with that value under "loginType".
        switch (loginType) {
            case 3://注册
                intent = new Intent(mMemberSdk.getActivity(), MemRegisterActivity.class);
                break;
            default://登录
                intent = new Intent(mMemberSdk.getActivity(), MemLoginActivity2.class);
                intent.putExtra("loginType", loginType);
                break;
        }
        // fromType is added to either page only when it is non-null and non-empty.
        if (!TextUtils.isEmpty(fromType))
            intent.putExtra(jumpType, fromType);
        activity.startActivity(intent);
    }

    /**
     * 进入修改密码页面
     */
    public void toChangePassword(MemberSdk.ChangePasswordListener changePasswordListener) {
        this.mMemberConfig.changePasswordListener = changePasswordListener;
        Activity activity = mMemberSdk.getActivity();
        if (activity == null) {
            return;
        }
        // The forget page is opened with isFindMobile set to true.
        Intent intent = new Intent(mMemberSdk.getActivity(), MemForgetActivity.class);
        intent.putExtra("isFindMobile", true);
        activity.startActivity(intent);
    }

    /**
     * 检查是否需要进入生物识别验证页面
     */
    public void toCheckAndLoginForBiometric(BiometricStatueBean statueBean, MemberSdk.LoginBiometricListener loginBiometricListener) {
        // Unlike the login methods, this stores the listener only after the activity check. With
        // no activity, the previous listener stays and nothing is reported.
        Activity activity = mMemberSdk.getActivity();
        if (activity == null) {
            return;
        }
        this.mMemberConfig.loginBiometricListener = loginBiometricListener;
        // When face reminders are turned off, face is skipped entirely and fingerprint is tried.
        // loginCancel follows if no fingerprint screen was started.
        if (statueBean != null && statueBean.isNotRemindFace()) {
            boolean isSupport = checkBiometricForFinger(statueBean);
            if (!isSupport)
                loginBiometricListener.loginCancel();
            return;
        }
        // Asks the biometric compat library whether face hardware exists, accepting any API and
        // any confirmation.
        boolean faceOpenAvailable = BiometricManagerCompat.isHardwareDetected(new BiometricAuthRequest(BiometricApi.AUTO,
                BiometricType.BIOMETRIC_FACE, BiometricConfirmation.ANY));
        // Falls back to fingerprint when there is no face hardware, or when face opening failed
        // and fingerprint has not. For example, if both have failed, the flow continues to the
        // face page.
        if (!faceOpenAvailable || (statueBean != null && statueBean.isOpenFailForFace() && !statueBean.isOpenFailForFinger())) {
            //人脸识别不可用，尝试指纹识别
            boolean isSupport = checkBiometricForFinger(statueBean);
            if (!isSupport)
                loginBiometricListener.loginCancel();
            return;
        }
        Intent intent = new Intent(activity, MemBiometricActivity.class);
        // Page type 1 is the direct face page. It needs a bean that requires no code and has no
        // earlier face failure. A null bean or either condition gives type 3, the SMS code route.
        if (statueBean != null && !statueBean.needIdentifyCodeForFace() && !statueBean.isOpenFailForFace()) {
            intent.putExtra("BIOMETRIC_PAGE_TYPE", 1);
        } else {//需要验证短信验证码
            intent.putExtra("BIOMETRIC_PAGE_TYPE", 3);
        }
        intent.putExtra("BIOMETRIC_DATA", statueBean);
        // Face results return with request code 10112 and fingerprint results with 10111, so the
        // host activity can tell them apart.
        activity.startActivityForResult(intent, 10112);
    }

    /**
     * 检查是否支持指纹识别
     */
    private boolean checkBiometricForFinger(BiometricStatueBean statueBean) {
        // Returns true only when it actually starts the fingerprint page. It returns false when
        // there is no activity, fingerprint reminders are off, or there is no fingerprint
        // hardware.
        Activity activity = mMemberSdk.getActivity();
        if (activity == null) {
            return false;
        }
        if (statueBean != null && statueBean.isNotRemindFinger()) return false;
        boolean isOpenAvailable = BiometricManagerCompat.isHardwareDetected(new BiometricAuthRequest(BiometricApi.AUTO,
                BiometricType.BIOMETRIC_FINGERPRINT, BiometricConfirmation.ANY));
        if (!isOpenAvailable) {//无指纹识别硬件
            return false;
        }
        Intent intent = new Intent(activity, MemBiometricActivity.class);
        // Type 2 is the direct fingerprint page. Type 4 is chosen for a null bean, a required code
        // or an earlier fingerprint failure, and goes through SMS verification.
        if (statueBean != null && !statueBean.needIdentifyCodeFinger() && !statueBean.isOpenFailForFinger()) {
            intent.putExtra("BIOMETRIC_PAGE_TYPE", 2);
        } else {//需要验证短信验证码
            intent.putExtra("BIOMETRIC_PAGE_TYPE", 4);
        }
        intent.putExtra("BIOMETRIC_DATA", statueBean);
        activity.startActivityForResult(intent, 10111);
        return true;
    }

    /**
     * 检查生物识别状态
     *
     * @param type       类型
     * @param messageVal 传给请求的值
     * @param observer   订阅者
     */
    public void checkBiometricState(int type, String messageVal, MemberObserver observer) {
        // Passes the current activity, which is null once it has been collected, to the request
        // singleton. The result goes to the observer.
        BiometricRequest.getInstance()
                .requestBiometricState(mMemberSdk.getActivity(), type, messageVal, observer);
    }

    /**
     * 开通或关闭生物识别
     *
     * @param messageVal 传给请求的值
     * @param isOpen     true=开通，false=关闭
     * @param type       类型
     * @param observer   订阅者
     */
    public void setBiometricState(boolean isOpen, int type, String messageVal, MemberObserver observer) {
        // isOpen picks between the open and close requests, which take the same arguments.
        if (isOpen) {//开通
            BiometricRequest.getInstance()
                    .openBiometricRequest(mMemberSdk.getActivity(), type, messageVal, observer);
        } else {//关闭
            BiometricRequest.getInstance()
                    .closeBiometricState(mMemberSdk.getActivity(), type, messageVal, observer);
        }
    }

    /**
     * 获取验证码
     *
     * @param observer 订阅者
     */
    public void getBiometricIdentifyCode(MemberObserver observer) {
        BiometricRequest.getInstance()
                .requestBiometricIdentifyCode(mMemberSdk.getActivity(), observer);
    }

    /**
     * 清除缓存的加密信息
     *
     * @param tag 清除类型
     */
    public void clearBiometricKeyStore(int tag) {
        // Only the tag is forwarded; no activity is needed.
        BiometricRequest.getInstance()
                .clearKeyStore(tag);
    }

    /**
     * Despite the name, this only stores the listener in the shared config and returns the creator
     * for chaining. No dialog is shown here.
     */
    public MemberCreator showDialog(MemberSdk.BiometricDialogShowListener showListener) {
        this.mMemberConfig.biometricDialogShowListener = showListener;
        return this;
    }
}
