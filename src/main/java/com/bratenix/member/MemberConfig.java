/*
 * Holds the member SDK's settings and callbacks in one lazily created, process-wide instance whose
 * public fields are read and written directly. getCleanInstance returns that same instance after
 * reset. Reset clears the mobile, debug flag, client code, listeners, UI config and push token,
 * but it leaves canSupportSm4 and appTag at whatever was last set.
 */
package com.bratenix.member;

import com.bratenix.member.utils.ClientCode;

/**
 * 用户中心配置信息类
 */
public final class MemberConfig {

    //请求端标识
    public ClientCode clientCode = ClientCode.FUKA_NEW_MALL;
    //是否debug模式
    public boolean isDebug;
    //登录的手机号
    public String loginMobile;
    //登录后的回调
    public MemberSdk.LoginListener loginListener;
    //修改密码回调
    public MemberSdk.ChangePasswordListener changePasswordListener;
    //完成登录的回调
    public MemberSdk.FinishLoginListener finishLoginListener;
    //UI配置
    public MemberUIConfig memberUIConfig;
    //生物识别登录回调
    public MemberSdk.LoginBiometricListener loginBiometricListener;
    //推送token号
    public String pushToken;
    //生物识别弹框显示监听
    public MemberSdk.BiometricDialogShowListener biometricDialogShowListener;
    //是否支持sm4加密
    public boolean canSupportSm4 = true;
    //APP的tag
    public int appTag = 1;

    /**
     * No new object is made, so every holder of the config sees the reset.
     */
    public static MemberConfig getCleanInstance() {
        MemberConfig instance = getInstance();
        instance.reset();
        return instance;
    }

    public static MemberConfig getInstance() {
        return InstanceHolder.get();
    }

    private void reset() {
        loginMobile = "";
        isDebug = false;
        clientCode = ClientCode.FUKA_NEW_MALL;
        loginListener = null;
        changePasswordListener = null;
        finishLoginListener = null;
        memberUIConfig = null;
        loginBiometricListener = null;
        pushToken = "";
        biometricDialogShowListener = null;
    }

    private MemberConfig() {
    }

    /**
     * The instance is created when get is first called, and class initialization makes sure only
     * one is built even across threads.
     */
    private static final class InstanceHolder {
        private static final MemberConfig INSTANCE = new MemberConfig();

        static MemberConfig get() {
            return INSTANCE;
        }
    }
}
