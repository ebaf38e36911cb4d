/*
 * Holds the SMS code carried as the yfReq part of PayRequestBean.
 */
package com.bradafen.payment.model.request

data class PayYfRequest(
    var smsCode: String
)
