package com.bradafen.common.webview

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.base.BaseApplication
import com.bradafen.base.bus.EventBus
import com.bradafen.base.utils.DeviceIdUtil
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.base.utils.SpUtils
import com.bradafen.base.utils.ToastUtil
import com.bradafen.common.R
import com.bradafen.common.databinding.CommonActivityWebBinding
import com.bradafen.common.model.CallUserContract
import com.bradafen.common.model.XClient
import com.bradafen.common.utils.AppUtils
import com.bradafen.common.utils.LogUtil
import com.bradafen.ui.title.OnTitleBarListener

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import listener.WebViewListener

import org.json.JSONException
import org.json.JSONObject

import rxhttp.wrapper.utils.GsonUtil

/**
 * 通用WebView容器页面
 * 支持参数传递（标题、链接、是否分享等）
 */
@Route(path = "/common/web")
class WebActivity : BaseActivity() {
    /**
     * Intent extra keys and fallback values shared by start and initParams; LINK_URL and
     * PARAM_MODE are public so other code can read or build the same extras.
     */
    companion object {
        private const val TITLE = "title"
        const val LINK_URL = "link_url"
        private const val IS_SHARE = "is_share"
        private const val IS_TITLE_FIXED = "isTitleFixed"
        private const val IS_BACK_CLOSE = "isBackClose"
        const val PARAM_MODE = "param_mode"
        const val MODE_DEFAULT = 0
        const val DEFAULT_TITLE: String = ""
        const val DEFAULT_URL: String = ""
        const val TAG: String = "WebViewActivity"
        /**
         * Builds an Intent carrying all six extras and starts this activity from the given
         * context. Its defaults (share on, title fixed) differ from the false values initParams
         * uses when an extra is absent.
         */
        fun start(
            context: Context,
            title: String,
            url: String,
            isShare: Boolean = true,
            isTitleFixed: Boolean = true,
            mode: Int = MODE_DEFAULT,
            isBackClose: Boolean = false
        ) {
            Intent(context, WebActivity::class.java).apply {
                putExtra(TITLE, title)
                putExtra(LINK_URL, url)
                putExtra(IS_SHARE, isShare)
                putExtra(IS_TITLE_FIXED, isTitleFixed)
                putExtra(IS_BACK_CLOSE, isBackClose)
                putExtra(PARAM_MODE, mode)
            }.let(context::startActivity)
        }
    }

    /**
     * Request URL that shouldInterceptRequest compares against each loaded resource by exact
     * string equality.
     */
    private val LOGOUT_SUCCEEDED = "scheme://logout/succeeded"

    /**
     * Filled by initParams from the launching Intent before the view is inflated.
     */
    private var mTitle: String = DEFAULT_TITLE
    private var linkUrl: String = DEFAULT_URL
    private var isShare = false
    private var isTitleFixed = false
    private var isBackClose = false
    /**
     * Set from page script through backClosePage; while true, onBackPressed closes the activity
     * instead of walking the web history.
     */
    private var isH5BackClose = false
    private var mode = MODE_DEFAULT
    /**
     * Extra HTTP headers sent only with the initial request in loadUrl; stays empty unless the
     * stored privacyAgreement flag is true.
     */
    private val headerMap: MutableMap<String, String> = mutableMapOf()
    /**
     * lateinit, so nothing may touch the WebView before onCreate inflates the binding.
     */
    private lateinit var mBinding: CommonActivityWebBinding
    /**
     * Set in onPageFinished; onResume and onPause check it so nativeOnShow and nativeOnHide are
     * not sent before the first page has finished loading.
     */
    private var isPageLoaded = false

