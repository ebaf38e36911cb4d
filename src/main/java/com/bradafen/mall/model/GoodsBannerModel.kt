/*
 * Holds a cover image and a list of banner images, and reports item type 1 through
 * IGoodsDetailType.
 */
package com.bradafen.mall.model

import com.bradafen.common.model.ImgsRes

data class GoodsBannerModel(
    var videoThumbImg: String,//商品详情封面图
    var bannerList: List<ImgsRes>,
) : IGoodsDetailType {

    override fun getItemType(): Int {
        return 1
    }

}
