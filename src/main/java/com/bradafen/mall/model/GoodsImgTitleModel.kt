/*
 * Wraps an image title name as an IGoodsDetailType with item type 5.
 */
package com.bradafen.mall.model

//商品图片title
data class GoodsImgTitleModel(
    var name: String
) :
    IGoodsDetailType {

    override fun getItemType(): Int {
        return 5
    }

}
