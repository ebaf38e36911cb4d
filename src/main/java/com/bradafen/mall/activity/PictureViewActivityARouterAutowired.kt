/*
 * Reads the "images" extra into PictureViewActivity.images when ARouter's inject is called on that
 * activity.
 */
package com.bradafen.mall.activity

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * [PictureViewActivity]参数自动注入
 */
class `PictureViewActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val typeWrapper = object : TypeWrapper<ArrayList<String>>() {}
        // Any other target type stops injection with an IllegalStateException.
        val substitute = target as? PictureViewActivity
            ?: throw IllegalStateException("The target that needs to be injected must be PictureViewActivity, please check your code!")
        val target = substitute
        // A string array list stored under "images" is taken first.
        target.intent?.extras?.getStringArrayList("images")?.let { target.images = it }
        if (null != serializationService) {
            val objStr = target.intent?.extras?.getString("images")
            // When a serialization service is found and a non-empty string sits under the same
            // key, its parsed ArrayList<String> replaces that value. A null parse result keeps the
            // earlier value.
            if (!objStr.isNullOrEmpty()) {
                target.images = serializationService?.parseObject(objStr, typeWrapper.type) ?: (target.images)
            }
        }
    }
}
