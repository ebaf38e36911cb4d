/*
 * Fills DetailActivity's mSpuId and mAddFrom from the intent extras when injected. Any other
 * target type throws IllegalStateException.
 */
package com.bradafen.mall.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val binder = target as? DetailActivity ?: throw IllegalStateException("The target that needs to be injected must be DetailActivity, please check your code!")
        val bundle = binder.intent?.extras

        if (bundle != null) {
            // getLong falls back to the field's current value, so an absent key leaves mSpuId
            // unchanged.
            binder.mSpuId = bundle.getLong("mSpuId", binder.mSpuId)
        }

        val bundle0 = binder.intent?.extras
        // mAddFrom changes only when the key exists and holds a non-null string.
        if (bundle0 != null && bundle0.containsKey("mAddFrom")) {
            bundle0.getString("mAddFrom")?.let { binder.mAddFrom = it }
        }
    }
}
