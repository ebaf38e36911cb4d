/*
 * Lets the user give a card to another phone number: start passes the card number and balance as
 * extras, and both phone fields must hold 11 characters before submit is enabled. Submitting
 * checks that the two numbers match, then calls SingleCardViewModel.shareSingleCard. A success
 * dialog then routes to the main screen or the card list and closes this one. The lifecycle
 * overrides forward to the superclass, with instrumentation calls around them.
 */
package com.bradafen.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.base.base.BaseVmActivity
import com.bradafen.base.extension.click
import com.bradafen.common.dialog.ConfirmOrCancelDialog
import com.bradafen.common.router.RouterActivityStart
import com.bradafen.user.databinding.UserActivityGivieCardBinding
import com.bradafen.user.viewmodel.SingleCardViewModel

@NBSInstrumented
class GiveCardActivity : BaseVmActivity<UserActivityGivieCardBinding, SingleCardViewModel>() {
    /**
     * Set once in onCreate and read by the submit handler, so it must not be touched before
     * onCreate.
     */
    private lateinit var mCardNo: String
    /**
     * Passed unchanged to shareSingleCard together with the card number.
     */
    private lateinit var mCardBalance: String

    companion object {
        private const val KEY_CARD_NO = "cardNo"
        private const val KEY_CARD_BALANCE = "cardBalance"

        /**
         * Both values go under the keys onCreate reads back, so a key renamed here must be renamed
         * there too.
         */
        fun start(context: Context, cardNo: String, cardBalance: String) {
            val intent = Intent(context, GiveCardActivity::class.java)
            intent.putExtra(KEY_CARD_NO, cardNo)
            intent.putExtra(KEY_CARD_BALANCE, cardBalance)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mBinding.titleBar).init()
        // toString turns a missing extra into the text "null" rather than failing, so both
        // lateinit fields are always set before initListener can use them.
        mCardNo = intent.getStringExtra(KEY_CARD_NO).toString()
        mCardBalance = intent.getStringExtra(KEY_CARD_BALANCE).toString()
        // initView disables the button first, and from then on only the watchers in initListener
        // can enable it.
        initView()
        initListener()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    private fun initListener() {
        // Enables submit only when this field and the second field both have exactly 11
        // characters; isSelected is kept equal to isEnabled so selector styling follows the same
        // state.
        mBinding.etGiveMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable leaves the button as it was.
                if (s != null) {
                    // For example, 11 characters here and 10 in the second field disables the
                    // button, and typing the 11th digit there fires the other watcher, which
                    // enables it.
                    if (s.isNotEmpty() && s.length == 11 && !TextUtils.isEmpty(mBinding.etGiveMobileAgain.text.toString()) && mBinding.etGiveMobileAgain.text.toString().length == 11
                    ) {
                        mBinding.tvSubmit.isEnabled = true
                        mBinding.tvSubmit.isSelected = true
                    } else {
                        mBinding.tvSubmit.isEnabled = false
                        mBinding.tvSubmit.isSelected = false
                    }
                }
            }
        })

        // Same rule with the fields swapped, so whichever field changes last decides the state
        // from both lengths.
        mBinding.etGiveMobileAgain.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.isNotEmpty() && s.length == 11 && !TextUtils.isEmpty(mBinding.etGiveMobile.text.toString()) && mBinding.etGiveMobile.text.toString().length == 11
                    ) {
                        mBinding.tvSubmit.isEnabled = true
                        mBinding.tvSubmit.isSelected = true
                    } else {
                        mBinding.tvSubmit.isEnabled = false
                        mBinding.tvSubmit.isSelected = false
                    }
                }
            }
        })

        mBinding.tvSubmit.click {
            // The watchers only check length, so equality is checked here; on mismatch a toast is
            // shown and the view model is not called.
            if (mBinding.etGiveMobile.text.toString() != mBinding.etGiveMobileAgain.text.toString()) {
                showToast("两次手机号输入不一致")
                return@click
            }
            val mobile = mBinding.etGiveMobile.text.toString()
            // Observed with this activity as lifecycle owner; each value emitted shows the success
            // dialog, whatever its content.
            mViewModel.shareSingleCard(mCardNo, mCardBalance, mobile).observe(this) {
                showSuccessDialog()
            }
        }
    }

    private fun initView() {
        mBinding.tvSubmit.isEnabled = false
        mBinding.tvSubmit.isSelected = false
        // Any title-bar event closes the screen.
        mBinding.titleBar.setOnTitleBarListener {
            finish()
        }
    }

    /**
     * Both buttons navigate and then finish this activity, so going back does not return to the
     * filled form.
     */
    internal fun showSuccessDialog() {
        ConfirmOrCancelDialog.Build(this)
                .setTip("转赠成功")
                .setLeft("返回首页")
                .setRight("查看卡列表")
                .setLeftOnClickListener {
                    RouterActivityStart.startMainActivity()
                    finish()
                }
                .setRightOnClickListener {
                    RouterActivityStart.startSingleCardActivity()
                    finish()
                }
                .createDialog().show()
    }
}
