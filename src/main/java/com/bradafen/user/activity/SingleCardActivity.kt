/*
 * Shows the user's single cards split by status across four pager pages. Each page is a
 * SingleCardFragment that learns its status from the "singleCardStatus" argument. The tab bar and
 * the pager are wired both ways: picking a tab moves the pager, and swiping updates the tab. The
 * title bar's left button closes the screen, and two rows open the add-card screen and a balance
 * web page. onCreate must inflate mBinding before calling initView and initListener, since both
 * read it.
 */
package com.bradafen.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.extension.click
import com.bradafen.common.http.Url
import com.bradafen.common.webview.WebActivity
import com.bradafen.ui.title.OnTitleBarListener
import com.bradafen.user.adapter.CommonPagerAdapter
import com.bradafen.user.databinding.UserActivityMySingleCardBinding
import com.bradafen.user.fragment.SingleCardFragment

@Route(path = "/user/single_card")
class SingleCardActivity : BaseActivity() {
    private lateinit var mBinding: UserActivityMySingleCardBinding
    /**
     * Tab position equals page index, so this order must match the fragment order built in
     * initView and the status values 0 to 3.
     */
    private val mTitlesArrays = arrayOf("未绑定", "可使用", "不可用", "已转赠")

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SingleCardActivity::class.java)
            context.startActivity(intent)
        }

        // These values also serve as page indices: status 1 is CASH_SINGLE_CARD and also the
        // second tab.
        const val UNBIND_SINGLE_CARD = 0  //未绑定单卡
        const val CASH_SINGLE_CARD = 1    //可使用单卡
        const val INVALID_SINGLE_CARD = 2 //不可用单卡
        const val GIVE_SINGLE_CARD = 3    //已转赠单卡

        // This is a relative path, joined to Url.BASE_WAP_URL when the balance row is tapped.
        const val CHECK_BALANCE_PAGE = "/yf_h5_multiply/yf_h5_query_card_balance.html?from=h5"  // 余额查询页面
    }

    private lateinit var mFragments: ArrayList<Fragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = UserActivityMySingleCardBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Dark status bar icons are used, and titleBar offsets the title bar so it sits below the
        // status bar.
        val immersionBar = ImmersionBar.with(this).statusBarDarkFont(true)
        immersionBar.titleBar(mBinding.titleBar).init()
        initView()
        initListener()
    }

    private fun initListener() {
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View?) {
                finish()
            }
            override fun onTitleClick(v: View?) {
            }
            override fun onRightClick(v: View?) {
            }
        })
        mBinding.llBindCard.click {
            AddSingleCardActivity.start(this)
        }
        mBinding.llGetCardBalance.click {
            WebActivity.start(this, "查询余额", "${Url.BASE_WAP_URL}$CHECK_BALANCE_PAGE")
        }
    }

    private fun initView() {
        // Every fragment gets its arguments before it is handed to the adapter, so its status is
        // known when it is created.
        mFragments = ArrayList<Fragment>()
        val unbindSingleCardFragment = SingleCardFragment()
        val unbindSingleBundle = Bundle()
        unbindSingleBundle.putInt("singleCardStatus", UNBIND_SINGLE_CARD)
        unbindSingleCardFragment.arguments = unbindSingleBundle
        val cashSingleCardFragment = SingleCardFragment()
        val cashSingleBundle = Bundle()
        cashSingleBundle.putInt("singleCardStatus", CASH_SINGLE_CARD)
        cashSingleCardFragment.arguments = cashSingleBundle
        val invalidSingleCardFragment = SingleCardFragment()
        val invalidSingleBundle = Bundle()
        invalidSingleBundle.putInt("singleCardStatus", INVALID_SINGLE_CARD)
        invalidSingleCardFragment.arguments = invalidSingleBundle
        val giveSingleCardFragment = SingleCardFragment()
        val giveSingleBundle = Bundle()
        giveSingleBundle.putInt("singleCardStatus", GIVE_SINGLE_CARD)
        giveSingleCardFragment.arguments = giveSingleBundle
        // The add order fixes page positions 0 to 3, matching mTitlesArrays and the status
        // constants.
        mFragments.add(unbindSingleCardFragment)
        mFragments.add(cashSingleCardFragment)
        mFragments.add(invalidSingleCardFragment)
        mFragments.add(giveSingleCardFragment)
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
        val commonPagerAdapter = CommonPagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragments)
        // A limit of 4 is larger than the 3 other pages, so every page stays alive whichever page
        // is selected.
        mBinding.vpSingleCardMyOrder.offscreenPageLimit = mTitlesArrays.size
        mBinding.vpSingleCardMyOrder.adapter = commonPagerAdapter
        mBinding.tabMySingleCardBag.setTabData(mTitlesArrays)
        mBinding.tabMySingleCardBag.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mBinding.vpSingleCardMyOrder.currentItem = position
            }

            override fun onTabReselect(position: Int) {

            }
        })
        mBinding.vpSingleCardMyOrder.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Keeps the tab highlight in step when the user swipes between pages.
                mBinding.tabMySingleCardBag.currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })
        // The page listener is already attached, so moving to index 1 (the usable cards) also
        // selects tab 1.
        mBinding.vpSingleCardMyOrder.currentItem = 1  //默认可使用单卡
    }
}
