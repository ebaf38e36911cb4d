/*
 * A bottom-anchored confirm/cancel dialog for a disclaimer. Each button invokes its callback and
 * then dismisses. A touch outside or the back key does not close it, and it shows no user data.
 */
package com.bradafen.home.dialog

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import com.bradafen.home.databinding.HomeDialogDisclaimerTipsBinding
import com.bradafen.ui.dialog.CustomDialog

class DisclaimerTipsDialog(
    context: Context,
    var confirmListener: () -> Unit,
    var cancelListener: () -> Unit
) : CustomDialog(
    context
) {
    private lateinit var binding: HomeDialogDisclaimerTipsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding has to be inflated before setContentView and initView use it.
        binding = HomeDialogDisclaimerTipsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreateToBottom(savedInstanceState)
        //点击外部不能取消
        setCanceledOnTouchOutside(false)
        initView()
    }

    private fun initView() {
        binding.tvCancel.apply {
            setOnClickListener {
                cancelListener.invoke()
                dismiss()
            }
        }
        binding.tvConfirm.setOnClickListener {
            // The listener runs before dismiss, so the dialog is still showing while it runs.
            confirmListener.invoke()
            dismiss()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // android 实体返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {//屏蔽android返回键功能
            // Returning false here skips the default back handling done by super.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }
}
