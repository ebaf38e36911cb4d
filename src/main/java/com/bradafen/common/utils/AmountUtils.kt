package com.bradafen.common.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Formats money amounts for display: at most two decimals, trailing zeros dropped ("12.50" shows
 * "12.5", "8.00" shows "8"). A missing or unreadable amount shows "0".
 */
object AmountUtils {

    fun getAmountValue(amount: String?): String {
        val value = amount?.trim()?.toBigDecimalOrNull() ?: return "0"
        return format(value)
    }

    fun getAmountValue(amount: Number?): String {
        if (amount == null) return "0"
        return getAmountValue(amount.toString())
    }

    /** An amount in fen (cents) as yuan, e.g. "1250" gives "12.5". */
    fun fenToY(fen: String?): String {
        val value = fen?.trim()?.toBigDecimalOrNull() ?: return "0"
        return format(value.divide(BigDecimal(100)))
    }

    private fun format(value: BigDecimal): String {
        val scaled = value.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros()
        return if (scaled.signum() == 0) "0" else scaled.toPlainString()
    }
}
