/*
 * Groups an integer flag, reminder text and a mutable list of CancelReasonItem entries.
 */
package com.bradafen.user.model

data class CancelReasonBean(
    var reinsertCartFlag: Int,
    var reminder: String,
    var orderCancelReasonResList: MutableList<CancelReasonItem>
)
