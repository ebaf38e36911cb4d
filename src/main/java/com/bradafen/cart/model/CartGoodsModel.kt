/*
 * Wraps one goods entry as a cart row of item type 3, parcelable through the Parcelize plugin and
 * also serializable.
 */
package com.bradafen.cart.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.bradafen.common.model.CartRes
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
data class CartGoodsModel(var goodsInfo: CartRes) : ICartType, Parcelable, Serializable {
    override fun getItemType(): Int  = 3
}
