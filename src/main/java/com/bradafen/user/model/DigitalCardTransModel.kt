package com.bradafen.user.model

/** One transaction of a digital card; tranType "BAP" is a payment out of the card. */
data class DigitalCardTransModel(
    var tranTypeName: String?,
    var tranDate: String?,
    var tranType: String?,
    var tranAmt: String?
)
