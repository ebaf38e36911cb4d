/*
 * Data holder pairing a spec name and value with sku, spu and spec ids.
 */
package com.bradafen.user.model

data class SpecItem(
    var id: Int,
    var name: String,
    var skuId: Int,
    var specColleId: Int,
    var specId: Int,
    var spuId: Int,
    var type: Int,
    var value: String
)
