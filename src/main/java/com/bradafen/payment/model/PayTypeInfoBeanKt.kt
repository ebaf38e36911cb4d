/*
 * Maps an integer code to its PayChannelEnum constant, taking the first match in declaration
 * order.
 */
@file:JvmName("PayTypeInfoBeanKt")

package com.bradafen.payment.model

fun getPayChannelByCode(code: Int?): PayChannelEnum? {
    val values = PayChannelEnum.values()
    for (pce in values) {
        // A null code matches no constant, so the function returns null.
        if (code?.let { pce.code == it } == true) {
            return pce
        }
    }
    return null

}
