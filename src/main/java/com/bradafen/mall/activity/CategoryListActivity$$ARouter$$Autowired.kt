/*
 * Copies the route's "searchParam" string extra into CategoryListActivity.searchParam when that
 * activity is injected. Any other target type throws IllegalStateException.
 */
package com.bradafen.mall.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CategoryListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val binder = target as? CategoryListActivity ?: throw IllegalStateException("The target that needs to be injected must be CategoryListActivity, please check your code!")
        val bundle = binder.intent?.extras
        if (bundle != null && bundle.containsKey("searchParam")) {
            // A missing key or a null string leaves the field at its default empty string.
            bundle.getString("searchParam")?.let { binder.searchParam = it }
        }
    }
}
