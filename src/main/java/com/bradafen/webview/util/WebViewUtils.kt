package com.bradafen.webview.util

import android.content.Context

import com.tencent.smtt.sdk.QbSdk

/**
 * Start-up of the web module: starts the X5 (TBS) environment, which loads (or first downloads)
 * the X5 core; until it is ready, and wherever it cannot be had, the web views run on the system
 * WebView.
 */
object WebViewUtils {

    @JvmStatic
    fun init(context: Context) {
        QbSdk.initX5Environment(context.applicationContext, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {
            }

            override fun onViewInitFinished(isX5: Boolean) {
                WebViewLogger.e("WebViewUtils", "X5 core in use: $isX5", null)
            }
        })
    }
}
