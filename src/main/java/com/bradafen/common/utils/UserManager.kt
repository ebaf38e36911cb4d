/*
 * Holds the signed-in user as a process-wide singleton: init restores the cached UserInfo from
 * shared preferences, and isLogin only checks whether that in-memory copy is non-null. toLogin
 * opens the member SDK login screen; on success the SDK's code is exchanged over HTTP for member
 * info, which feeds loginSuccess to store the user and session id, sign in the analytics profile,
 * post login_event 1 and refresh the push token. loginOut clears the same keys and posts 2.
 * showLoginInvalid offers a dialog leading back to toLogin, guarded by a flag against stacking.
 */
package com.bradafen.common.utils

import android.app.Activity
import android.os.Looper
import com.blankj.utilcode.util.LogUtils
import com.umeng.analytics.MobclickAgent
import com.bradafen.base.bus.EventBus
import com.bradafen.base.utils.ActivityStackManager
import com.bradafen.base.utils.SpUtils
import com.bradafen.base.utils.ToastUtil
import com.bradafen.common.R
import com.bradafen.common.dialog.ConfirmOrCancelDialog
import com.bradafen.common.http.Url
import com.bradafen.common.model.UserInfo
import com.bratenix.member.MemberConfig
import com.bratenix.member.MemberSdk
import com.bratenix.member.MemberUIConfig
import com.bratenix.member.listener.OnLoginListener
import com.bratenix.member.utils.ClientCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import rxhttp.asFlow
import rxhttp.toResponse
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.utils.GsonUtil

object UserManager {

    const val SP_USER_INFO = "Sp_Userinfo"

    const val SP_SESSION_ID = "Sp_SessionId"

    const val SP_AUTH_BANK_SKIP = "Sp_Auth_bank_skip"

    private const val PUSH_REFRESH_TOKEN = "/push-api/push/token/refresh"
    private const val MEMBER_INFO = "/uc-api/uc/member/get-member-info"

    /**
     * The in-memory user, where null means logged out; written by loginSuccess, updateUserInfo and
     * loginOut.
     */
    var sUserInfo: UserInfo? = null

    /**
     * Set when a login-invalid dialog is built and cleared on its dismiss, so calls to
     * showLoginInvalid while it is up return early.
     */
    private var isShowLoginDialog = false

    /**
     * 从本地拿到缓存用户信息
     */
    init {
        // An empty string counts as no cached user, which is what loginOut writes, so after logout
        // the next process start leaves sUserInfo null.
        val str = SpUtils.getString(SP_USER_INFO, "")
        if (str != null) {
            if (str.isNotEmpty()) {
                sUserInfo = GsonUtil.fromJson(str, UserInfo::class.java)
            }
        }
    }

    private fun isMainThread(): Boolean {
        return Looper.getMainLooper() == Looper.myLooper()
    }

    /**
     * 跳转登录
     */
    fun toLogin(activity: Activity, loginListener: ((success: Boolean) -> Unit)? = null) {
        // The stored flag defaults to true, so without a saved value the SDK runs with isDebug
        // false.
        val isRelease = SpUtils.getBoolean("isRelease", true) == true
        openMemberSdk(activity, isRelease, loginListener)
    }

