/*
 * Serializable push payload holding open behaviour, custom text, a URL and an optional
 * TargetAction.
 */
package com.bradafen.common.model

import java.io.Serializable

data class UmengPushBean(
    var after_open: String,
    var custom: String,
    var extra: TargetAction?,
    var url:String
) : Serializable
