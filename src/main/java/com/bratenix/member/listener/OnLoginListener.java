package com.bratenix.member.listener;

import com.bratenix.member.MemberSdk;

/**
 * 登录回调：loginSuccess 收到登录授权码；取消登录默认不处理。
 */
public interface OnLoginListener extends MemberSdk.LoginListener {

    @Override
    void loginSuccess(String code);

    @Override
    default void loginCancel() {
    }
}
