/*
 * Mutable data value for one cancel reason, where isChecked is nullable and defaults to false when
 * omitted.
 */
package com.bradafen.user.model

data class CancelReasonItem(
    var cancelReason: String,
    var delFlag: String,
    var displayFlag: String,
    var id: Int,
    var isChecked: Boolean? = false
)
