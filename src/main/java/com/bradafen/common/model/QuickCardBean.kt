/*
 * Holds a card's number, expiry, password, CVV, balance and status, and can be passed between
 * Android components as either a Parcelable or a Serializable.
 */
package com.bradafen.common.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel writing and reading from the constructor properties, so a field
 * added here is carried along automatically.
 */
@Parcelize
data class QuickCardBean(
    var balance: String,//	余额
    var cardExpiryDate: String,//	有效期
    var cardNo: String,//	卡号
    var cardPassword: String,//	卡密码
    var cvv: String,//	cvv
    var cardStatus: String,
    var errorMessage: String?,
    var cardType: Int?,
    ) : Parcelable, Serializable
