package com.bradafen.common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.FileProvider
import com.bradafen.base.base.BaseApplication
import com.bradafen.base.utils.ToastUtil
import com.bradafen.common.CommonApplication
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.File

/**
 * The app's package, version, channel and device facts, and a few system jumps.
 */
object AppUtils {

    /** The channel that this build is published on, from the manifest's UMENG_CHANNEL meta-data. */
    @get:JvmName("channelName")
    val channelName: String
        get() = getChannelName()

    @get:JvmName("versionName")
    val versionName: String
        get() = getVersionName()

    fun getChannelName(): String {
        val context = BaseApplication.context
        val info = context.packageManager.getApplicationInfo(context.packageName, android.content.pm.PackageManager.GET_META_DATA)
        return info.metaData?.getString("UMENG_CHANNEL") ?: CommonApplication.DEFAULT_CHANNEL
    }

    /** The channel number that the servers know the app by. */
    fun getChannelId(): String = getChannelName()

    fun getPackageName(): String = BaseApplication.context.packageName

    /** Whether an installed wallet app takes the wallet's cashier scheme. */
    fun isPaymentAppInstalled(context: Context): Boolean =
        Intent(Intent.ACTION_VIEW, Uri.parse("fukawallet://cashier/init")).resolveActivity(context.packageManager) != null

    fun getVersionName(): String {
        val context = BaseApplication.context
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    @Suppress("DEPRECATION")
    fun getVersionCode(): Int {
        val context = BaseApplication.context
        return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    }

    fun getPhoneModel(): String? = Build.MODEL

    fun getSystemVersion(): String? = Build.VERSION.RELEASE

    /** Copies the text to the clipboard and says so. */
    fun toCopyContent(content: String?) {
        val clipboard = BaseApplication.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("content", content ?: ""))
        ToastUtil.show("复制成功")
    }

    /** Opens this app's page in the system settings, for permissions the user refused. */
    fun startSetting(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Opens a WeChat mini program; without WeChat the user is told to install it. */
    fun openWeChatApplet(userName: String?, path: String?, miniProgramType: Int) {
        val api = WXAPIFactory.createWXAPI(BaseApplication.context, null)
        if (!api.isWXAppInstalled) {
            ToastUtil.show("您未安装微信")
            return
        }
        val req = WXLaunchMiniProgram.Req()
        req.userName = userName
        req.path = path
        req.miniprogramType = miniProgramType
        api.sendReq(req)
    }

    /** Hands the downloaded package to the system installer. */
    fun installApk(context: Context, apkPath: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // From Android 7 on a file:// URI may not leave the app: the package goes out through the FileProvider.
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(apkPath)) else Uri.fromFile(File(apkPath))
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
