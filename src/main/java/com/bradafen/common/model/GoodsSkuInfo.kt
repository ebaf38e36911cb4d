package com.bradafen.common.model

/**
 * 商品规格信息
 */
data class GoodsSkuInfo(
    var id:Long,
    var imgsList:List<Imgs>?,
    var salePrice:Number,
    var discountPrice:String?,
    var spuId:Int,
    var title:String,
    var stock:Int,
    var skuCode:String
)
