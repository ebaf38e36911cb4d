package com.bradafen.mall.model

/**
 * A row of the McDonald's-style and card-exchange lists: getItemType() is 1 (picture), 2 (list
 * goods), 3 (grid goods) or 4 (title), and picks the provider that binds the row.
 */
interface IGoodsMcdonaldType {
    fun getItemType(): Int
}
