/*
 * Copies the "token" string extra from a QuickAddSingleCardActivity's intent into its token field
 * when ARouter injects it.
 */
package com.bradafen.user.activity

import androidx.compose.runtime.internal.StabilityInferred

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

@StabilityInferred(parameters = 0)
public class `QuickAddSingleCardActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any other target type stops injection with an error.
    val substitute = target as? QuickAddSingleCardActivity ?: error("The target that needs to be injected must be QuickAddSingleCardActivity, please check your code!")
    // If there are no extras, no "token" key, or a null value, the field keeps its current value,
    // which is "" by default.
    substitute.token = substitute.intent?.extras?.let {
      if (it.containsKey("token")) {
        it.getString("token")
      } else {
        null
      }
    } ?: substitute.token
  }
}
