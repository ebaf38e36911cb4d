/*
 * Wraps a Module as a home recommend list item of type 1.
 */
package com.bradafen.home.model

import com.bradafen.common.model.Module

data class HomeBanner(var module: Module) : IHomeRecommendType {
    override val itemType: Int
        get() = 1
}
