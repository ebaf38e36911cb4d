/*
 * Holds a category's String id, its name, and selected and default flags.
 */
package com.bradafen.mall.model

data class GoodsCategoryModel(
    var id: String,
    var name: String,
    var isSelect: Boolean,
    var isDefault: Boolean
)
