/*
 * Opens the wallet edit screen, which every row of WalletManagerActivity's list starts. onCreate
 * calls initView and then initListener after super.onCreate. Unlike the other wallet screens,
 * ImmersionBar pads viewStatusBar, while the title bar only carries the finish listener. The
 * lifecycle overrides wrap their super calls with networkbench agent begin and end reports.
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
import com.bradafen.blockchain.databinding.BlockActivityWalletEditBinding

@NBSInstrumented
class WalletEditActivity : BaseVmActivity<BlockActivityWalletEditBinding, BaseViewModel>() {
    companion object {
        fun start(context: Context) {
            // Started with no extras, so this screen cannot tell which wallet row opened it.
            context.startActivity(Intent(context,WalletEditActivity::class.java))
        }
    }

    private fun initView() {
        // Status-bar padding goes to viewStatusBar, a separate view, while titleBar keeps the
        // listener that closes the screen.
        com.gyf.immersionbar.ImmersionBar.with(this).titleBar(mBinding.viewStatusBar).statusBarDarkFont(true).init()
        mBinding.titleBar.setOnTitleBarListener { finish() }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Agent reports bracket super.onCreate and both init calls.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        initView()
        initListener()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    private fun initListener() {

    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Touch events are reported to the agent and then dispatched normally; super's result is
        // returned.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the key code is reported; key handling stays with super.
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
