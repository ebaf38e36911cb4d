/*
 * Wraps a Module as a home list item reporting the magic-cube view type.
 */
package com.bradafen.home.model

import com.bradafen.common.model.Module

/**
 * 魔法立方体
 */
data class HomeMagicCube(
        var module: Module
) : IHomeRecommendType {
    /**
     * A computed getter, not a constructor property, so data-class equality and copy ignore it.
     */
    override val itemType: Int get() {
        return IHomeRecommendType.ITEM_TYPE_MAGIC_CUBE
    }
}
