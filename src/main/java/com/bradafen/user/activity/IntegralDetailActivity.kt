/*
 * Shows a points history as three IntegralDetailFragment pages in a ViewPager linked to a tab
 * strip. ARouter fills orderType from the launching intent, and that value picks the starting
 * page. The current page's title is drawn bold and the others normal. The page-change listener
 * restyles the titles whenever the selected page changes, and initView applies the same styling
 * once for the starting page. The lifecycle overrides forward to the superclass with
 * instrumentation calls around them.
 */
package com.bradafen.user.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.base.base.BaseActivity
import com.bradafen.ui.title.OnTitleBarListener
import com.bradafen.user.R
import com.bradafen.user.adapter.CommonPagerAdapter
import com.bradafen.user.databinding.UserActivityIntegralDetailBinding
import com.bradafen.user.fragment.IntegralDetailFragment
import kotlin.jvm.JvmField

/**
 * 功    能：积分明细界面
 */
@NBSInstrumented
class IntegralDetailActivity : BaseActivity() {

    /**
     * Inflated in onCreate before setContentView, and every view access goes through it.
     */
    private lateinit var mBinding: UserActivityIntegralDetailBinding

    /**
     * Filled by the injector from the "orderType" extra and used directly as the page index, so 0,
     * 1 and 2 open the first, second and third page.
     */
    @JvmField
    @Autowired
    var orderType: Int = 0//0全部 2转入 1转出

    /**
     * Holds the pages in the order of types 0, 2, 1, matching the titles at the same index.
     */
    private lateinit var mFragments: ArrayList<Fragment>
    /**
     * Indexed like mFragments; the styling loops assume the tab strip shows exactly these three
     * titles.
     */
    private val mTitlesArrays = arrayOf("全部", "支出", "收入")


    companion object {

        // Passes no orderType extra, so the field keeps 0 and the first page opens.
        fun startCardTranslActivity(context: Context) {
            context.startActivity(Intent(context, IntegralDetailActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // Must run before initView so that orderType holds the launched value when the starting
        // page is chosen.
        ARouter.getInstance().inject(this)
        mBinding = UserActivityIntegralDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.white).init()
        initView()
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

    private fun initView() {
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) {
                finish()
            }

            override fun onTitleClick(view: View?) {
            }

            override fun onRightClick(view: View?) {
            }
        })

        // Each fragment gets its type under "type" in its arguments; for example, orderType 1
        // opens the second page, whose fragment has type 2.
        mFragments = ArrayList()
        var fragment = IntegralDetailFragment()
        var b = Bundle()
        b.putInt("type", 0)
        fragment.arguments = b

        var fragment2 = IntegralDetailFragment()
        var b2 = Bundle()
        b2.putInt("type", 2)
        fragment2.arguments = b2

        var fragment3 = IntegralDetailFragment()
        var b3 = Bundle()
        b3.putInt("type", 1)
        fragment3.arguments = b3

        mFragments.add(fragment)
        mFragments.add(fragment2)
        mFragments.add(fragment3)

        mBinding.cardTransViewpager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Bolds the title at the selected position and resets every other title to normal.
            override fun onPageSelected(position: Int) {
                for (i in mTitlesArrays.indices) {
                    if (position == i) {
                        mBinding.tabLayout.getTitleView(i).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    } else {
                        mBinding.tabLayout.getTitleView(i).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    }
                }
            }
        })
        val commonPagerAdapter = CommonPagerAdapter(supportFragmentManager, 1, mFragments)
        mBinding.cardTransViewpager.adapter = commonPagerAdapter
        mBinding.tabLayout.setViewPager(mBinding.cardTransViewpager, mTitlesArrays)
        mBinding.cardTransViewpager.currentItem = orderType
        // With a limit of 4 and only three pages, every page stays attached once it has been
        // created.
        mBinding.cardTransViewpager.offscreenPageLimit = 4

        // Styling is applied directly because showing a page that is already current, such as page
        // 0 on a new pager, does not trigger onPageSelected.
        for (i in mTitlesArrays.indices) {
            if (orderType == i) {
                mBinding.tabLayout.getTitleView(i).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                mBinding.tabLayout.getTitleView(i).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }
}
