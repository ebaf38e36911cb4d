package com.bratenix.member;

import android.view.View;

import java.util.Map;

/**
 * 登录界面UI配置。资源id为0表示未配置，页面使用默认样式。
 */
public final class MemberUIConfig {

    public int statusBarColor;
    public int buttonBgColor;
    public int buttonBgRes;
    public float buttonBgAlpha;
    public int checkBoxBg;
    public int smsButtonColor;
    public int txtColor;
    public int txtHintColor;
    public int loginPhoneCodePic;
    public int loginPasswordPic;
    public int protocolTextColor;
    public int protocolTipColor;
    public float protocolTextSize;
    public View customView;
    public Map<String, String> protocolMap;
    public String customPrivacyUrl;

    private MemberUIConfig() {
    }

    public static final class Builder {
        private final MemberUIConfig config = new MemberUIConfig();

        public Builder statusBarColor(int colorRes) {
            config.statusBarColor = colorRes;
            return this;
        }

        public Builder buttonBgRes(int drawableRes) {
            config.buttonBgRes = drawableRes;
            return this;
        }

        public Builder txtColor(int colorRes) {
            config.txtColor = colorRes;
            return this;
        }

        public Builder txtHintColor(int colorRes) {
            config.txtHintColor = colorRes;
            return this;
        }

        public Builder checkBoxBg(int drawableRes) {
            config.checkBoxBg = drawableRes;
            return this;
        }

        public Builder protocolTextColor(int colorRes) {
            config.protocolTextColor = colorRes;
            return this;
        }

        public Builder loginPhoneCodePic(int drawableRes) {
            config.loginPhoneCodePic = drawableRes;
            return this;
        }

        public Builder loginPasswordPic(int drawableRes) {
            config.loginPasswordPic = drawableRes;
            return this;
        }

        public MemberUIConfig create() {
            return config;
        }
    }
}
