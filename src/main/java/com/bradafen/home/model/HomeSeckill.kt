/*
 * Wraps a Module as a home list item reporting the seckill view type.
 */
package com.bradafen.home.model

import com.bradafen.common.model.Module

/**
 * 秒杀
 */
data class HomeSeckill(
        var module: Module
) : IHomeRecommendType {
    override val itemType: Int get() {
        return IHomeRecommendType.ITEM_TYPE_RECOMMEND_SECKILL
    }
}
