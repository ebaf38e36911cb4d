package com.bradafen.payment.model

import java.io.Serializable

/**
 * @Des 银行卡签约信息
 */
data class BankSignBean(
    var signToken: String, var version: String, var merchantId: String,
    var msgExt: String, var respCode: String, var respDesc: String
    ): Serializable
