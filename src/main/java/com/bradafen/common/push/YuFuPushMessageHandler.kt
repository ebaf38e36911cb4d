/*
 * Reacts to push callbacks. Click actions and custom messages are parsed from JSON into push beans
 * and passed to the router, which starts the splash activity with that bean. Token registration
 * saves the device token locally and, if a user is logged in, reports it to the server. The
 * notification-message and registration-failure callbacks only call the interface defaults.
 */
package com.bradafen.common.push

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.bradafen.ability.umeng.push.IPushMessageHandler
import com.bradafen.base.utils.SpUtils
import com.bradafen.common.http.Url
import com.bradafen.common.model.UmengPushBean
import com.bradafen.common.model.UmengPushBeanFirm
import com.bradafen.common.router.RouterActivityStart
import com.bradafen.common.utils.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import rxhttp.asFlow
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

/**
 * @描述:     推送信息处理
 */

class YuFuPushMessageHandler : IPushMessageHandler {

    companion object {
        //push消息extre 存储字段
        const val PREF_EXTRA = "pushNotifyDate"
    }

    private fun startPushActivity(umengPushBean: UmengPushBean?) {

        RouterActivityStart.startSplashActivity(umengPushBean)
    }

    override fun dealWithCustomAction(context: Context?, message: String?) {
        super.dealWithCustomAction(context, message)
        val umengPushBean = GsonUtils.fromJson(message, UmengPushBean::class.java)
        startPushActivity(umengPushBean)
    }

    override fun dealWithCustomMessage(context: Context?, message: String?) {
        super.dealWithCustomMessage(context, message)
        val yufuPushBean = GsonUtils.fromJson(message, UmengPushBeanFirm::class.java)
        // Only messages whose display_type is "notification" open a page. The top-level extra is
        // copied into body first so the started screen receives it. If body is null, null is
        // passed to the router.
        if("notification" == yufuPushBean.display_type){
            yufuPushBean.body?.extra = yufuPushBean.extra
            startPushActivity(yufuPushBean.body)
        }
    }

    override fun dealWithNotificationMessage(context: Context?, message: String) {
        super.dealWithNotificationMessage(context, message)
    }

    override fun onRegisterFailed(errorCode: String, errorMessage: String) {
        super.onRegisterFailed(errorCode, errorMessage)
    }

    override fun onRegisterSuccess(deviceToken: String) {
        super.onRegisterSuccess(deviceToken)
        // The token is saved before the login check, so it is kept even when no user is logged in.
        SpUtils.putString("push_device_token",deviceToken);
        if (!UserManager.isLogin()) return
       // This runs on GlobalScope, so the request is not tied to any screen's lifetime. Failures
       // are swallowed and the response is ignored.
       GlobalScope.launch {
          RxHttp.postJson(Url.BASE_URL+"/push-api/push/token/refresh")
               .add("deviceToken",deviceToken)
               .toResponse<String>()
               .asFlow()
             .flowOn(Dispatchers.IO)
             .catch {
                 // 刷新失败时忽略
             }.collectLatest{

             }

       }

    }
}
