/*
 * Pairs a GoodsBean with a MarketActivity in one mutable data value.
 */
package com.bradafen.user.model

import com.bradafen.common.model.GoodsBean
import com.bradafen.common.model.MarketActivity

data class BookGoodsModel(
    var goodsSpu: GoodsBean,
    var marketingActivity: MarketActivity
)
