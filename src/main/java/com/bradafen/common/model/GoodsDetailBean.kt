/*
 * Holds one goods item's detail data, with price, spec, SKU, merchant and address fields, and
 * offers three helpers that turn raw price strings into display text. Each helper hands one stored
 * price to AmountUtils.getAmountValue and returns its result unchanged, so the output format is
 * set by AmountUtils.
 */
package com.bradafen.common.model

import com.bradafen.common.utils.AmountUtils

/**
 * Because every constructor property is a var, equals, hashCode and copy use current values, so
 * changing a field alters the hash of an instance already held in a hash-based collection.
 */
data class GoodsDetailBean(
        var deleteStatus: Int,
        var deliveryFee: Number,
        var deliveryFeeString: String,
        var headImageUrl: String?,
        var id: Long,
        var imgsResList: MutableList<ImgsRes>?,
        var memberAddress: AddressBean?,
        var merchant: MerchantBean?,
        var minSalePrice: String?,
        var minSaleIntegral: String?,
        var maxDiscountPrice: String?,
        var minDiscountPrice: String?,
        var maxSalePrice: String?,
        var name: String,
        var publishStatus: Int,
        var specGroupList: ArrayList<SpecGroup>?,
        var type: Int,
        var unit: String,
        var monthSaleCount: String,
        var goodsSpec: String,
        var content: String,
        var skuList: MutableList<SkuObject>?,
        var ifOverseasTao: Int,
        var ifInstalments: Number?,
        var instalmentsFree: String,
        var maxInstalmentsNum: Number?,
        var defaultSkuWithSpec: GoodsSkuSpecInfo?,
        var tips: String? ,
        var skuPrice: String?,
        var skuDiscountPrice: String?,
        var safeguard: String?,
        var stockState: Int,
        var spuCode: String

) {
    /**
     * The price may be null here; whatever that yields is left to AmountUtils.
     */
    fun getMaxSalePriceDes():String{
        return AmountUtils.getAmountValue(maxSalePrice)
    }

    fun getMinSalePriceDes():String{
        return AmountUtils.getAmountValue(minSalePrice)
    }

    /**
     * Uses skuPrice, not the min or max spu range.
     */
    fun getSkuPriceDes():String{
        return AmountUtils.getAmountValue(skuPrice)
    }
}
