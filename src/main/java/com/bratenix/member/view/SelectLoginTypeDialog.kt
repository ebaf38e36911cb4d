/*
 * A bottom dialog where the user picks how to log in: each row click passes a type code to
 * selectCallBack and then dismisses. In restricted mode (mIsShowAll false), the row for the method
 * already in use is hidden, and currentLoginView tracks it so the next switch can show it again.
 * The binding only exists once onCreate runs, and show(loginType) calls show() first so that
 * onCreate has run before its views are touched. updateUI can be called before or after the first
 * display.
 */
package com.bratenix.member.view

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.ui.dialog.CustomDialog
import com.bratenix.member.databinding.DialogSelectLoginTypeBinding

@NBSInstrumented
class SelectLoginTypeDialog constructor(
    context: Context,
    isShowAll: Boolean,
    selectCallBack: (type: Int) -> Unit
) : CustomDialog(context) {
    var mContext: Context

    // Login type chosen: 1 = SMS, 2 = password, 3 = new account, 4 = other account
    var selectCallBack: (Int) -> Unit
    /**
     * This body runs after the init block, which sets mLastMobile to an empty string, so the
     * number stored here is the one kept.
     */
    constructor(context: Context, lastMobile: String, selectCallBack: (type: Int) -> Unit) : this(context, false, selectCallBack) {
        this.mLastMobile = lastMobile
    }

    private lateinit var binding: DialogSelectLoginTypeBinding
    var mIsShowAll: Boolean
    var mLastMobile: String
    /**
     * The row currently hidden as the active method. It starts as the password row without being
     * hidden; only show(loginType) or a row click actually hides one.
     */
    private lateinit var currentLoginView: View

    init {
        this.mContext = context
        this.mIsShowAll = false
        this.mLastMobile = ""
        this.selectCallBack = selectCallBack
        this.mIsShowAll = isShowAll
    }

    private fun initListener() {
        binding.tvCancel.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            dismiss()
            NBSActionInstrumentation.onClickEventExit()
        }
        binding.llPwdLogin.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            // Shows the row hidden earlier before hiding this one, so only one method row is
            // missing at a time. For example, if SMS is hidden and password is tapped, the SMS row
            // reappears and the password row is hidden.
            currentLoginView.visibility = View.VISIBLE
            if (!mIsShowAll) {
                binding.llPwdLogin.visibility = View.GONE
            }
            currentLoginView = binding.llPwdLogin
            selectCallBack.invoke(2)
            dismiss()
            NBSActionInstrumentation.onClickEventExit()
        }
        binding.llSmsLogin.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            currentLoginView.visibility = View.VISIBLE
            if (!mIsShowAll) {
                binding.llSmsLogin.visibility = View.GONE
            }
            currentLoginView = binding.llSmsLogin
            selectCallBack.invoke(1)
            dismiss()
            NBSActionInstrumentation.onClickEventExit()
        }
        // Registering does not change currentLoginView or hide any row.
        binding.llNewAccountRegister.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            selectCallBack.invoke(3)
            dismiss()
            NBSActionInstrumentation.onClickEventExit()
        }
        binding.llOtherAccountLogin.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            selectCallBack.invoke(4)
            // This row is not restored when the user switches method; only updateUI with a number
            // makes it visible again.
            if (!mIsShowAll) {
                binding.llOtherAccountLogin.visibility = View.GONE
            }
            dismiss()
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    private fun initView() {
        currentLoginView = binding.llPwdLogin
        if (mIsShowAll) {
            binding.llPwdLogin.visibility = View.VISIBLE
            binding.llSmsLogin.visibility = View.VISIBLE
            binding.llOtherAccountLogin.visibility = View.VISIBLE
            binding.llNewAccountRegister.visibility = View.VISIBLE
            return
        }
        // In restricted mode, the option to log in with another account appears only when a
        // previous number is known.
        binding.llNewAccountRegister.visibility = View.GONE
        if (TextUtils.isEmpty(mLastMobile)) {
            binding.llOtherAccountLogin.visibility = View.GONE
        } else {
            binding.llOtherAccountLogin.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before initView and initListener, since both read the lateinit binding.
        binding = DialogSelectLoginTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreateToBottom(savedInstanceState)
        setCanceledOnTouchOutside(true)
        initView()
        initListener()
    }

    /**
     * loginType 1 hides the SMS row and 2 hides the password row; any other value leaves the rows
     * unchanged. Calling show(2) after show(1) brings the SMS row back.
     */
    fun show(loginType: Int) {
        show()
        if (mIsShowAll) {
            return
        }
        if (loginType == 1) {
            currentLoginView.visibility = View.VISIBLE
            binding.llSmsLogin.visibility = View.GONE
            currentLoginView = binding.llSmsLogin
            return
        }
        if (loginType == 2) {
            currentLoginView.visibility = View.VISIBLE
            binding.llPwdLogin.visibility = View.GONE
            currentLoginView = binding.llPwdLogin
        }
    }

    fun updateUI(lastMobile: String) {
        this.mLastMobile = lastMobile
        // Before the first display, only the stored number changes.
        if (::binding.isInitialized) {
            // In full mode, the row stays visible even with an empty number.
            if (TextUtils.isEmpty(lastMobile) && !mIsShowAll) {
                binding.llOtherAccountLogin.visibility = View.GONE
            } else {
                binding.llOtherAccountLogin.visibility = View.VISIBLE
            }
        }
    }
}