    /**
     * Order matters here: initParams and initRequestHeader must run before the layout uses mTitle
     * and linkUrl and before loadUrl sends headerMap. The bus observer is registered first, tied
     * to this activity's lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBus()
        initParams()
        initRequestHeader()
        mBinding = CommonActivityWebBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.titleBar.setTitle(mTitle)
        // Hides the native title bar when the URL contains this marker substring, e.g. a link
        // ending in ?yufuNavigationBarHidden=1 opens with no bar; showErrorView makes it visible
        // again on a load error.
        mBinding.titleBar.setVisibility(if(linkUrl.contains("yufuNavigationBarHidden")) View.GONE else View.VISIBLE)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.common_white)
            .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            .init()
        val webSettings: WebSettings = mBinding.webView.settings
        webSettings.run {
            // Appends a suffix to the existing user agent instead of replacing it, so the default
            // string still reaches the server with this tag added.
            userAgentString += " os/app_android"
        }

        // Removes any JavaScript interface registered under this name before the app's own bridge
        // object is added.
        mBinding.webView.removeJavascriptInterface("searchBoxJavaBridge_")
        // Callbacks invoked from page script. changeTitle ignores null or empty titles and
        // switches to the UI thread before touching the view.
        mBinding.webView.addJsObject(CommonJavaScriptInterface(this, object :
            CommonJavaScriptInterface.CallBack {
            override fun savePhoto() {
                // Captures right away when write permission is already granted; otherwise requests
                // it, and onGranted starts the capture.
                if(checkStoragePermission()){
                    captureVisibleWebView()
                }else{
                    requestStoragePermission()
                }
            }

            override fun changeTitle(title: String?) {
                if (title.isNullOrEmpty()) return
                runOnUiThread {
                    mBinding.titleBar.setTitle(title)
                }
            }

            override fun backClosePage(isBackClose: Boolean) {
                // Only stores the flag; it takes effect on the next back press.
                this@WebActivity.isH5BackClose = isBackClose
            }
        }), null)
        // webListener later updates this bar through startProgress and hides it through
        // hindProgressBar.
        mBinding.progress.show()
        loadUrl()
        mBinding.titleBar.setOnTitleBarListener(object :OnTitleBarListener{
            override fun onTitleClick(view: View?) {

            }

            override fun onLeftClick(view: View?) {
                // The left button goes through the same back logic as the system back key, while
                // the right button always closes the page.
                onBackPressed()
            }

            override fun onRightClick(view: View?) {
                finish()
            }
        })
    }

    private fun checkStoragePermission(): Boolean {
        return XXPermissions.isGranted(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * Every "wx_pay_success" post, while this activity observes, is forwarded to the page through
     * notifyH5WxPaySuccess.
     */
    private fun initBus() {
        EventBus.with<String>("wx_pay_success")
            .observe(this) {
                notifyH5WxPaySuccess()
            }
    }

    /**
     * Missing string extras fall back to empty strings and missing flags to false, so an Intent
     * not built by start yields no title, an empty URL and all flags off.
     */
    private fun initParams() {
        mTitle = intent.getStringExtra(TITLE) ?: DEFAULT_TITLE
        linkUrl = intent.getStringExtra(LINK_URL) ?: DEFAULT_URL
        isShare = intent.getBooleanExtra(IS_SHARE, false)
        isTitleFixed = intent.getBooleanExtra(IS_TITLE_FIXED, false)
        mode = intent.getIntExtra(PARAM_MODE, MODE_DEFAULT)
        isTitleFixed = intent.getBooleanExtra(IS_TITLE_FIXED, false)
        isBackClose = intent.getBooleanExtra(IS_BACK_CLOSE, false)
    }

