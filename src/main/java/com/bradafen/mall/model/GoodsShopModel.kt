/*
 * Wraps a MerchantBean that may be null as an IGoodsDetailType with item type 4.
 */
package com.bradafen.mall.model

import com.bradafen.common.model.MerchantBean

data class GoodsShopModel(
    var merchantBean: MerchantBean?
) :
    IGoodsDetailType {

    override fun getItemType(): Int {
        return 4
    }

}
