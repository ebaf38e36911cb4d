/*
 * Copies the launching intent's "merchantId" extra into a ShopDetailActivity when
 * ShopDetailActivity.onCreate calls ARouter's inject.
 */
package com.bradafen.mall.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Looked up by ARouter through this exact class name to fill the activity's @Autowired fields.
class `ShopDetailActivity$$ARouter$$Autowired` : ISyringe { 
	private var serializationService: SerializationService? = null
	override fun inject(target: Any?) { 
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		// Any target that isn't a ShopDetailActivity throws instead of being skipped.
		val substitute = target as? ShopDetailActivity ?:
				throw IllegalStateException("The target that needs to be injected must be ShopDetailActivity, please check your code!")
		substitute.intent?.extras?.let {
			// A missing extra keeps the field's current value, which is 0 by default.
			substitute.merchantId = it.getLong("merchantId", substitute.merchantId)
		}
	} 
}
