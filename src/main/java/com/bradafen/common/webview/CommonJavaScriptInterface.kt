/*
 * Exposes native functions to page scripts in a WebActivity through JavascriptInterface methods.
 * Most methods take a JSON string and answer through a CompletionHandler or a return value. Calls
 * reach the activity to close, go back, change window flags or show sharing. They reach the
 * optional CallBack for title, back-close and photo requests, and app-wide helpers for login
 * state, analytics, routing, payment and per-user key storage. Window-flag changes and the login
 * jump are posted to the UI thread.
 */
package com.bradafen.common.webview

import android.text.TextUtils
import android.view.WindowManager
import android.webkit.JavascriptInterface

import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.bradafen.ability.umeng.analyse.AnalyseUtil
import com.bradafen.base.base.BaseApplication
import com.bradafen.base.bus.EventBus
import com.bradafen.base.utils.DeviceIdUtil
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.base.utils.SpUtils
import com.bradafen.base.utils.ToastUtil
import com.bradafen.common.dialog.ShareBottomFragment
import com.bradafen.common.helper.CommonComponentClickHelper
import com.bradafen.common.model.H5CallbackBean
import com.bradafen.common.model.TargetAction
import com.bradafen.common.model.XClient
import com.bradafen.common.router.RouterActivityStart
import com.bradafen.common.utils.AppUtils
import com.bradafen.common.utils.UserManager
import com.bradafen.common.utils.blocksave.AndroidKeyStoreUtils
import com.bradafen.common.utils.blocksave.EncryptedSPUtils
import com.bradafen.common.utils.blocksave.WalletKeyManager

import jsbridge.CompletionHandler

import org.json.JSONException
import org.json.JSONObject

import rxhttp.wrapper.utils.GsonUtil

/**
 * mCallBack may be null, and then title, back-close and photo requests do nothing.
 */
