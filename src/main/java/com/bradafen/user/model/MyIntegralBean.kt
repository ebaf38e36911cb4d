/*
 * Holds a Double balance, a nullable mutable BankInfo list, and an integer ratio with its text
 * description.
 */
package com.bradafen.user.model

data class MyIntegralBean(
    var balance: Double,
    var list: MutableList<BankInfo>?,
    var subscriptionRatio: Int,
    var subscriptionRatioDesc: String
)
