/*
 * Wraps a Module as the feed title item, type 12, without data-class equality.
 */
package com.bradafen.home.model

import com.bradafen.common.model.Module

/**
 * 推荐流标题
 */
class HomeFeedTitle(var module: Module) : IHomeRecommendType {
    override val itemType: Int
        get() = 12
}
