/*
 * Holds a pay order number plus optional yfReq and fuCardReq payloads, each null unless supplied.
 */
package com.bradafen.payment.model.request

data class PayRequestBean(
    var payOrderNo: String,
    var yfReq: PayYfRequest? = null,
    var fuCardReq: PayFuCardRequest? = null
)
