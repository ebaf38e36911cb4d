/*
 * Shows a list of agreement entries reached from the privacy settings. start() launches it, and
 * onCreate inflates the view binding, styles the status bar, then runs initView, initListener and
 * initBus in that order. Only the registration agreement row acts on a tap: it hands a fixed title
 * to TextProtrolUtils.gotoUrl. The title bar's left button closes the screen, and the remaining
 * overrides add monitoring calls around the framework behaviour without changing its results.
 */
package com.bradafen.user.activity.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.extension.click
import com.bradafen.common.utils.TextProtrolUtils
import com.bradafen.ui.title.OnTitleBarListener
import com.bradafen.user.R
import com.bradafen.user.databinding.UserActivityPrivacyAgreementBinding

/**
 * @Description: 隐私设置内的隐私与协议界面
 */
@NBSInstrumented
class PrivacyAndAgreementActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any init method runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: UserActivityPrivacyAgreementBinding

    companion object {
        fun start(context : Context){
            // Plain explicit intent with no extras, so the screen needs no input from the caller.
            context.startActivity(Intent(context, PrivacyAndAgreementActivity::class.java))
        }
    }

    private fun initListener() {

        this.mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View?) {
                // The left title button is the back action; finishing pops this screen without
                // setting a result.
                finish()
            }

            override fun onTitleClick(v: View?) {

            }

            override fun onRightClick(v: View?) {}
        })

        // Passes only the title string; which page opens is decided inside
        // TextProtrolUtils.gotoUrl.
        mBinding.rlUserRegisterAgreement.click { TextProtrolUtils.gotoUrl("裕福E卡APP注册协议") }
        mBinding.rlPayAgreement.click {}
        mBinding.rlPrivacyAgreement.click {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The begin and end markers bracket all of onCreate, so the measured span covers
        // inflation, status bar setup and the three init calls.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        mBinding = UserActivityPrivacyAgreementBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white).init()
        initView()
        initListener()
        initBus()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    private fun initBus() {

    }

    private fun initView() {
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Reports the touch to the monitoring hook first, then returns the normal dispatch result
        // unchanged, so touch handling behaves as without the hook.
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
