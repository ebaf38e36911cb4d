/*
 * Second-level category that always carries a non-null list of third-level categories and an
 * optional target action.
 */
package com.bradafen.mall.model

import com.bradafen.common.model.TargetAction

data class CategorySecondModel(
    var id: String,
    var name: String,
    var thirdCategoryResList: MutableList<CategoryThirdModel>,
    var targetAction: TargetAction?
)
