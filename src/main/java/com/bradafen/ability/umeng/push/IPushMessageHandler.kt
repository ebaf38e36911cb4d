package com.bradafen.ability.umeng.push

import android.content.Context

/**
 * Receives what PushInitialization hands on: the register result, notification clicks with a custom
 * action (the UMessage as Gson JSON) and vendor-channel payloads. Every method defaults to doing
 * nothing.
 */
interface IPushMessageHandler {
    fun onRegisterSuccess(deviceToken: String) {}

    fun onRegisterFailed(errorCode: String, errorMessage: String) {}

    fun dealWithCustomAction(context: Context?, message: String?) {}

    fun dealWithCustomMessage(context: Context?, message: String?) {}

    fun dealWithNotificationMessage(context: Context?, message: String) {}
}
