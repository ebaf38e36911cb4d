/*
 * Copies the "categoryId" intent extra into MallTopicActivity.categoryId when ARouter.inject runs.
 */
package com.bradafen.mall.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by the name "<target class>$$ARouter$$Autowired"
class `MallTopicActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than MallTopicActivity, including null, throws instead of being
        // skipped.
        val substitute: MallTopicActivity = target as? MallTopicActivity
            ?: throw IllegalStateException("The target that needs to be injected must be MallTopicActivity, please check your code!")
        // When the intent has no extras or no such key, getString yields null and the current
        // value is kept.
        substitute.categoryId = substitute.getIntent()?.getExtras()?.let { extras ->
            extras.getString("categoryId")
        } ?: substitute.categoryId
    }
}
