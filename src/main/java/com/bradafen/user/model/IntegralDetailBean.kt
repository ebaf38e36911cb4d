package com.bradafen.user.model

/** One integral record: types 1, 4 and 5 take integral off, 2 and 3 add it. */
data class IntegralDetailBean(
    var terminalNo: String?,
    var typeDeclaration: String?,
    var tranTime: String?,
    var type: Int?,
    var tranAmount: String?
)
