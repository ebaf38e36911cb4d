package com.bradafen.main.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.bradafen.base.utils.ToastUtil

/**
 * Registered by the main screen for connectivity changes: tells the user when the network is lost.
 */
class NetworkChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (manager.activeNetworkInfo?.isConnected != true) {
            ToastUtil.show("网络不可用，请检查网络设置")
        }
    }
}
