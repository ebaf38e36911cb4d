/*
 * Holds a brand's Long id, its name, and selected and default flags.
 */
package com.bradafen.mall.model

data class GoodsBrandModel(
    var id: Long,
    var name: String,
    var isSelect: Boolean,
    var isDefault: Boolean
)
