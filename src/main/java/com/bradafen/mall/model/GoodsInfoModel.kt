/*
 * Wraps a GoodsDetailBean as an IGoodsDetailType with item type 2.
 */
package com.bradafen.mall.model

import com.bradafen.common.model.GoodsDetailBean

data class GoodsInfoModel(
    var info: GoodsDetailBean
) :
    IGoodsDetailType {

    override fun getItemType(): Int {
        return 2
    }

}
