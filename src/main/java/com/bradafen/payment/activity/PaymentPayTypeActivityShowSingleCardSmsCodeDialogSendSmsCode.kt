/*
 * String callback whose invoke body takes no action on its argument.
 */
package com.bradafen.payment.activity

internal object PaymentPayTypeActivityShowSingleCardSmsCodeDialogSendSmsCode : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