    /**
     * 跳转登录SDK
     */
    private fun openMemberSdk(
        activity: Activity,
        memberRelease: Boolean,
        loginListener: ((success: Boolean) -> Unit)? = null
    ) {

        val memberUIConfig = MemberUIConfig.Builder()
            .statusBarColor(R.color.common_white)//状态栏颜色+背景色
            .buttonBgRes(R.drawable.common_btn_enable_selector)//按钮样式
            .txtColor(R.color.common_text_black)//输入框文字颜色
            .txtHintColor(R.color.common_text_gray)//输入框提示文字颜色
            .checkBoxBg(R.drawable.common_member_checkbox_bg_selector)//勾选框背景
            .protocolTextColor(R.color.common_text_black)//协议文字颜色
            .loginPhoneCodePic(R.mipmap.common_icon_member_phone_code)
            .loginPasswordPic(R.mipmap.common_icon_member_password)
            .create()

        MemberSdk
            .with(activity)
            .init(ClientCode.FUKA_NEW_MALL)
            .isDebug(!memberRelease)//非生产环境
            .memberUIConfig(memberUIConfig) //登录界面UI配置
            .toLogin(object : OnLoginListener {
                override fun loginSuccess(code: String) {
                    // 用登录SDK返回的 code 获取会员信息
                    GlobalScope.launch {
                        val param = RxHttp
                            .postJson(Url.BASE_URL + MEMBER_INFO)
                        // protocolVersion falls back to 1 when no privacy agreement version has
                        // been stored.
                        param.addQuery("protocolVersion", SpUtils.getInt("privacyAgreement_Version", 1))
                        param
                            .addQuery("code", code)
                            .toResponse<UserInfo>()
                            .asFlow()
                            .flowOn(Dispatchers.IO)
                            .catch {
                                // On any failure of the request or parsing, a toast is shown and
                                // the listener gets false; loginSuccess is not called, so the
                                // cached user stays as it was.
                                ToastUtil.show("登录失败")
                                LogUtils.e(it.message.toString())
                                loginListener?.invoke(false)
                            }
                            .collectLatest {
                                // The user is stored and the listener told before the SDK's finish
                                // listener, if set, is called.
                                loginSuccess(it, loginListener)
                                if (MemberConfig.getInstance().finishLoginListener != null) {
                                    MemberConfig.getInstance().finishLoginListener.finishLogin()
                                }
                            }
                    }
                }
            })
    }

    /**
     * 是否已经登录
     */
    fun isLogin(): Boolean {
        return sUserInfo != null
    }

    /**
     * 退出登录
     */
    fun loginOut() {
        sUserInfo = null
        // Writing an empty string matches the empty check in init, so the cache reads as logged
        // out.
        SpUtils.putString(SP_USER_INFO, "")
        SpUtils.putString(SP_SESSION_ID, "")
        // Posts 2 on login_event, where loginSuccess posts 1.
        EventBus.with<Int>("login_event").postStickyData(2)
        MobclickAgent.onProfileSignOff()
    }

    fun loginSuccess(userInfo: UserInfo, loginListener: ((success: Boolean) -> Unit)? = null) {
        sUserInfo = userInfo
        // The session id is stored under its own key as well as inside the JSON copy.
        SpUtils.putString(SP_SESSION_ID, userInfo.sessionId)
        SpUtils.putString(SP_USER_INFO, GsonUtil.toJson(userInfo))

        sUserInfo?.apply {
            // The analytics profile is keyed by the user id as a string.
            MobclickAgent.onProfileSignIn(id.toString())
        }
        loginListener?.invoke(true)
        EventBus.with<Int>("login_event").postStickyData(1)

        // 刷新推送 Token
        GlobalScope.launch {
            // The push token refresh ignores both errors and the response, so its outcome never
            // affects login.
            RxHttp
                .postJson(Url.BASE_URL + PUSH_REFRESH_TOKEN)
                .addQuery("deviceToken", SpUtils.getString("push_device_token", ""))
                .toResponse<String>()
                .asFlow()
                .flowOn(Dispatchers.IO)
                .catch { }
                .collectLatest { }
        }
    }

    /**
     * Replaces the cached user without touching the session id, analytics or events.
     */
    fun updateUserInfo(userInfo: UserInfo) {
        sUserInfo = userInfo
        SpUtils.putString(SP_USER_INFO, GsonUtil.toJson(userInfo))
    }

    /**
     * 登录提示
     */
    fun showLoginInvalid() {
        if (isShowLoginDialog) return
        // With no current activity no dialog is built, the flag stays false and the call does
        // nothing.
        val activity = ActivityStackManager.currentActivity
        val dialog = activity?.let {
            isShowLoginDialog = true
            ConfirmOrCancelDialog.Build(it)
                .setTip("登录")
                .setRight("去登录")
                .setContent("登录失效，请重新登录")
                .setLeft("取消")
                .setRightOnClickListener {
                    // The current activity is looked up again at click time rather than reusing
                    // the one the dialog was built on.
                    ActivityStackManager.currentActivity?.let { current -> toLogin(current) }
                }
                .setLeftOnClickListener { }
                .createDialog()
        }
        // Resetting the flag on dismiss lets a later call show the dialog again.
        dialog?.setOnDismissListener {
            isShowLoginDialog = false
            EventBus.with<Int>("to_login_dialog_dismiss_event").postStickyData(-1)
        }
        dialog?.show()
    }
}
