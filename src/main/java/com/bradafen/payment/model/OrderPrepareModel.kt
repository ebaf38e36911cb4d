/*
 * Carries a token, version, merchant id and response code and description as one Serializable
 * value.
 */
package com.bradafen.payment.model

import java.io.Serializable

data class OrderPrepareModel(
    var token: String,
    var version: String,
    var merchantId: String,
    var msgExt: String,
    var respCode: String,
    var respDesc: String
) : Serializable
