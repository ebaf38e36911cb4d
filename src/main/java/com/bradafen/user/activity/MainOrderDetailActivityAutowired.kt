/*
 * Copies the "mainOrderSn" string extra from a MainOrderDetailActivity's intent into its
 * mainOrderSn field, leaving the field unchanged when the extras, the key or the value are
 * missing.
 */
package com.bradafen.user.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MainOrderDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any target that is not a MainOrderDetailActivity, including null, throws
    // IllegalStateException.
    val substitute = target as? MainOrderDetailActivity
      ?: throw IllegalStateException("The target that needs to be injected must be MainOrderDetailActivity, please check your code!")
    val extras = substitute.intent?.extras
    if (extras != null && extras.containsKey("mainOrderSn")) {
      val value = extras.getString("mainOrderSn")
      if (value != null) {
        substitute.mainOrderSn = value
      }
    }
  }
}
