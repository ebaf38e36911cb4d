/*
 * Shows a privacy agreement prompt whose body text comes from TextProtrolUtils, with the
 * first-launch wording when isInit is true and the protocol-update wording otherwise. Either
 * button reports to CallBack and then dismisses the dialog. Back presses and outside taps leave it
 * open.
 */
package com.bradafen.main.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.common.utils.TextProtrolUtils
import com.bradafen.main.R
import com.bradafen.main.databinding.MainDialogPrivacyAgreementBinding
import com.bradafen.ui.dialog.CustomDialog

@NBSInstrumented
class PrivacyAgreementDialog(
        context: Context,
        private var mCallBack: CallBack,
        var isInit: Boolean = true
) : CustomDialog(context) {
    private lateinit var mBinding: MainDialogPrivacyAgreementBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = MainDialogPrivacyAgreementBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        super.onCreate(savedInstanceState)

        setCanceledOnTouchOutside(false)
        initView()
        initListener()
    }

    override fun onBackPressed() {
    }


    private fun initListener() {
        mBinding.tvCancel.setOnClickListener {
            mCallBack.onDisAgree()
            dismiss()
        }
        mBinding.tvAgree.setOnClickListener {
            mCallBack.onAgree()
            dismiss()
        }

    }

    private fun initView() {
        // Looks up the tip view by id rather than through the binding, so that id must exist in
        // the inflated layout.
        val view1: TextView = findViewById(R.id.permission_desc_dialog_content_tip)

        TextProtrolUtils.setSplashProtocol(view1)
        // With true, the default, the splash wording is kept, and with false the main-screen
        // protocol update text is applied instead.
        if (isInit) {
            TextProtrolUtils.setSplashProtocol(view1)
        } else {
            TextProtrolUtils.setMainProtocolUpdate(view1)
        }
    }

    interface CallBack {
        fun onAgree()
        fun onDisAgree()
    }

}
