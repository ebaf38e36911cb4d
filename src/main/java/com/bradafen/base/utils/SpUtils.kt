package com.bradafen.base.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Key-value storage in the app's default SharedPreferences file. Reads give null while no
 * application context is reachable.
 */
object SpUtils {
    private var prefs: SharedPreferences? = null

    private fun prefs(): SharedPreferences? {
        if (prefs == null) {
            AppGlobals.get()?.let { initMMKV(it) }
        }
        return prefs
    }

    /** Opens the storage; returns the name of the preferences file. */
    fun initMMKV(context: Context): String {
        val name = context.packageName + "_preferences"
        prefs = context.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE)
        return name
    }

    fun contains(key: String): Boolean? = prefs()?.contains(key)

    fun getBoolean(key: String, defValue: Boolean): Boolean? = prefs()?.getBoolean(key, defValue)

    fun getInt(key: String, defValue: Int): Int? = prefs()?.getInt(key, defValue)

    fun getLong(key: String, defValue: Long): Long? = prefs()?.getLong(key, defValue)

    fun getString(key: String, defValue: String?): String? = prefs()?.getString(key, defValue)

    fun putBoolean(key: String, value: Boolean) {
        prefs()?.edit()?.putBoolean(key, value)?.apply()
    }

    fun putInt(key: String, value: Int) {
        prefs()?.edit()?.putInt(key, value)?.apply()
    }

    fun putLong(key: String, value: Long) {
        prefs()?.edit()?.putLong(key, value)?.apply()
    }

    fun putString(key: String, value: String?) {
        prefs()?.edit()?.putString(key, value)?.apply()
    }

    /** Stores a Boolean, Int, Long, Float or String under its own type; anything else as its string. */
    fun put(key: String, value: Any?) {
        val editor = prefs()?.edit() ?: return
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            null -> editor.remove(key)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }
}
