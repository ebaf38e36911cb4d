/*
 * Exposes the current user's info and login state to other modules through IUserInfoService,
 * registered with ARouter under a path, reading both directly from UserManager.
 */
package com.bradafen.user.arouterprovider

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.bradafen.common.model.UserInfo
import com.bradafen.common.provider.IUserInfoService
import com.bradafen.common.utils.UserManager

@Route(path = "/user/userinfo")
class UserServiceProvider : IUserInfoService {

    override fun userInfo(): UserInfo? {
        return UserManager.sUserInfo
    }

    override fun init(context: Context?) {}

    override fun isLogin(): Boolean {
        return UserManager.isLogin()
    }

}
