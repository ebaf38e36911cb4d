/*
 * Copies the "previewId" and "popId" extras from the target activity's launching intent into its
 * fields of the same names. A target that is not a HomePreviewActivity throws
 * IllegalStateException.
 */
package com.bradafen.home.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HomePreviewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? HomePreviewActivity ?: throw IllegalStateException("The target that needs to be injected must be HomePreviewActivity, please check your code!")
        // A missing intent, missing extras or missing key each leave the field at its current
        // value.
        substitute.previewId = substitute.intent?.extras?.getInt("previewId", substitute.previewId) ?: substitute.previewId
        substitute.popId = substitute.intent?.extras?.getInt("popId", substitute.popId) ?: substitute.popId
    }
}
