/*
 * Describes one SKU line in the cart, with its quantity, price strings, spec list, stock and
 * selection and sale flags. Prices are kept as nullable strings, and salePriceDes turns salePrice
 * into display text by passing it through AmountUtils and prefixing a yuan sign.
 */
package com.bradafen.common.model

import com.bradafen.common.utils.AmountUtils
import java.io.Serializable
import java.util.ArrayList

data class CartRes(
    var merchantId: Long?,
    var num: Int,  //购物车数量
    var skuId: Long,
    var spuId: Long,
    var salePrice: String?,    //商品售价
    var goodsImg: String,    // sku图片
    var goodsSkuSpecValueResList: ArrayList<SkuSpec>?,   // 规格
    var goodsSpuType: Int,
    var stock: Int? = null,       //sku库存
    var merType: Int? = null,
    var ifOverseasTao: Int? = null,
    var selectState: Boolean = false,
    var saleState: Boolean = false,
    var ifHasStock: Boolean = false,
    var addFrom: String? = null,
    var safeguard: String? = null,
    var spuName: String,
    var skuName: String,
    var saleIntegral: String,
    var discountPrice: String?,
) : Serializable {
    /**
     * Worked out again on each read, so it follows later changes to salePrice. A null salePrice is
     * passed to AmountUtils unchanged.
     */
    val salePriceDes: String
        get() = "¥" + AmountUtils.getAmountValue(salePrice)


    companion object {
        private const val serialVersionUID = 2L
    }
}
