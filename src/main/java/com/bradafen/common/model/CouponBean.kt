/*
 * Holds one coupon's codes, title, amounts, selection flag and time values.
 */
package com.bradafen.common.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * isChecked defaults to false; id, isChecked and both times are mutable.
 */
@Parcelize
data class CouponBean (var id: Long,val subCode: String ,val title: String?,val amount: Number, val limitAmount: Number,
                       var isChecked: Boolean = false, var receiveTime: Long, var expireTime:Long): Parcelable,
    Serializable
