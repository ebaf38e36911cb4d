/*
 * Carries one SKU's prices, images, specs and stock flags as a Java-serializable value.
 */
package com.bradafen.common.model

import java.io.Serializable

/**
 * Equality and copy cover every constructor field; saleState and ifHasStock become 0 when a caller
 * omits them.
 */
data class SkuInfoRes(

    val afterSaleServiceType: Int,
    val costPrice: String,
    val id: Long,
    val imgsList: List<Imgs>,
    val marketPrice: String,
    val name: String,
    val safeguard: String,
    val saleIntegral: String,
    val discountPrice: String?,
    val salePrice: Number,
    val saleVipPrice: String,
    val skuCode: String,
    val specList: List<Spec>?,
    val spuCode: String,
    val spuId: Long,
    var goodsSpuType: Int,

    var goodsImg: String,
    var num: Int,
    var saleState: Int = 0,
    var ifHasStock: Int = 0,
    var spuName: String,
    var skuName: String






) : Serializable {
    companion object {
        /**
         * Serialized data written with a different UID fails to deserialize with
         * InvalidClassException.
         */
        private const val serialVersionUID = 2L
    }
}
