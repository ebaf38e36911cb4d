/*
 * Describes one pop-up ad: image, close-button position, show frequency and position, and
 * TargetAction.
 */
package com.bradafen.common.model

data class PopAdBean(
    var elementId: Int,
    var image: String,
    var offButtonPosition: Int,
    var showFrequency: Int,
    var showPosition:Int,    // 0：首次登录弹出   2：余额登录弹出   -1：所有
    var targetAction: TargetAction
)
