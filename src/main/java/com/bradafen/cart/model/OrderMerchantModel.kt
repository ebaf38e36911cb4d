/*
 * Carries a merchant header for the order list, parcelable and serializable, with fixed type code
 * 1.
 */
package com.bradafen.cart.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class OrderMerchantModel(
    val merchantId: Long,
    var merchantName: String,
    var merchantImg:String?
) : IOrderType, Parcelable, Serializable {
    override fun getItemType() = 1
}
