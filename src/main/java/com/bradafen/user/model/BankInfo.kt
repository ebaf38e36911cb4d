/*
 * Mutable data holder grouping an icon, a total amount kept as text, an integer type and its
 * description.
 */
package com.bradafen.user.model

data class BankInfo(
    var icon: String,
    var totalAmount: String,
    var type: Int,
    var typeDesc: String
)
