/*
 * Carries one merchant row for the cart list, parcelable and serializable, with both flags
 * starting false.
 */
package com.bradafen.cart.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class CartMerchantModel(
    val merchantId: Long,
    var merchantName: String,
    var merchantImg:String?,
    var selectState: Boolean = false,
    var saleState: Boolean = false
) : ICartType, Parcelable, Serializable {
    override fun getItemType() = 2
}
