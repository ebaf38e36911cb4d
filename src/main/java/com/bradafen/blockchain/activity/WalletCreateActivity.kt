/*
 * Opens a wallet-creation screen that styles the status bar and closes itself through the title
 * bar listener. start launches it with a plain intent, and onCreate calls initView after
 * super.onCreate. Every lifecycle override wraps its super call with networkbench agent reports: a
 * begin before and an end after, except onStop, which reports once first.
 */
package com.bradafen.blockchain.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.base.base.BaseViewModel
import com.bradafen.base.base.BaseVmActivity
import com.bradafen.blockchain.databinding.BlockActivityCreateWalletBinding

@NBSInstrumented
class WalletCreateActivity : BaseVmActivity<BlockActivityCreateWalletBinding, BaseViewModel>() {
    companion object {
        fun start(context: Context) {
            // No intent flags are added, so the context should be an Activity; Android requires
            // FLAG_ACTIVITY_NEW_TASK when starting from any other context.
            context.startActivity(Intent(context,WalletCreateActivity::class.java))
        }
    }

    private fun initView() {
        // The same titleBar view gets the status-bar padding and the listener that finishes this
        // activity.
        com.gyf.immersionbar.ImmersionBar.with(this).titleBar(mBinding.titleBar).statusBarDarkFont(true).init()
        mBinding.titleBar.setOnTitleBarListener { finish() }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The begin and end reports bracket both super.onCreate and initView.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        initView()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // The gesture agent sees each event first; super's result is returned as is.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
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
        // Stop reports once, before super.onStop.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
