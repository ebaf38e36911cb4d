package com.bradafen.common.provider

import com.alibaba.android.arouter.facade.template.IProvider
import com.bradafen.common.model.UserInfo

/** The user module's service, found through ARouter: the logged-in user and whether there is one. */
interface IUserInfoService : IProvider {
    fun userInfo(): UserInfo?

    fun isLogin(): Boolean
}
