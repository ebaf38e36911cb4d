/*
 * Fills OrderConfirmActivity.orderConfirmBean from the serializable intent extra named
 * orderConfirmBean when the activity is injected.
 */
package com.bradafen.cart

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.bradafen.common.model.OrderConfirmBean

class `OrderConfirmActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any other target type is an error, not a silent no-op.
    val substitute = target as? OrderConfirmActivity
        ?: throw IllegalStateException("The target that needs to be injected must be OrderConfirmActivity, please check your code!")
    val bean = substitute.intent?.getSerializableExtra("orderConfirmBean") as? OrderConfirmBean
    // A missing extra, or one of another type, leaves the field as it was.
    if (bean != null) {
      substitute.orderConfirmBean = bean
    }
  }
}
