/*
 * Confirm callback for the single-card SMS dialog; it ignores the string and chooses the next step
 * by reservePrice.
 */
package com.bradafen.payment.activity

internal class PaymentPayTypeActivityShowSingleCardSmsCodeDialogConfirm(private val activity: PaymentPayTypeActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        // A null fee response or price counts as 0 and opens success, while a positive value such
        // as 12 calls initData.
        val reservePrice = activity.mSingCardFeeBeanRsp?.reservePrice ?: 0
        if (reservePrice.toDouble() <= 0.0) {
            //免预付款，直接跳转到成功页
            activity.openSuccess()
        } else {
            activity.initData()
        }
    }
}
