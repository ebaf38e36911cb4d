package com.bradafen.common.utils

/**
 * Formats and masks personal numbers and names for display.
 */
object SpaceStrUtils {

    /** A mobile number with its middle four digits hidden: "13812345678" gives "138****5678". */
    fun hideMobilePhone4(mobile: String): String {
        if (mobile.length < 11) return mobile
        return mobile.substring(0, 3) + "****" + mobile.substring(7)
    }

    /** A card number in groups of four: "6222021234567890" gives "6222 0212 3456 7890". */
    fun getSpaceStr(cardNo: String?): String {
        if (cardNo == null) return ""
        return cardNo.replace(" ", "").chunked(4).joinToString(" ")
    }

    /** A card number with all but its last four digits hidden: "**** **** **** 7890". */
    fun formatCardx(cardNo: String?): String {
        val digits = cardNo?.replace(" ", "") ?: return ""
        if (digits.length <= 4) return digits
        return "**** **** **** " + digits.takeLast(4)
    }

    /** A name with all but its last character hidden: "张三丰" gives "**丰". */
    fun desensitizedName(name: String?): String {
        if (name.isNullOrEmpty() || name.length == 1) return name.orEmpty()
        return "*".repeat(name.length - 1) + name.last()
    }

    /** An ID number with only its first and last characters shown: "1**************X". */
    fun desensitizedIdNumber(idNumber: String?): String {
        if (idNumber.isNullOrEmpty() || idNumber.length < 3) return idNumber.orEmpty()
        return idNumber.first() + "*".repeat(idNumber.length - 2) + idNumber.last()
    }
}
