/*
 * Shows the settings help layout as a plain screen with no data or listeners of its own. onCreate
 * inflates the view binding, sets a white status bar with dark icons, and calls initView. The
 * remaining overrides pass touch, key and lifecycle events to the framework, reporting each one to
 * the instrumentation agent first. Other screens open it through startSettingHelpActivity.
 */
package com.bradafen.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.base.base.BaseActivity
import com.bradafen.user.R
import com.bradafen.user.databinding.UserActivitySettingHelpBinding

@NBSInstrumented
class SettingHelpActivity : BaseActivity() {

    private lateinit var mBinding: UserActivitySettingHelpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        mBinding = UserActivitySettingHelpBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // fitsSystemWindows keeps the content below the status bar, so no spacer view is needed,
        // unlike the refund type screen.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .init()
        initView()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    private fun initView() {

    }

    /**
     * Touch and key events are reported to the agent before normal dispatch, and the framework's
     * return value is kept.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Each lifecycle hook calls the agent's begin hook before super and the end hook after it,
     * except onStop, which reports once before super.
     */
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

    companion object {
        /**
         * No extras are put on the intent, since this screen reads none.
         */
        fun startSettingHelpActivity(context: Context){
            context.startActivity(Intent(context, SettingHelpActivity::class.java))
        }
    }

}
