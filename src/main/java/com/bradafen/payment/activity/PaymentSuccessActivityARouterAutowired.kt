/*
 * Copies the "orderNo" and "isSuccess" extras of a PaymentSuccessActivity's launch intent into its
 * matching fields when ARouter injects it.
 */
package com.bradafen.payment.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PaymentSuccessActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: PaymentSuccessActivity = target as? PaymentSuccessActivity
            ?: throw IllegalStateException("The target that needs to be injected must be PaymentSuccessActivity, please check your code!")
        // A null intent, null extras or missing key keeps the field's default, so orderNo stays
        // empty.
        substitute.orderNo = substitute.intent?.extras?.getString("orderNo") ?: substitute.orderNo
        // The current field is also the getBoolean fallback, so an absent key keeps true.
        substitute.isSuccess =
            substitute.intent?.extras?.getBoolean("isSuccess", substitute.isSuccess)
                ?: substitute.isSuccess
    }
}
