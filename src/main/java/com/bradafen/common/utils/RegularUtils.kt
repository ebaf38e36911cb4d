package com.bradafen.common.utils

/**
 * Checks of user input and of server-sent values against their expected forms.
 */
object RegularUtils {

    /** A mainland mobile number: 11 digits starting with 1. */
    fun isMobile(mobile: String?): Boolean {
        return mobile != null && Regex("^1\\d{10}$").matches(mobile)
    }

    /** A login password: 8 to 20 characters with at least one letter and one digit. */
    fun isPwd(password: String?): Boolean {
        return password != null && Regex("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7E]{8,20}$").matches(password)
    }

    /** A colour that Color.parseColor accepts in hex form: #RRGGBB or #AARRGGBB. */
    fun isValidColor(color: String?): Boolean {
        return color != null && Regex("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$").matches(color)
    }
}
