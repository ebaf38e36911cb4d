/*
 * Carries one order line: count, original price, spec and product IDs and source, each with a
 * default.
 */
package com.bradafen.common.model

import java.io.Serializable

class OrderSkuBO (
    var num: Int = 0,                 // 商品数量
    var sellPrice:Double? = 0.0,        // 商品原价

    var skuId: Long = 0,              // 规格ID
    var spuId: Long = 0,               // 产品ID
    var addFrom:String? = null              // 商品来源
):Serializable{
    companion object{
        /**
         * Pins the Java serialization version.
         */
        private const val serialVersionUID = 1L
    }
}
