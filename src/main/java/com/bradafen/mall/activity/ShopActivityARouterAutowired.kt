/*
 * Copies the intent extras merchantId, memberName and merchantImg into a ShopActivity when the
 * router injects it, and throws IllegalStateException for any other target.
 */
package com.bradafen.mall.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShopActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = (target as? ShopActivity)
        ?: throw IllegalStateException("The target that needs to be injected must be ShopActivity, please check your code!")
    substitute.intent?.extras?.let {
        // If merchantId is missing, the field keeps its current value, which is 0 by default.
        substitute.merchantId = it.getLong("merchantId",substitute.merchantId)
    }
    substitute.intent?.extras?.let {
        // A missing or null string extra leaves the field's current value unchanged.
        if (it.containsKey("memberName")) {
            it.getString("memberName")?.let {
                substitute.memberName = it
            }
        }
    }
    substitute.intent?.extras?.let {
        if (it.containsKey("merchantImg")) {
            it.getString("merchantImg")?.let {
                substitute.merchantImg = it
            }
        }
    }
  }
}
