/*
 * Injects the setPayPasswordType int from the launching intent's extras into a
 * UserFindPayPasswordActivity when ARouter passes that activity to inject. A target of any other
 * type throws IllegalStateException before anything is read.
 */
package com.bradafen.user.activity.setting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 从 intent 的 extras 中为 UserFindPayPasswordActivity 注入 @Autowired 字段
 */
class `UserFindPayPasswordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? UserFindPayPasswordActivity ?: throw IllegalStateException("The target that needs to be injected must be UserFindPayPasswordActivity, please check your code!")
        // With no intent or no extras the field is left untouched, and a missing key falls back to
        // the field's current value, so the default 0 survives.
        substitute.intent?.extras?.let {
            substitute.setPayPasswordType = it.getInt("setPayPasswordType", substitute.setPayPasswordType)
        }
    }
}
