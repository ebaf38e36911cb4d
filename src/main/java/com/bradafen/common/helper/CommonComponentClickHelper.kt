/*
 * Handles a click on a home component: a null action is ignored, and an action that needs login
 * while the user is logged out goes through the login flow before handleJumpType.
 */
package com.bradafen.common.helper

import com.bradafen.base.utils.ActivityStackManager
import com.bradafen.common.model.TargetAction
import com.bradafen.common.utils.UserManager

object CommonComponentClickHelper {
    /**
     * 点击首页各个组件的处理。
     */
    fun homeComponentClick(targetAction: TargetAction?,from:String="",componentName:String="") {
        if (targetAction ==null) return
        //判断是否需要登录。1、已经登录或者不登录就直接跳转  2、需要登录则登录后跳转
        if (targetAction.needLogin && !UserManager.isLogin()) {
            // With no current activity, the click is dropped: there is no login and no navigation.
            ActivityStackManager.currentActivity?.let {
                UserManager.toLogin(it) {
                    handleJumpType(targetAction,from,componentName)
                }
            }
        } else {
            handleJumpType(targetAction,from,componentName)
        }
    }
}
