/*
 * Carries an spuId, a selection flag defaulting to 0, an optional spec list and an optional
 * address id.
 */
package com.bradafen.mall.model.request

import com.bradafen.common.model.item.GoodDetailSpecList

data class GoodsSkuRequest(
    var spuId: Long,
    var isDefaultSelect: Int = 0,
    var specAndValueReqList: ArrayList<GoodDetailSpecList>?,
    var addressId: Long? =null,
)
