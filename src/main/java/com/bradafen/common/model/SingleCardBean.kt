package com.bradafen.common.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SingleCardBean(
    var cardBalance: String, var cardExpiryDate: String, var cardNo: String, var cardStatus: Int,
    var cardType: Int?, var giftMobile: String?, var doneMobile: String?, var giftTime: String?, var isChecked: Boolean? = false,
    var cardBindStatus: Int? = null
) : Parcelable, Serializable {
    // Card number split into groups of four characters separated by spaces
    val cardNoShow: String? get() {
        // The lookahead leaves no trailing space: "1234567890" becomes "1234 5678 90".
        return cardNo.replace("([\\S]{4})(?=\\S)".toRegex(), "$1 ")
    }

    // Last four digits of the mobile number, or empty when there is none
    val doneMobileShow: String? get() {
        var name = ""
        val mobile =doneMobile
        if (!mobile.isNullOrEmpty()) {
            // Takes the last four characters; a number shorter than four makes substring throw.
            name = mobile.substring(mobile.length - 4)
        }
        return name
    }

    // Last four digits of the mobile number, or empty when there is none
    val giftMobileShow: String? get() {
        var name = ""
        val mobile =giftMobile
        if (!mobile.isNullOrEmpty()) {
            // Same rule as doneMobile: fewer than four characters throws.
            name = mobile.substring(mobile.length - 4)
        }
        return name
    }
}
