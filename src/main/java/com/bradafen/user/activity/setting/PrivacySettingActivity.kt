/*
 * Hosts the privacy settings screen. start() opens it with a plain explicit intent, and onCreate
 * inflates the binding, makes the status bar white with dark icons and keeps content clear of it,
 * then calls initView, initListener and initBus. The only behaviour wired up is the title bar's
 * left button, which finishes the activity. The lifecycle and input overrides wrap the framework
 * calls with monitoring hooks and return the framework's results as they are.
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
import com.bradafen.ui.title.OnTitleBarListener
import com.bradafen.user.R
import com.bradafen.user.databinding.UserActivityPrivacySettingBinding

@NBSInstrumented
class PrivacySettingActivity : BaseActivity() {

    /**
     * Must be set in onCreate before initListener reads titleBar, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: UserActivityPrivacySettingBinding

    companion object {
        fun start(context : Context){
            context.startActivity(Intent(context,PrivacySettingActivity::class.java))
        }
    }

    private fun initListener() {

        // A new listener object is created on each onCreate, so a recreated activity registers a
        // fresh one on its new binding.
        this.mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View?) {
                finish()
            }

            override fun onTitleClick(v: View?) {

            }

            override fun onRightClick(v: View?) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        mBinding = UserActivityPrivacySettingBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // Styled right after the layout is set: a white bar, dark status icons, and content kept
        // clear of the system bars.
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
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Records the key code, then defers to the default handling, so key behaviour is the same as
     * without the hook.
     */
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

    /**
     * Stop is reported once before super.onStop, while the other callbacks use begin/end pairs
     * around the super call.
     */
    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
