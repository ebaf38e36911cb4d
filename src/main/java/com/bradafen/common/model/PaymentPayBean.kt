/*
 * Payment request made Parcelable by @Parcelize; goodsSpuType defaults to 1 when not given.
 */
package com.bradafen.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class PaymentPayBean(
    var orderId: String,
    var transAmount: String?,
    var isIntegralPay: Boolean,
    var goodsSpuType: Int? = 1   //0普通商品：7充电, 8积分, 9红钻
) : Parcelable
