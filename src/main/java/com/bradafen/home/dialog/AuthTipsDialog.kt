/*
 * A bottom-anchored dialog that shows the logged-in mobile number, masked, and offers confirm or
 * cancel. Each button runs its callback first and then dismisses the dialog. Neither a touch
 * outside nor the back key closes it.
 */
package com.bradafen.home.dialog

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import com.bradafen.base.extension.click
import com.bradafen.common.utils.SpaceStrUtils
import com.bradafen.common.utils.UserManager
import com.bradafen.home.databinding.HomeDialogAuthTipsBinding
import com.bradafen.ui.dialog.CustomDialog

class AuthTipsDialog(
    context: Context,
    var confirmListener: () -> Unit,
    var cancelListener: () -> Unit
) :
    CustomDialog(
        context
    ) {
    /**
     * Assigned in onCreate, before initView reads it.
     */
    private lateinit var binding: HomeDialogAuthTipsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = HomeDialogAuthTipsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreateToBottom(savedInstanceState)
        //点击外部不能取消
        setCanceledOnTouchOutside(false)
        initView()
    }

    private fun initView() {
        val userInfo = UserManager.sUserInfo
        // If sUserInfo or its mobile is null, the let yields null and the template prints the
        // literal text "null" after the label.
        binding.tvMobile.setText("登录手机号${userInfo?.mobile?.let { SpaceStrUtils.hideMobilePhone4(it) }}")

        binding.tvAuthProtocol.click { }
        binding.tvCancel.apply {
            click {
                cancelListener.invoke()
                dismiss()
            }
        }
        binding.tvConfirm.click {
            // The callback runs before dismiss, so it sees the dialog still showing.
            confirmListener.invoke()
            dismiss()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // android 实体返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {//屏蔽android返回键功能
            // Returning false without calling super skips the default back handling, so the dialog
            // stays open.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }
}
