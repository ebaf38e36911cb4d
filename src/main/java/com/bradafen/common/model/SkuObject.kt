package com.bradafen.common.model

/** A sku of a goods detail: its face value (marketPrice) and the price it sells for. */
data class SkuObject(
    var id: Long,
    var marketPrice: Number?,
    var salePrice: Number?
)
