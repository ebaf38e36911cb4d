/*
 * Holds one product's fields as a data class, with optional lists for content and banner images
 * and nullable price strings; minSalePriceDes builds a display string from minSalePrice.
 */
package com.bradafen.common.model

import com.bradafen.common.utils.AmountUtils
import java.util.ArrayList

/**
 * @Description: 商品实体
 */
data class GoodsBean(
    val id: Long,
    var brandId: Long,
    var categoryId: String,
    var name: String,//商品名称
    var description: String,//描述
    var headImageUrl: String,//封面图
    var merType: Int,
    var type: Int,
    var contentList: ArrayList<String>? = null,
    var imgsResList: ArrayList<GoodsDetailBannerBean>? = null,
    var minSalePrice: String?,//假如有多个商品规格，最小的销售价格
    var discountPrice: String?,
    var minDiscountPrice: String?,
    var maxDiscountPrice: String?,
    var ifOverseasTao: Int,//是否为海淘
    ){
    /**
     * Fixes the Java getter name; the value is recomputed on each read by prefixing the yen sign
     * to whatever AmountUtils returns for minSalePrice.
     */
    @get:JvmName("getMinSalePriceDes")
    val minSalePriceDes: String
        get() = "\u00A5" + AmountUtils.getAmountValue(minSalePrice)

}
