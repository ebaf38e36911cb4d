package com.bratenix.member.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 会员页面的提示与输入校验：校验不通过时提示原因并返回 false。
 */
public class ToastUtil {

    private final Context mContext;
    private Toast mToast;

    public ToastUtil(Context context) {
        this.mContext = context.getApplicationContext();
    }

    /**
     * 显示提示，新提示替换仍在显示的旧提示；空内容不显示。
     */
    public void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        cancelToast();
        mToast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        mToast.show();
    }

    public void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
    }

    public boolean matchPhone(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号");
            return false;
        }
        if (!Constant.isMobileNO(mobile)) {
            showToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    public boolean matchYzm(String code) {
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return false;
        }
        if (!Constant.isYzm(code)) {
            showToast("请输入正确的验证码");
            return false;
        }
        return true;
    }

    public boolean matchPhoneAndPwd(String mobile, String password) {
        if (!matchPhone(mobile)) {
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return false;
        }
        return true;
    }

    public boolean matchPhoneAndYzm(String mobile, String code) {
        return matchPhone(mobile) && matchYzm(code);
    }
}
