/*
 * Reads the orderNo string extra from a PaymentPayTypeActivity's launch intent and assigns it to
 * the activity's orderNo field, following ARouter's ISyringe injection contract.
 */
package com.bradafen.payment.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PaymentPayTypeActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A null target or one of another type throws IllegalStateException before any extra is
        // read.
        val substitute: PaymentPayTypeActivity = target as? PaymentPayTypeActivity
            ?: throw IllegalStateException("The target that needs to be injected must be PaymentPayTypeActivity, please check your code!")
        substitute.apply {
            // orderNo keeps its earlier value when extras are missing, lack the key, or hold null
            // under it.
            intent?.extras?.let {
                if (it.containsKey("orderNo")) {
                    return@let it.getString("orderNo")
                }
                return@let null
            }?.let { orderNo = it }
        }
    }

}
