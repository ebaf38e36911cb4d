/*
 * Category title entry with a name and specialType; item type 4.
 */
package com.bradafen.mall.model

/**
 * @desc 麦当劳分类名称
 *
 */
data class McdonaldTitleModel(
    var name: String,
    var specialType: Int
) : IGoodsMcdonaldType {
    override fun getItemType(): Int {
        return 4
    }
}
