/*
 * Mutable callback result whose code starts as "000001" while data and message stay null until
 * set.
 */
package com.bradafen.common.model

class H5CallbackBean(
    var code: String = "000001",
    var data: CallbackData? = null,
    var msg: String? = null
)
