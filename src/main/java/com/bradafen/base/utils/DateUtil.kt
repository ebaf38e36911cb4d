package com.bradafen.base.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats epoch milliseconds in the device's time zone.
 */
object DateUtil {

    /** e.g. getDate(t) gives "2024-05-01"; pattern is a SimpleDateFormat pattern. */
    fun getDate(time: Long, pattern: String = "yyyy-MM-dd"): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    /** "yyyy-MM-dd HH:mm" */
    fun getDateAndTime(time: Long): String = getDate(time, "yyyy-MM-dd HH:mm")

    /** "yyyy-MM-dd HH:mm:ss" */
    fun getDateAndTimeSS(time: Long): String = getDate(time, "yyyy-MM-dd HH:mm:ss")
}
