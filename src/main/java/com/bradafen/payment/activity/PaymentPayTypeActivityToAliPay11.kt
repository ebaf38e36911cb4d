/*
 * Runs Alipay's PayTask.payV2 on an order string and wraps the returned result in PayResult.
 */
package com.bradafen.payment.activity

import com.alipay.sdk.app.PayTask
import com.bradafen.payment.model.PayResult

internal fun toAliPay11(activity: PaymentPayTypeActivity, orderStr: String): PayResult {
    val alipay = PayTask(activity)
    //调用支付接口，获取支付结果
    val result = alipay.payV2(orderStr, true)
    return PayResult(result)
}
