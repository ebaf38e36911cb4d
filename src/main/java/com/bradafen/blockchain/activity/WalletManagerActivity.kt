/*
 * Shows a vertical list of wallets in which tapping any row opens WalletEditActivity. initView
 * styles the status bar, wires the title bar to close the screen, builds the adapter and its click
 * handler, and fills it with eleven identical items. onCreate calls initView, then initListener,
 * after super.onCreate. The remaining lifecycle overrides wrap their super calls with networkbench
 * agent begin and end reports.
 */
package com.bradafen.blockchain.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.base.base.BaseViewModel
import com.bradafen.base.base.BaseVmActivity
import com.bradafen.blockchain.adapter.WalletManagerAdapter
import com.bradafen.blockchain.bean.BlockChainCoinBean
import com.bradafen.blockchain.databinding.BlockActivityWalletManagerBinding

@NBSInstrumented
class WalletManagerActivity : BaseVmActivity<BlockActivityWalletManagerBinding, BaseViewModel>() {
    companion object {
        fun start(context: Context) {
            // No intent flags are set, so an Activity context is needed; Android requires
            // FLAG_ACTIVITY_NEW_TASK from any other context.
            context.startActivity(Intent(context,WalletManagerActivity::class.java))
        }
    }

    /**
     * lateinit: assigned in initView, which must run before anything reads it.
     */
    private lateinit var mAdapter: WalletManagerAdapter

    private fun initView() {
        com.gyf.immersionbar.ImmersionBar.with(this).titleBar(mBinding.titleBar).statusBarDarkFont(true).init()
        mBinding.titleBar.setOnTitleBarListener { finish() }
        // A default LinearLayoutManager lays the rows out in one vertical column.
        val walletLayoutManager = LinearLayoutManager(this)
        mBinding.rvWalletManager.layoutManager = walletLayoutManager
        mAdapter = WalletManagerAdapter()
        // Every row opens the same WalletEditActivity: adapter, view and position are all ignored,
        // so no row data reaches the edit screen.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            WalletEditActivity.start(this)
        }
        // The click listener is set before the adapter is attached, so taps work as soon as rows
        // appear.
        mBinding.rvWalletManager.adapter = mAdapter
        // Eleven identical items built from "a" become the adapter's full data set through
        // setNewInstance.
        var testList = ArrayList<BlockChainCoinBean>()
        testList.add(BlockChainCoinBean("a"))
        testList.add(BlockChainCoinBean("a"))
        testList.add(BlockChainCoinBean("a"))
        testList.add(BlockChainCoinBean("a"))
        testList.add(BlockChainCoinBean("a"))
        testList.add(BlockChainCoinBean("a"))
        testList.add(BlockChainCoinBean("a"))
        testList.add(BlockChainCoinBean("a"))
        testList.add(BlockChainCoinBean("a"))
        testList.add(BlockChainCoinBean("a"))
        testList.add(BlockChainCoinBean("a"))
        mAdapter.setNewInstance(testList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Begin and end reports bracket super.onCreate and both init calls.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        initView()
        initListener()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    private fun initListener() {

    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // The gesture agent sees each event first; super's result is returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The key code is reported and the key is still handled by super.
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // Restart, resume and start each report a begin before super and an end after it.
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
        // Stop sends one report, before super.onStop.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
