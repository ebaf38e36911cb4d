/*
 * Carries an order's number, amounts, status and detail lines as one Parcelable value.
 */
package com.bradafen.user.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderRefundBean(
    var orderSn: String?,
    var realPrice: Number?,
    var deliveryPrice: Double?,
    var orderStatus: Int?,
    var useIntegral: Number?,
    var useSingleCardAmount: Number?,
    var orderDetailResList: List<OrderDetailRes>?,
    var isOrderRefund: Boolean? = false
) : Parcelable
