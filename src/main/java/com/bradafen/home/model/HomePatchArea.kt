/*
 * Wraps a Module as a home list item reporting the patch-area goods view type.
 */
package com.bradafen.home.model

import com.bradafen.common.model.Module

/**
 * 补丁位
 */
data class HomePatchArea(
        var module: Module
) : IHomeRecommendType {
    override val itemType: Int get() {
        return IHomeRecommendType.ITEM_TYPE_PATCH_AREA_GOODS
    }
}
