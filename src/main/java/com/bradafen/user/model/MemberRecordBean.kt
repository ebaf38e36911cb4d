/*
 * Holds one membership record as ten string fields; only expirationTime and openSource can be
 * reassigned after construction.
 */
package com.bradafen.user.model

data class MemberRecordBean(
    var expirationTime :String,
    val memberId: String,
    val openNum: String,
    val openPay: String,
    var openSource: String,
    val openTime: String,
    val openType: String,
    val orderNo: String,
    val startTime: String,
    val type: String
)
