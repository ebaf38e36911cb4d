/*
 * Image entry holding a URL and specialType, reporting item type 1.
 */
package com.bradafen.mall.model

/**
 * @desc 麦当劳图片
 *
 */
data class McdonaldImgModel(
    var url: String,
    var specialType: Int
) : IGoodsMcdonaldType {
    override fun getItemType(): Int {
        return 1
    }
}