class CommonJavaScriptInterface constructor(
    private var mActivity: WebActivity,
    private var mCallBack: CallBack ?= null) {
    @JavascriptInterface
    fun closeCurrentPage(args: Any?) {
        mActivity.finish()
    }

    @JavascriptInterface
    fun navigateGoBack(args: Any?) {
        mActivity.goBack()
    }

    @JavascriptInterface
    fun h5ToWxShare(args: Any?, handler: CompletionHandler<String?>) {
        // apply is inline, so this return leaves h5ToWxShare itself. A null args gives a null
        // receiver, which isNullOrEmpty treats as empty, and fields missing from the JSON become
        // empty strings through optString.
        args?.toString().apply {
            if (this.isNullOrEmpty()) {
                return
            }
            val shareParams: JSONObject = JSONObject(this)
            val webUrl = shareParams.optString("url")
            val title = shareParams.optString("title")
            val imageUrl = shareParams.optString("imageUrl")
            val description = shareParams.optString("description")
            val shareBottomFragment = ShareBottomFragment()
            shareBottomFragment.setParams(mutableMapOf(
                "url" to webUrl,
                "title" to title,
                "imageUrl" to imageUrl,
                "description" to description
            ))
            shareBottomFragment.show(mActivity.supportFragmentManager, "shareBottomFragment")
        }

    }

    @JavascriptInterface
    fun nativeCopy(args: Any?, handler: CompletionHandler<String?>) {
        args?.toString().apply {
            if (this.isNullOrEmpty()) {
                return
            }
            AppUtils.toCopyContent(this)
        }
    }

    @JavascriptInterface
    fun showToast(args: Any?, handler: CompletionHandler<String?>) {
        args?.toString().apply {
            if (this.isNullOrEmpty()) {
                return
            }
            val params: JSONObject = JSONObject(this)
            val msg = params.optString("message")
            val position = params.optString("position")
            // position is passed to ToastUtil as the raw string, and a missing key gives an empty
            // string.
            ToastUtil.show(msg, position)
        }
    }

    private fun screenHot() {
        // Clearing FLAG_SECURE lets the window be captured in screenshots again.
        mActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    private fun notScreenHot() {
        // FLAG_SECURE makes the system block screenshots and screen recording of this window.
        mActivity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    @JavascriptInterface
    fun noScreenShot(msg: Any, handler: CompletionHandler<String?>?) {
        try {
            msg.apply {
                // {"msg":"1"} blocks capture, and any other value allows it. A missing "msg" makes
                // getString throw, and the catch then leaves the window flags as they were.
                val optString = JSONObject(this.toString()).getString("msg")
                // JavascriptInterface calls arrive on a WebView background thread, and window
                // flags must be changed on the UI thread.
                mActivity.runOnUiThread {
                    if ("1" == optString) {
                        //不允许截屏
                        notScreenHot()
                    } else {
                        //允许截屏
                        screenHot()
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun eventTracking(args: Any?) {
        args?.toString().apply {
            if (this.isNullOrEmpty()) {
                return
            }
            val params: JSONObject = JSONObject(this)
            val eventId = params.optString("eventId")
            // A missing or non-object "attributes" leaves the map empty, so the event is traced
            // with no attributes.
            val attributes = params.optJSONObject("attributes")
            val attributesMap: MutableMap<String, String> = hashMapOf()
            if (attributes != null) {
                val it = attributes.keys()
                if (it != null) {
                    while (it.hasNext()) {
                        val key = it.next()
                        // optString turns each value into text:
                        // {"eventId":"e","attributes":{"n":3}} traces "e" with n = "3".
                        val value = attributes.optString(key)
                        attributesMap.put(key, value)
                    }
                }
            }
            AnalyseUtil.traceEvent(eventId, attributesMap)
        }
    }

    @JavascriptInterface
    fun testFun(args: Any?, handler: CompletionHandler<String?>) {
        ToastUtil.show(args.toString())
    }

    @JavascriptInterface
    fun jumpAppPage(args: Any?): String {
        // The code starts at "000001" and becomes "000000" only when a targetAction or scheme is
        // dispatched. Empty args return the starting code.
        val h5CallbackBean = H5CallbackBean("000001")
        args?.toString().apply {
            if (this.isNullOrEmpty()) {
                return GsonUtil.toJson(h5CallbackBean)
            }
            val params: JSONObject = JSONObject(this)
            val scheme = params.optString("scheme")
            val isClosePage = params.optBoolean("isClosePage")
            val targetAction = params.optString("targetAction")
            // The page is finished before any routing, even when neither targetAction nor scheme
            // is given.
            if (isClosePage) {
                mActivity.finish()
            }
            if (!targetAction.isNullOrEmpty()) {
                // targetAction is itself a JSON string inside the arguments, parsed with Gson into
                // a TargetAction.
                GsonUtil.fromJson<TargetAction>(targetAction, TargetAction::class.java).run {
                    CommonComponentClickHelper.homeComponentClick(this)
                    h5CallbackBean.code = "000000"
                }
            }
            // Both targets can run in one call. For example, {"scheme":"s","isClosePage":true}
            // finishes the page, routes "s" and returns "000000".
            if (!scheme.isNullOrEmpty()) {
                RouterActivityStart.startForScheme(scheme)
                h5CallbackBean.code = "000000"
            }
        }
        return GsonUtil.toJson(h5CallbackBean)
    }

    @JavascriptInterface
    fun checkSession(args: Any?): Boolean {
        // The argument is ignored, and only the login state is returned.
        return UserManager.isLogin()
    }

    @JavascriptInterface
    fun syncGetUserInfo(args: Any?): String {
        val userInfoJson : String
        // Returns sUserInfo as Gson JSON when logged in, otherwise an empty string.
        userInfoJson = if (UserManager.isLogin()) {
            GsonUtil.toJson(UserManager.sUserInfo)

        } else {
            ""
        }
        return userInfoJson
    }

    @JavascriptInterface
    fun skipLoginPage(args: Any?) {
        mActivity.runOnUiThread {
            UserManager.toLogin(mActivity)
        }
    }

    @JavascriptInterface
    fun h5BackClosePage(args: Any?, handler: CompletionHandler<String?>) {
        args?.toString().apply {
            if (isNullOrEmpty()) {
                return
            }
            val json = JSONObject(this)
            // optBoolean gives false when the key is absent, so the callback is told not to close
            // on back.
            val isBackClose = json.optBoolean("isBackClose")
            mCallBack?.backClosePage(isBackClose)
        }
    }

    @JavascriptInterface
    fun h5ToWxPay(args: Any?, handler: CompletionHandler<String?>) {
        args?.toString().apply {
            if (isNullOrEmpty()) {
                return
            }
            val json: JSONObject = JSONObject(this)
            // The page's JSON keys map onto PayReq fields by position below. Note that
            // "packageStr" goes to packageValue and "paySign" goes to sign.
            val appid = json.optString("appId")
            val partnerid = json.optString("partnerId")
            val prepayid = json.optString("prepayId")
            val packageValue = json.optString("packageStr")
            val noncestr = json.optString("nonceStr")
            val timestamp = json.optString("timeStamp")
            val sign = json.optString("paySign")
            val signType = json.optString("signType")

            // The API is created and registered with the page-supplied appId on every call. If the
            // app is not installed, a toast is shown and no request is sent.
            val api: IWXAPI = WXAPIFactory.createWXAPI(BaseApplication.application, appid)
            api.registerApp(appid)
            if (!api.isWXAppInstalled) {
                ToastUtil.show("您未安装微信")
                return
            }
            val req: PayReq = PayReq()
            req.appId = appid
            req.partnerId = partnerid
            req.prepayId = prepayid
            req.packageValue = packageValue
            req.nonceStr = noncestr
            req.timeStamp = timestamp
            req.sign = sign
            req.signType = signType
            api.sendReq(req)
        }
    }

    @JavascriptInterface
    fun notifyPayStatus(args: Any?, handler: CompletionHandler<String?>) {
        args?.toString().apply {
            if (this.isNullOrEmpty()) {
                return
            }
            val json: JSONObject = JSONObject(this)
            // optInt returns 0 for a missing or non-numeric value, so only an explicit 1 posts the
            // order event.
            val payStatus = json.optInt("payStatus")
            //交易状态 返回1 表示支付成功
            if (payStatus == 1){
                EventBus.with<String>("order_success_event").postStickyData("")

            }
        }
    }

    @JavascriptInterface
    fun browserTitle(args: Any?, handler: CompletionHandler<String?>) {
        args?.toString().apply {
            if (this.isNullOrEmpty()) {
                return
            }
            val json = JSONObject(this)
            val title = json.optString("title")
            // A missing title reaches the callback as an empty string.
            mCallBack?.changeTitle(title)
        }
    }


    @JavascriptInterface
    fun setUserFiles(args: Any, handler: CompletionHandler<String?>) {
        try {
            args.apply {
                val json = JSONObject(this.toString())
                // Both "key" and "content" are required. Without them nothing is stored, but the
                // handler is still completed.
                if (json.has("key") && json.has("content")) {
                    val key = json.getString("key")
                    val content = json.getString("content")
                    // The key-store key is initialized on every call before encryption. The
                    // encrypted text is stored under the user's yufuId, or "" when there is no
                    // user info, together with the page-supplied key.
                    AndroidKeyStoreUtils.initializeKeyStoreKey()
                    val encryptContent: String? = WalletKeyManager.keyStoreEnc(content)
                    EncryptedSPUtils.savePriKey(
                        mActivity,
                        UserManager.sUserInfo?.yufuId?:"",
                        key,
                        encryptContent
                    )
                }
                // Completing with no value on success and on JSONException lets the page's
                // callback run either way.
                handler.complete()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            handler.complete()
        }

    }

    @JavascriptInterface
    fun getUserFiles(args: Any, handler: CompletionHandler<String?>) {
        try {
            args.apply {
                val json = JSONObject(this.toString())
                if (json.has("key")) {
                    val key = json.getString("key")
                    // Lookup uses the same yufuId and key pair that setUserFiles writes. A missing
                    // entry becomes "", which completes with no value instead of decrypting.
                    val content: String = EncryptedSPUtils.retrieveWalletKey(
                        mActivity,
                        UserManager.sUserInfo?.yufuId?:"",
                        key
                    ) ?: ""
                    if (!TextUtils.isEmpty(content)) {
                        handler.complete(AndroidKeyStoreUtils.safeDecrypt(content))
                    } else {
                        handler.complete()
                    }
                } else {
                    handler.complete()
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            handler.complete()
        }
    }

    @JavascriptInterface
    fun delUserFilesByKey(args: Any, handler: CompletionHandler<String?>) {
        try {
            args.apply {
                val json = JSONObject(this.toString())
                if (json.has("key")) {
                    val key = json.getString("key")
                    // Deletes under the same yufuId and key pair used by setUserFiles and
                    // getUserFiles.
                    EncryptedSPUtils.deleteWalletKey(mActivity, UserManager.sUserInfo?.yufuId?:"", key)
                    handler.complete()
                } else {
                    handler.complete()
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            handler.complete()
        }
    }

    @JavascriptInterface
    fun getAppXClient(args: Any?, handler: CompletionHandler<String?>) {
        // The session id comes from preferences under "Sp_SessionId", defaulting to an empty
        // string.
        var appSessionId = SpUtils.getString("Sp_SessionId", "")
        AppUtils.getChannelName()
        // XClient is built from positional arguments, so their order must match its constructor.
        // The resolution is "width*height" in pixels, such as "1080*2340".
        val xClient = XClient(
            AppUtils.getChannelId(), //渠道号
            DeviceIdUtil.getDeviceId(BaseApplication.context),//设备id
            1,
            AppUtils.getVersionCode().toString(),//版本号
            "android", //操作系统
            1015,
            AppUtils.getPhoneModel()?:"",
            "${DisplayUtil.getDisplayWidthInPx(BaseApplication.context)}*${DisplayUtil.getDisplayHeightInPx(BaseApplication.context)}",
            appSessionId?:"",
            1,
            9,
            1,
            AppUtils.getSystemVersion()?:"",
            AppUtils.getVersionName()
            )
        handler.complete(GsonUtil.toJson(xClient))
    }

    @JavascriptInterface
    fun takeScreenshot(args: Any, handler: CompletionHandler<Boolean?>) {
        mCallBack?.savePhoto()
        // Reports true whether or not a CallBack was set to save the photo.
        handler.complete(true)//截屏回调
    }



    /**
     * Implemented by the page host to react to title changes, back-close requests and photo
     * saving. Each method is called on the thread that invoked the bridge.
     */
    interface CallBack {
        fun changeTitle(title: String?)
        fun backClosePage(isBackClose: Boolean)
        fun savePhoto()

    }
    

}
