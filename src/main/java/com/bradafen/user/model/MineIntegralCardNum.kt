/*
 * Holds four read-only strings: integralBalance plus the bank, fu and single card values.
 */
package com.bradafen.user.model

data class MineIntegralCardNum(
    val bankCardNums: String,
    val fuCardNums: String,
    val integralBalance: String,
    val singleCardNums: String
)
