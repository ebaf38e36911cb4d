package com.bradafen.common.dialog

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import coil.load
import com.bradafen.common.R
import com.bradafen.common.helper.CommonComponentClickHelper
import com.bradafen.common.model.PopAdBean
import com.bradafen.ui.dialog.CustomDialog

/**
 * The pop-up advertisement: its picture opens the advertised target, the close mark dismisses it. The
 * close mark stands below the picture, or at its top right where offButtonPosition is 1.
 */
class AdvertisementDialog(context: Context, private val popAdBean: PopAdBean) : CustomDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.common_dialog_advertisement)
        super.onCreateCenterParent(savedInstanceState)
        val cover: ImageView = findViewById(R.id.iv_advertise_cover)
        cover.load(popAdBean.image)
        cover.setOnClickListener {
            CommonComponentClickHelper.homeComponentClick(popAdBean.targetAction, "弹窗广告")
            dismiss()
        }
        val close: ImageView = findViewById(if (popAdBean.offButtonPosition == 1) R.id.iv_close_right_top else R.id.iv_close)
        close.visibility = android.view.View.VISIBLE
        close.setOnClickListener { dismiss() }
    }
}
