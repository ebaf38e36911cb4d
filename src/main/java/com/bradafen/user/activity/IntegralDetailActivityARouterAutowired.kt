/*
 * When ARouter injects an IntegralDetailActivity, copies the "orderType" int extra from its intent
 * into its orderType field; any other target throws IllegalStateException.
 */
package com.bradafen.user.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the name "<target class>$$ARouter$$Autowired"
class `IntegralDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: IntegralDetailActivity = target as? IntegralDetailActivity ?: throw IllegalStateException("The target that needs to be injected must be IntegralDetailActivity, please check your code!")
    // With no intent, no extras or no such key, the field keeps its current value, 0 by default.
    substitute.orderType = substitute.intent?.extras?.getInt("orderType", substitute.orderType) ?: substitute.orderType
  }
}
