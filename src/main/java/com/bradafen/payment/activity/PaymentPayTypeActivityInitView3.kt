/*
 * Click handler that only shows a "coming soon" toast and starts nothing else.
 */
package com.bradafen.payment.activity

import android.view.View
import com.bradafen.base.utils.ToastUtil

internal object PaymentPayTypeActivityInitView3 : (View) -> Unit {
    override fun invoke(it: View) {
        ToastUtil.show("敬请期待！")
    }
}
