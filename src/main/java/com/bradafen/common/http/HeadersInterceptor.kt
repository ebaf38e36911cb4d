/*
 * Adds client-identification headers to each request passing through this OkHttp interceptor. The
 * stored session id plus device, screen, version and channel details are packed into an XClient
 * and sent as JSON in X-Client, alongside a JSON Content-Type. DATA_DECRYPT and sessionId headers
 * are then added only when their conditions hold.
 */
package com.bradafen.common.http

import android.text.TextUtils
import com.bradafen.base.base.BaseApplication
import com.bradafen.base.utils.DeviceIdUtil
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.base.utils.SpUtils
import com.bradafen.common.model.XClient
import com.bradafen.common.utils.AppUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import rxhttp.wrapper.param.Param
import rxhttp.wrapper.utils.GsonUtil

class HeadersInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        try {
            val sessionId = SpUtils.getString("Sp_SessionId","")

            val model = AppUtils.getPhoneModel()//手机型号
            val systemVersion = AppUtils.getSystemVersion()//系统版本
            val application = BaseApplication.getContext()
            val screenWidth = DisplayUtil.getDisplayWidthInPx(application)//屏幕宽度
            val screenHeight = DisplayUtil.getDisplayHeightInPx(application)//屏幕高度
            val versionName = AppUtils.getVersionName()//版本号
            val versionCode = AppUtils.getVersionCode()//版本号
            val deviceId = DeviceIdUtil.getDeviceId(application)//设备ID
            val channelId = AppUtils.getChannelId()//渠道号


            // Screen size is sent as width*height in pixels, e.g. 1080*2340. A null model, session
            // id or system version becomes an empty string.
            val xClientbean = XClient(channelId,
                    deviceId,
                    1,
                    versionCode.toString(),
                    "android",
                    1015,
                    model ?: "",
                    "$screenWidth*$screenHeight",
                    sessionId ?: "",
                    1,
                    9,
                    1,
                    systemVersion ?: "",
                    versionName)
            // header() replaces any same-named value and returns this same builder, so headers set
            // later on client still reach builder.build().
            val client = builder.header("Content-Type", "application/json")
                    .header("X-Client", GsonUtil.toJson(xClientbean))
            GsonUtil.toJson(xClientbean)
            val headers = chain.request().headers
            // A caller's own non-empty DATA_DECRYPT value is kept; only an absent or empty one
            // becomes false.
            if (TextUtils.isEmpty(headers[Param.DATA_DECRYPT])) {
                client.header(Param.DATA_DECRYPT, "false")
            }
            // An empty stored session id sends no sessionId header.
            if(sessionId != null && !TextUtils.isEmpty(sessionId)) {
                client.header("sessionId", sessionId)
            }
        } catch (e: Exception) {
            // Failures are printed and the request still proceeds, carrying only the headers set
            // before the exception.
            e.printStackTrace()
        }
        return chain.proceed(builder.build())
    }
}
