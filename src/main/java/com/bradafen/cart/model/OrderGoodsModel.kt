/*
 * Pairs a SKU with a recharge phone as a parcelable, serializable order list row.
 */
package com.bradafen.cart.model

import android.os.Parcelable
import com.bradafen.common.model.SkuInfoRes
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class OrderGoodsModel(
    var goodsInfo: SkuInfoRes,
    var rechargePhone:String
) : IOrderType, Parcelable, Serializable {
    /**
     * Spu types 1, 11 or 23 give 2; any other, such as 5, gives 4.
     */
    override fun getItemType() = when(goodsInfo.goodsSpuType){
        1, 11, 23 -> 2
        else -> 4
    }
}
