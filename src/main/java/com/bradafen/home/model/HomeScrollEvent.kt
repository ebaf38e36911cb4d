package com.bradafen.home.model

/**
 * 滑动吸顶
 */
data class HomeScrollEvent(
    var isSticky: Boolean,
    var topY: Int
)
