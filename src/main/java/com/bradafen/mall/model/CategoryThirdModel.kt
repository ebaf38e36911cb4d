/*
 * Third-level category whose nullable thirdCategoryResList holds more entries of the same type, so
 * the tree can nest deeper.
 */
package com.bradafen.mall.model

import com.bradafen.common.model.TargetAction

data class CategoryThirdModel(
    var id: String,
    var name: String,
    var imageUrl: String?,
    var thirdCategoryResList: MutableList<CategoryThirdModel>?,
    var targetAction: TargetAction?
)
