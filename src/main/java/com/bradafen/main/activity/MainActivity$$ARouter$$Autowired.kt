/*
 * Copies the "mainTab" string extra from a MainActivity's launch intent into its mainTab field
 * when ARouter's inject runs on that activity. A missing bundle, a missing key or a null value
 * leaves the field's default unchanged.
 */
package com.bradafen.main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MainActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // Any target that is not a MainActivity fails at once with IllegalStateException.
        val substitute = target as? MainActivity
                ?: throw IllegalStateException("The target that needs to be injected must be MainActivity, please check your code!")
        val bundle = substitute.intent?.extras
        if (null != bundle) {
            if (bundle.containsKey("mainTab")) {
                val mainTab = bundle.getString("mainTab")
                if (null != mainTab) substitute.mainTab = mainTab
            }
        }
    }
}
