/*
 * Opens the general settings page. onCreate inflates the layout, sets a dark-font, white,
 * fits-system-windows status bar and calls initView, which currently does nothing, so the page
 * shows only what its layout defines. startCurrencySettingActivity launches it with no extras. The
 * remaining overrides call super between instrumentation begin and end calls and add no behaviour
 * of their own.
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
import com.bradafen.user.databinding.UserActivitySettingCurrencySettingBinding

/*
 * 通用设置页
 */

@NBSInstrumented
class CurrencySettingActivity : BaseActivity() {
    /**
     * Assigned in onCreate before initView runs, so any view setup added there can rely on it.
     */
    private lateinit var mBinding: UserActivitySettingCurrencySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this@CurrencySettingActivity)
        super.onCreate(savedInstanceState)
        mBinding = UserActivitySettingCurrencySettingBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Same status bar setup as the other settings pages: white background, dark icons, and
        // content kept below the bar.
        ImmersionBar
            .with(this)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .init()
        // Called after setContentView so that the views are attached when initView runs.
        initView()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    companion object {
        fun startCurrencySettingActivity(context: Context) {
            val intent = Intent(context, CurrencySettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Empty body, so the page adds no listeners or data beyond its layout.
     */
    private fun initView() {

    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }


    override fun onRestart() {
        // Each Begin call is paired with an End call around super, so the time spent in the super
        // call is measured.
        NBSAppInstrumentation.activityRestartBeginIns(  this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()

    }
    // Activity Resume

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(  this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()

    }

    // Activity Start

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(  this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()

    }

    // Activity Stop

    override fun onStop() {
        NBSAppInstrumentation.activityStop(  this)
        super.onStop()
    }


}