    private fun initRequestHeader() {
        // Headers are built only once the stored agreement flag is true; otherwise the page loads
        // without them.
        if(SpUtils.getBoolean("privacyAgreement", false) == true){
            val sessionId = SpUtils.getString("Sp_SessionId","")
            AppUtils.getChannelName()
            // Client descriptor serialized with Gson into the X-Client header; screenSize is
            // width*height in pixels, e.g. "1080*2340".
            val x_client = XClient(
                channelId = AppUtils.getChannelId(),
                deviceId = DeviceIdUtil.getDeviceId(BaseApplication.context),
                fixVersion = 1,
                mainVersion = AppUtils.getVersionCode().toString(),
                os = "android",
                platformId = 1015,
                pm = AppUtils.getPhoneModel() ?: "",
                screenSize = "${DisplayUtil.getDisplayWidthInPx(BaseApplication.context)}*${
                    DisplayUtil.getDisplayHeightInPx(
                        BaseApplication.context
                    )
                }",
                sessionId = sessionId ?: "",
                signVersion = 1,
                source = 9,
                subVersion = 1,
                systemVersion = AppUtils.getSystemVersion() ?: "",
                version = AppUtils.getVersionName(),
            )
            // A null session id leaves both headers unset; an empty stored id still adds both.
            sessionId?.let {
                headerMap["sessionId"] = sessionId
                headerMap["X-Client"] = GsonUtil.toJson(x_client)
            }

        }
    }

    /**
     * headerMap goes only with this first request. Both clients get the same listener right after
     * loading starts.
     */
    private fun loadUrl() {
        mBinding.webView.loadUrl(linkUrl, headerMap)
        mBinding.webView.x5WebChromeClient.setWebListener(webListener)
        mBinding.webView.x5WebViewClient.setWebListener(webListener)
    }

    /**
     * Shared by the chrome client and the view client, so progress, title and page-finish events
     * all land here.
     */
    private var webListener: WebViewListener = object : WebViewListener {

        override fun startProgress(newProgress: Int) {
            mBinding.progress.setWebProgress(newProgress)
        }

        override fun hindProgressBar() {
            mBinding.progress.visibility = View.GONE
        }

        // Runs for each resource request. When the logout URL appears it posts sticky login_event
        // value 2 and closes the page. Returning null leaves every request to the WebView's normal
        // loading.
        override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
            if(url == LOGOUT_SUCCEEDED){
                EventBus.with<Int>("login_event").postStickyData(2)
                finish()
            }
            return null
        }

        override fun showTitle(title: String?) {
            if (TextUtils.isEmpty(mTitle)) {
                if (!TextUtils.isEmpty(title) && !isUrl(title)) {
                    mBinding.titleBar.setTitle(title)
                }
            } else {
                mBinding.titleBar.setTitle(mTitle)
            }
        }

        override fun showErrorView(type: Int) {
            mBinding.titleBar.visibility = View.VISIBLE
        }

        // Tells the page it has loaded and is visible, then lets onResume and onPause forward
        // later visibility changes.
        override fun onPageFinished(url: String?) {
            mBinding.webView.callJsMethod("nativeOnLoaded"){}
            mBinding.webView.callJsMethod("nativeOnShow"){}
            isPageLoaded = true
        }
    }

    /**
     * Sends the four strings as one JSON object argument to the page's CallUserContract function.
     * JSONObject.put can throw JSONException, hence the declaration. The reply is parsed into the
     * CallUserContract model and logged.
     */
    @Throws(JSONException::class)
    fun callUserContract(serialNo: String, orderNo: String, to: String, value: String) {
        val msgObj = JSONObject()
        msgObj.put("serialNo", serialNo)
        msgObj.put("orderNo", orderNo)
        msgObj.put("to", to)
        msgObj.put("value", value)
        mBinding.webView.callJsMethodWithArgs("CallUserContract", arrayOf<Any>(msgObj)) {
            LogUtil.e(GsonUtil.toJson(GsonUtil.fromJson<CallUserContract>(it.toString(), CallUserContract::class.java)), true)
        }
    }

    /**
     * Either close flag forces finish; otherwise it steps back in web history and finishes only
     * when no history is left.
     */
    override fun onBackPressed() {
        if (isBackClose || isH5BackClose)
            finish()
        else if (mBinding.webView.canGoBack())
            mBinding.webView.goBack()
        else
            finish()
    }

    /**
     * The script result "false" means window.dsBridge is defined. In that case, if the page has
     * nativeCanGoBack, the decision is handed to it. Without the bridge or the function,
     * finishCurrent true goes back in history and false closes the activity.
     */
    private fun nativeCanGoBack(finishCurrent: Boolean = false) {
        mBinding.webView.evaluateJavascript("javascript:window.dsBridge === undefined") {
            if (!TextUtils.isEmpty(it) && it == "false") {
                mBinding.webView.hasJsMethod("nativeCanGoBack") {
                    if (it == true) {
                        mBinding.webView.callJsMethod("nativeCanGoBack") {}
                    } else if (finishCurrent) {
                        mBinding.webView.goBack()
                    } else {
                        finish()
                    }
                }
            } else if (finishCurrent) {
                mBinding.webView.goBack()
            } else {
                finish()
            }
        }
    }

    /**
     * Public history-or-finish step that ignores both close flags.
     */
    fun goBack() {
        if (mBinding.webView.canGoBack())
            mBinding.webView.goBack()
        else
            finish()
    }

    private fun isUrl(source: String?): Boolean =
        if (TextUtils.isEmpty(source)) {
            false
        } else
            source!!.lowercase(Locale.ROOT).run {
                startsWith("http://") ||
                        startsWith("https://") ||
                        startsWith("www.")
            }


    /**
     * Mirrors activity visibility to the page, but only after the first page load.
     */
    override fun onResume() {
        super.onResume()
        if (isPageLoaded) {
            mBinding.webView.callJsMethod("nativeOnShow") { }
        }
    }

    override fun onPause() {
        super.onPause()
        if (isPageLoaded) {
            mBinding.webView.callJsMethod("nativeOnHide") { }
        }
    }

    /**
     * Unlike resume and pause, this is sent on every stop regardless of isPageLoaded.
     */
    override fun onStop() {
        super.onStop()
        mBinding.webView.callJsMethod("nativeOnUnload") { }
    }

    /**
     * The WebView is destroyed before super.onDestroy runs.
     */
    override fun onDestroy() {
        mBinding.webView.destroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is also passed on to the WebView's chrome client.
        mBinding.webView.x5WebChromeClient.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Calls the page function only when it exists, so pages without it ignore payment events.
     */
    private fun notifyH5WxPaySuccess() {
        mBinding.webView.hasJsMethod("nativeWxPaySuccess") {
            if (it) {
                mBinding.webView.callJsMethod("nativeWxPaySuccess") { }
            }
        }
    }

    // 将WebView的可见区域绘制为Bitmap并保存
    private fun captureVisibleWebView() {

        // 延迟一段时间确保内容加载完成
        mBinding.webView.postDelayed({
            // 获取WebView的可见内容尺寸
            val width = mBinding.webView.width
            // Only the current on-screen bounds are captured, not the full scrollable page; a
            // 1080x1920 view gives an ARGB_8888 bitmap of 1080*1920*4 = 8,294,400 bytes.
            val height = mBinding.webView.height

            // 创建与WebView一样大的Bitmap
            val bitmap = Bitmap.createBitmap( width, height, Bitmap.Config.ARGB_8888)

            // 创建Canvas并绘制WebView内容到Bitmap
            val canvas = Canvas(bitmap)
            // Draws onto the canvas the 300 ms delayed post has given the view time to settle.
            mBinding.webView.draw(canvas)

            if(bitmap != null){
                saveImageToGallery(bitmap)
            }else{
                Toast.makeText(this, "截图失败", Toast.LENGTH_SHORT).show()
            }

        }, 300)


    }

    private fun saveImageToGallery(bitmap: Bitmap) {
        // The display name has second resolution in the pattern yyyyMMdd_HHmmss, so two saves
        // within the same second request the same name.
        val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
        val currentDateAndTime = dateFormat.format(Date())
        val fileName = "WebView_Screenshot_$currentDateAndTime.jpg"

        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // On Android Q and later the image goes to Pictures/WebViewScreenshots through
            // RELATIVE_PATH; earlier versions set an absolute DATA path directly under Pictures.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/WebViewScreenshots")
            } else {
                val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                val image = fileName
                put(MediaStore.Images.Media.DATA, "$imagesDir/$image")
            }
        }
        // insert returns null when no row can be created, which leads to the failure toast at the
        // end.
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        uri?.let {
            try {
                contentResolver.openOutputStream(it).use { outputStream ->
                    if (outputStream != null) {
                        // JPEG at quality 90; use closes the stream even if writing fails.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)

                        Toast.makeText(this, "图片已保存到相册", Toast.LENGTH_SHORT).show()
                        // Before Q, a scan broadcast for the new uri makes the image show in
                        // gallery apps.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, it))
                        }
                    }
                }
            } catch (e: IOException) {
                Toast.makeText(this, "保存失败: ${e.message}", Toast.LENGTH_SHORT).show()
                e.printStackTrace()
            }
        } ?: Toast.makeText(this, "创建文件失败", Toast.LENGTH_SHORT).show()
    }

    /**
     * Requests write permission. If the grant is partial, onGranted only shows a toast and does
     * not capture. onDenied shows a dialog whose button opens the app settings.
     */
    private fun requestStoragePermission() {
        XXPermissions.with(this)
            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (!allGranted) {
                        ToastUtil.show("请检查存储权限是否全部授予")
                    }else{
                        captureVisibleWebView()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    val dialog = AlertDialog.Builder(this@WebActivity).setMessage("您的存储权限尚未开启，会影响您的正常使用，请开启相机功能")
                    dialog?.setPositiveButton("去设置") { _, _ ->
                        AppUtils.startSetting(this@WebActivity)
                    }?.show()
                }
            }

        )
    }
}
