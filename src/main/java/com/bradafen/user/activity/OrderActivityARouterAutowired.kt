/*
 * Copies the orderStatus extra from an OrderActivity's intent into that activity's orderStatus
 * field when ARouter injects it.
 */
package com.bradafen.user.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Copies the route extras into OrderActivity's @Autowired fields
class `OrderActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not an OrderActivity fails at once with an exception.
        val substitute = target as? OrderActivity ?: throw IllegalStateException("The target that needs to be injected must be OrderActivity, please check your code!")
        substitute.intent?.extras?.let {
            // The field's current value is the fallback, so a missing extra leaves orderStatus
            // unchanged.
            substitute.orderStatus = it.getInt("orderStatus", substitute.orderStatus)
        }
    }
}
