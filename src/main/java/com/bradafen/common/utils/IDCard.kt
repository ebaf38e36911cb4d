package com.bradafen.common.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Checks a mainland resident ID number: 18 characters with a valid area start, birth date and
 * check character (0-9 or X), or the old 15-digit form with a valid birth date.
 */
class IDCard {
    private val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private val checkCodes = "10X98765432"

    fun verify(idNumber: String?): Boolean {
        val id = idNumber?.trim()?.uppercase(Locale.ROOT) ?: return false
        return when {
            Regex("^\\d{15}$").matches(id) -> isDate("19" + id.substring(6, 12))
            Regex("^\\d{17}[0-9X]$").matches(id) -> {
                if (id[0] == '0') return false
                if (!isDate(id.substring(6, 14))) return false
                var sum = 0
                for (i in 0 until 17) sum += (id[i] - '0') * weights[i]
                checkCodes[sum % 11] == id[17]
            }
            else -> false
        }
    }

    private fun isDate(yyyyMMdd: String): Boolean {
        val format = SimpleDateFormat("yyyyMMdd", Locale.ROOT)
        format.isLenient = false
        return try {
            val date = format.parse(yyyyMMdd)
            date != null && date.time <= System.currentTimeMillis()
        } catch (e: ParseException) {
            false
        }
    }
}
