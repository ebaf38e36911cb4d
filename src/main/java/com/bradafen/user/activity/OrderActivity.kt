/*
 * Shows the user's orders as five pager pages, one OrderFragment per order status, under a tab
 * strip with matching titles. The route extra orderStatus is injected in onCreate, and initView
 * then reads it to choose the starting page. Whenever a page is selected, updateTabTextStyle bolds
 * that tab's title and sets the others to normal. The title bar's left button closes the screen,
 * and a separate button logs an analytics event and opens the booked-goods list. Lifecycle, touch
 * and key callbacks call the NBS instrumentation hooks around or before the superclass call.
 */
package com.bradafen.user.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.ability.umeng.analyse.AnalyseUtil
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.extension.click
import com.bradafen.common.utils.OrderStatusEnum
import com.bradafen.ui.title.OnTitleBarListener
import com.bradafen.user.adapter.CommonPagerAdapter
import com.bradafen.user.databinding.UserActivityMyorderBinding
import com.bradafen.user.fragment.OrderFragment

@Route(path = "/user/MyOrder")
@NBSInstrumented
class OrderActivity: BaseActivity() {

    /**
     * Filled from the route extras by ARouter injection and stays 0 when the extra is absent;
     * initView matches it against the OrderStatusEnum codes to pick the first page.
     */
    @Autowired
    @JvmField
    var orderStatus = 0
    /**
     * Pages in tab order, so index i must line up with mTitlesArrays[i] and with the indices
     * chosen in initView.
     */
    private lateinit var mFragments: ArrayList<Fragment>
    private lateinit var mBinding: UserActivityMyorderBinding
    /**
     * Five tab titles, in the same order as mFragments; the array's size also bounds the loop in
     * updateTabTextStyle.
     */
    private val mTitlesArrays = arrayOf("全部", "待付款", "待发货", "待收货", "已取消")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The begin and end instrumentation calls bracket all of the setup below.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // Injection must run before initView, which reads orderStatus to select the starting page.
        ARouter.getInstance().inject(this)
        mBinding = UserActivityMyorderBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // This passes viewStatusBar from the binding, so the binding must already be inflated and
        // set as the content view.
        ImmersionBar.with(this).statusBarDarkFont(true)
            .titleBar(mBinding.viewStatusBar)
            .init()
        initView()
        initData()
        initListener()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    private fun initData() {
    }

    private fun initListener() {
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) {
                finish()
            }

            override fun onTitleClick(view: View?) {
            }

            override fun onRightClick(view: View?) {
            }

        })
        // The analytics event is sent before the booked-goods screen is opened.
        mBinding.tvBookGoods.click {
            AnalyseUtil.myOrderTraceEvent("my_order_click","我的订单",
                "我的预约商品按钮点击")
            BookGoodsListActivity.startBookGoodsListActivity(this)
        }
    }

    private fun initView() {
        mFragments = ArrayList()
        val allFragment = OrderFragment()
        val allBundle = Bundle()
        // Each fragment receives its status code under the key orderStatus, and the five pages
        // differ only in this argument.
        allBundle.putInt("orderStatus", OrderStatusEnum.ORDER_ALL.code)
        allFragment.arguments = allBundle


        val nonpaymentFragment = OrderFragment()
        val nonpaymentBundle = Bundle()
        nonpaymentBundle.putInt("orderStatus", OrderStatusEnum.ORDER_NONPAYMENT.code)
        nonpaymentFragment.arguments = nonpaymentBundle


        val nondeverFragment = OrderFragment()
        val nondeverBundle = Bundle()
        nondeverBundle.putInt("orderStatus", OrderStatusEnum.ORDER_NONDELEVER_GOODS.code)
        nondeverFragment.arguments = nondeverBundle


        val nonReviceFragment = OrderFragment()
        val nonReviceBundle = Bundle()
        nonReviceBundle.putInt("orderStatus", OrderStatusEnum.ORDER_NONRECEIVE.code)
        nonReviceFragment.arguments = nonReviceBundle



        val cancelFragment = OrderFragment()
        val cancelBundle = Bundle()
        cancelBundle.putInt("orderStatus", OrderStatusEnum.ORDER_OVERTIME_CANCEL.code)
        cancelFragment.arguments = cancelBundle

        // The order of adding fixes the page indices: all is 0, nonpayment 1, not delivered 2, not
        // received 3 and cancelled 4, matching the titles.
        mFragments.add(allFragment)
        mFragments.add(nonpaymentFragment)
        mFragments.add(nondeverFragment)
        mFragments.add(nonReviceFragment)
        mFragments.add(cancelFragment)

        mBinding.vpMyOrder.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int,
                                        positionOffset: Float,
                                        positionOffsetPixels: Int) {
            }

            // Keeps the bold title in step with the page after swipes or tab taps.
            override fun onPageSelected(position: Int) {
                updateTabTextStyle(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        mBinding.vpMyOrder.adapter = CommonPagerAdapter(supportFragmentManager, 1, mFragments)
        mBinding.tabMyOrder.setViewPager(mBinding.vpMyOrder, mTitlesArrays)
        // Select the tab that matches the requested order status
        var currentPageIndex = 0
        if (orderStatus == OrderStatusEnum.ORDER_ALL.code) {
            currentPageIndex = 0
        } else if (orderStatus == OrderStatusEnum.ORDER_NONPAYMENT.code) {
            currentPageIndex = 1
        } else if (orderStatus == OrderStatusEnum.ORDER_NONDELEVER_GOODS.code) {
            currentPageIndex = 2
        } else if (orderStatus == OrderStatusEnum.ORDER_NONRECEIVE.code) {
            currentPageIndex = 3
        } else if (orderStatus == OrderStatusEnum.ORDER_OVERTIME_CANCEL.code) {
            currentPageIndex = 4
        }
        mBinding.vpMyOrder.currentItem = currentPageIndex
        // With five pages, a limit of 4 keeps every page alive once created, whichever page is
        // current, so switching tabs does not destroy fragments.
        mBinding.vpMyOrder.offscreenPageLimit = 4
        // Posting defers the first bolding to a later main-thread pass, after setViewPager and the
        // current item are in place. The starting tab is then styled even if no page-change
        // callback fires for it.
        mBinding.tabMyOrder.post(Runnable {
            updateTabTextStyle(currentPageIndex)
        })
    }

    private fun updateTabTextStyle(position: Int) {
        // Walks every title index, bolding the one equal to position and resetting the rest; a
        // position outside 0 to 4 leaves every title normal.
        for (index in 0 until mTitlesArrays.size) {
            val tab = mBinding.tabMyOrder.getTitleView(index)
            if (position == index) {
                tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            } else {
                tab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }
        }
    }

    /**
     * Reports the touch to instrumentation, then keeps normal dispatch and its result.
     */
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

}
