package com.bradafen.user.model

/** A reason to choose for a refund: its key is sent with the request, its value shown. */
data class RefundReasonBean(var key: String?, var value: String?)
