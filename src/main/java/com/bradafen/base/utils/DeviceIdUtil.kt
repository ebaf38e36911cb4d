package com.bradafen.base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

/**
 * A stable id for this install: derived from ANDROID_ID (or a random UUID when that is missing)
 * and kept in preferences so that it never changes afterwards.
 */
object DeviceIdUtil {
    private const val PREFS = "device_id"
    private const val KEY = "device_id"

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        prefs.getString(KEY, null)?.let { return it }
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val id = if (androidId.isNullOrEmpty() || androidId == "9774d56d682e549c") {
            UUID.randomUUID().toString()
        } else {
            UUID.nameUUIDFromBytes(androidId.toByteArray()).toString()
        }
        prefs.edit().putString(KEY, id).apply()
        return id
    }
}
