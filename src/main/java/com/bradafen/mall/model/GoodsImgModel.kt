/*
 * Wraps one image URL as an IGoodsDetailType with item type 6.
 */
package com.bradafen.mall.model

data class GoodsImgModel(
    var url: String
) :
    IGoodsDetailType {

    override fun getItemType(): Int {
        return 6
    }

}
