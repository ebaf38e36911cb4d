/*
 * Groups the SKU spec values under one spec ID and name; the value list is nullable.
 */
package com.bradafen.common.model

data class SpecGroup(
    var goodsSkuSpecValueResList: List<GoodsSkuSpecValueRes>?,
    var specId: Long,
    var specName: String
)
