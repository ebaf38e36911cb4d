/*
 * Reports an Alipay payment outcome: status 9000 shows a success toast and opens the success
 * screen, and any other status shows the result memo as a toast.
 */
package com.bradafen.payment.activity

import android.text.TextUtils
import com.bradafen.base.utils.ToastUtil
import com.bradafen.payment.model.PayResult

internal fun handleAliPayResult(result: PayResult, activity: PaymentPayTypeActivity) {
    // 同步返回的结果信息，此处未使用
    val resultInfo: String = result.getResult()
    val resultStatus: String = result.getResultStatus()
    if (TextUtils.equals(resultStatus, "9000")) {
        // 判断resultStatus 为9000则代表支付成功
        ToastUtil.show("支付成功")
        // The toast is shown first, then openSuccess moves the activity on.
        activity.openSuccess()
    } else {
        // 判断resultStatus 为非9000则代表可能支付失败
        ToastUtil.show(result.getMemo())
    }
}
