/*
 * Decides whether the current user may go on. An unverified user is sent to real-name
 * authentication; when isSetPayPwd is true, a user without a payment password is sent to password
 * setup. Only otherwise is success() invoked.
 */
package com.bradafen.common.utils

import com.bradafen.common.router.RouterActivityStart

/**
 * 用户认证及支付状态
 */
object UserAuthAndPayStatusUtils {
    /**
     * isBindBank 是否绑定银行卡
     */
    fun getUserStatus(isSetPayPwd:Boolean, userStatusCallback: UserStatusCallback, isBindBank:Boolean = false) {
        // Any auditStatus other than 1 counts as unverified. The !! operators throw if sUserInfo
        // or either field is null.
        val isAuth = UserManager.sUserInfo?.auditStatus!! != 1
        val pwdStatus = UserManager.sUserInfo?.ifAbsentPayPassword!!
        when {
            isAuth -> {
                //没有实名
                RouterActivityStart.startAuthenticationActivity(isBindBank)
            }
            isSetPayPwd -> {
                if (!pwdStatus) {
                    RouterActivityStart.startPayPasswordActivity(sendSmsType = 3,isBindBank = isBindBank)
                } else {
                    userStatusCallback.success()
                }
            }
            else -> {
                userStatusCallback.success()
            }
        }
    }

    interface UserStatusCallback {
        fun success()
    }
}
