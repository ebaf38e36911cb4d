/*
 * Shows a centred dialog that cannot be cancelled, with a fixed title and fixed button labels. The
 * finish button dismisses it, and the copy button forwards to the callback supplied through
 * setCallback. The layout is built in the constructor, and show() resizes the window only after
 * the base show() has run.
 */
package com.bradafen.user.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.bradafen.base.extension.click
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.common.dialog.CommonDialogClickCallback
import com.bradafen.user.databinding.UserOpenBankDialogBinding

class UserOpenBankDialog(context: Context) : Dialog(context, com.bradafen.common.R.style.DialogTheme) {

    private lateinit var mBinding: UserOpenBankDialogBinding
    /**
     * Assigned only by setCallback; tapping the copy button before that throws, because the
     * lateinit field is still uninitialized.
     */
    private lateinit var callback: CommonDialogClickCallback

    init {
        this.setCanceledOnTouchOutside(false)
        this.setCancelable(false)
        // Returning false leaves every key unconsumed, so default handling applies; with
        // setCancelable(false), the back key does not close the dialog.
        this.setOnKeyListener { _, _, _ ->
            return@setOnKeyListener false
        }
        initView()
    }

    private fun initView() {
        mBinding = UserOpenBankDialogBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.userOpenBankDialogTitle.text = "您的卡号为"
        mBinding.userOpenBankDialogFinish.text = "完成"
        mBinding.userOpenBankDialogFinish.click {
            dismiss()
        }
        mBinding.userOpenBankDialogCopy.text = "复制卡号"
        mBinding.userOpenBankDialogCopy.click {
            callback.copyCardNo()
        }
    }

    fun setCallback(callback: CommonDialogClickCallback) {
        this.callback = callback
    }

    override fun show() {
        super.show()
        val window = window!!
        val lp = window.attributes
        lp.gravity = Gravity.CENTER
        // Width is 82% of the display width, truncated to an int: a 1080 px display gives 885 px.
        lp.width = (DisplayUtil.getDisplayWidthInPx(context) * 0.82).toInt()
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.decorView.setPadding(0, 0, 0, 0)
        window.attributes = lp
    }

}
