/*
 * Wraps a Module as a home list item reporting the menu view type.
 */
package com.bradafen.home.model

import com.bradafen.common.model.Module

/**
 * 菜单
 */
data class HomeMenu(
        var module: Module
) : IHomeRecommendType {
    override val itemType: Int get() {
        return IHomeRecommendType.ITEM_TYPE_MENU
    }
}
