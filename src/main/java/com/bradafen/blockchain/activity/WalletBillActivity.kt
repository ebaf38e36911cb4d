/*
 * Shows a wallet bill screen: a row of six filter tabs above a vertical list, plus a filter popup
 * shown from the filter row. onCreate calls initView, initListPopup and initListener in that
 * order. So tabData is filled before the popup receives it, and the popup exists before the filter
 * click can reach it. The list gets its only data in initView: eleven identical items. Every other
 * lifecycle override just wraps its super call with networkbench agent reports.
 */
package com.bradafen.blockchain.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.b_2
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.base.base.BaseViewModel
import com.bradafen.base.base.BaseVmActivity
import com.bradafen.base.extension.click
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.blockchain.adapter.WalletBillAdapter
import com.bradafen.blockchain.bean.BillFilterBean
import com.bradafen.blockchain.bean.BlockChainCoinBean
import com.bradafen.blockchain.databinding.BlockActivityWalletBillBinding
import com.bradafen.blockchain.popwindow.BillAttachPopup

@NBSInstrumented
class WalletBillActivity : BaseVmActivity<BlockActivityWalletBillBinding, BaseViewModel>() {

    /**
     * Filter entries used by both the tab row and the popup; both are handed this same list
     * object.
     */
    private val tabData = mutableListOf<BillFilterBean>()
    private lateinit var mAdapter: WalletBillAdapter
    /**
     * Assigned once in initListPopup and reused on every filter click; because it is lateinit,
     * reading it before that call throws.
     */
    private lateinit var mBillAttachPopup: BillAttachPopup

    companion object {
        /**
         * No intent flags are set, so callers should pass an Activity context; Android requires
         * FLAG_ACTIVITY_NEW_TASK when starting an activity from other contexts.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context,WalletBillActivity::class.java))
        }
    }

    private fun initListPopup(){
         // Receives tabData, so initView must already have added the six entries when this runs.
         mBillAttachPopup = BillAttachPopup(this,tabData) {

         }
    }

    private fun initListener() {
        // A new builder is made on each click, but the popup it shows is always the single
        // instance from initListPopup; the chain passes false twice, the display width in pixels
        // and llTabLayout.
        mBinding.llFilter.click {
            val builder = b_2.b_3(this)
                .Z(false)
                .S(false)
                .r0(DisplayUtil.getDisplayWidthInPx(this))
                .F(mBinding.llTabLayout)

            builder.r(mBillAttachPopup).show()
        }
    }

    private fun initView() {
        // ImmersionBar pads titleBar clear of the status bar and switches the status-bar icons to
        // a dark colour.
        com.gyf.immersionbar.ImmersionBar.with(this).titleBar(mBinding.titleBar).statusBarDarkFont(true).init()
        mBinding.titleBar.setOnTitleBarListener { finish() }

        // Codes run "1" to "6" in display order, and only this first entry passes true as its
        // third argument; the labels read all, spending, transfer, withdrawal, refund and top-up.
        tabData.add(BillFilterBean("全部","1",true))
        tabData.add(BillFilterBean("消费","2"))
        tabData.add(BillFilterBean("转账","3"))
        tabData.add(BillFilterBean("提现","4"))
        tabData.add(BillFilterBean("退款","5"))
        tabData.add(BillFilterBean("充值","6"))
        // setTabData takes a java.util.ArrayList of CustomTabEntity; the cast works because
        // mutableListOf builds a java.util.ArrayList on the JVM.
        mBinding.tabType.setTabData(tabData as java.util.ArrayList<com.flyco.tablayout.listener.CustomTabEntity>)

        val billLayoutManager = LinearLayoutManager(this)
        mBinding.rvBill.layoutManager = billLayoutManager

        mAdapter = WalletBillAdapter()
        mBinding.rvBill.adapter = mAdapter
        // Eleven identical items, each built from "a", become the adapter's whole data set through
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
        // The agent's begin and end reports bracket super.onCreate and all three init calls, so
        // the measured create time includes view setup.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        initView()
        initListPopup()
        initListener()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // The event goes to the gesture agent first, and super's result is returned unchanged, so
        // touch dispatch behaves as without the agent.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the key code is reported; the key is still handled by super, including back.
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // Restart, resume and start each report a begin before their super call and an end after
        // it.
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
        // Stop sends a single report, and it goes out before super.onStop runs.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
