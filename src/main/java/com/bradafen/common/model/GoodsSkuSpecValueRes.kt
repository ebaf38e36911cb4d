/*
 * A spec value record linked by Long ids to its sku, spu and spec, and no field is nullable.
 */
package com.bradafen.common.model

data class GoodsSkuSpecValueRes(
    var id:Long,
    var ifDefault:Int,
    var ifValid:Int,
    var name:String,
    var skuId:Long,
    var specColleId:Long,
    var specId:Long,
    var spuId:Long,
    var type:Int,
    var value:String
)
