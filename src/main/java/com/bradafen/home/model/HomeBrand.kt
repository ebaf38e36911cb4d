/*
 * Wraps a Module as a home recommend list item of type 11.
 */
package com.bradafen.home.model

import com.bradafen.common.model.Module

data class HomeBrand(var module: Module) : IHomeRecommendType {
    override val itemType: Int
        get() = 11
}
