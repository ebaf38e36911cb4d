/*
 * Holds one category banner: an optional image URL and the target action it triggers.
 */
package com.bradafen.mall.model

import com.bradafen.common.model.TargetAction

data class CategoryBannerModel(
    var imgUrl: String?,
    var targetAction: TargetAction?
)
