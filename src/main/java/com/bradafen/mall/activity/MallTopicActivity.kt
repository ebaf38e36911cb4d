/*
 * Shows a topic page: it requests the topic for the routed categoryId, then builds a header image,
 * a tab strip and one feed fragment for each sub-category. onCreate injects the route extra before
 * initData, because the request needs categoryId. The categoryLiveData observer fills
 * mCategoryList and topicBean, and only then calls initViewPager. The adapter, titles and tab
 * styling all read that same list by index. Errors from errorLiveData switch the page to the error
 * state, and onReloadData repeats the request.
 */
package com.bradafen.mall.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.common.dialog.ShareBottomFragment
import com.bradafen.common.glide.GlideApp
import com.bradafen.common.http.Url
import com.bradafen.common.model.GoodsCategoryClassify
import com.bradafen.common.model.TopicBean
import com.bradafen.mall.R
import com.bradafen.mall.adapter.TopicPageAdapter
import com.bradafen.mall.databinding.MallActivityMallTopicBinding
import com.bradafen.mall.fragment.TopicFeedFragment
import com.bradafen.mall.viewmodel.TopicViewModel
import com.bradafen.ui.title.OnTitleBarListener
import androidx.viewpager.widget.ViewPager
import org.koin.androidx.viewmodel.ext.android.viewModel

@NBSInstrumented
@Route(path = "/goods/topic")
class MallTopicActivity : BaseActivity() {
    private lateinit var mBinding: MallActivityMallTopicBinding
    /**
     * Null until the first response with a non-empty sub-category list arrives.
     */
    private var topicBean: TopicBean? = null
    /**
     * Shared by fragments, titles and tab styling; index i in each refers to the same
     * sub-category.
     */
    private val mCategoryList = mutableListOf<GoodsCategoryClassify>()

    @Autowired
    @JvmField
    var categoryId = ""

    private val mViewModel by viewModel<TopicViewModel>()
    /**
     * For example, a 1080 px screen width gives a header height of 1080 / 1.875 = 576 px.
     */
    private val topIvRatio: Float = 1.875f //顶部图片宽高比

    override fun onCreate(savedInstanceState: Bundle?) {
        // Instrumentation begin and end calls bracket the whole creation, the same pattern the
        // lifecycle overrides below use around their super calls.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // Must come before initData, or the request would be sent with the empty default
        // categoryId.
        ARouter.getInstance().inject(this)
        mBinding = MallActivityMallTopicBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mBinding.titleBar).init()

        setLoadSir(mBinding.coordinator)

        initData()
        initListener()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    private fun initData() {
        mViewModel.getCategoryData(categoryId)
        // Clearing earlier observers stops a reload from stacking a second callback that would
        // rebuild the pager twice.
        mViewModel.categoryLiveData.removeObservers(this@MallTopicActivity)
        mViewModel.categoryLiveData.observe(this@MallTopicActivity) {
            // Content is shown even when the list is empty; the early return then leaves the
            // previous tabs and header as they were.
            showContent()
            if (it?.goodsCategoryClassifyList.isNullOrEmpty()) {
                return@observe
            }
            mCategoryList.clear()
            mCategoryList.addAll(it?.goodsCategoryClassifyList!!)
            topicBean = it
            mBinding.titleBar.setTitle(topicBean?.categoryTitle)
            mBinding.ivImage.scaleType = ImageView.ScaleType.FIT_XY
            //计算图片的宽，高
            val layoutParams = mBinding.ivImage.layoutParams
            // The header fills the screen width and takes its height from topIvRatio, so FIT_XY
            // stretches the image to exactly that box.
            val imgWidth = DisplayUtil.getDisplayWidthInPx(this)
            val imgHeight = DisplayUtil.getDisplayWidthInPx(this)/topIvRatio
            layoutParams.width = imgWidth
            layoutParams.height = imgHeight.toInt()
            mBinding.ivImage.layoutParams = layoutParams
            GlideApp.with(this)
                .load(topicBean?.backgroundImage)
                .into(mBinding.ivImage)
            initViewPager()
        }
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

        // Registered once per onCreate, unlike the category observer, because initListener is not
        // run again on reload.
        mViewModel.errorLiveData.observe(this) {
            showError(it)
        }
    }

    private fun initViewPager() {
        // Keeps every page attached, so switching tabs never recreates a feed fragment; with 5
        // sub-categories, 5 pages stay alive.
        mBinding.vpContent.offscreenPageLimit = mCategoryList.size
        // Only the visible fragment reaches RESUMED; the other pages stay in the started state.
        val pagerAdapter = TopicPageAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        mBinding.vpContent.adapter = pagerAdapter
        pagerAdapter.setData(createTabFragments())

        mBinding.tabLayout.setViewPager(mBinding.vpContent, createTabTitles())
        mBinding.tabLayout.currentTab = 0
        // Posted so the styling runs after the tab strip has created its title views from
        // setViewPager.
        mBinding.tabLayout.post {
            updateTabTextStyle(0)
        }

        mBinding.vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                updateTabTextStyle(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Bolds the title at position and sets every other title to normal; for example, position 1 of
     * 3 gives normal, bold, normal.
     */
    private fun updateTabTextStyle(position: Int) {
        for (i in 0..<mCategoryList.size) {
            val tabView = mBinding.tabLayout.getTitleView(i)
            if (position == i) {
                tabView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                tabView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }

    /**
     * 创建Tab对应需要展示的ViewPage
     */
    private fun createTabFragments(): java.util.ArrayList<Fragment> {
        // Each fragment gets the topic's categoryId and classifyType plus its own sub-category id
        // and name, in list order, so page i matches tab i from createTabTitles.
        val list = arrayListOf<Fragment>()
        for (i in 0..<mCategoryList.size) {
            list.add(
                TopicFeedFragment.newInstance(
                    categoryId, topicBean?.classifyType, mCategoryList[i].goodsCategoryId, mCategoryList[i].categoryClassifyName
                )
            )
        }
        return list
    }

    /**
     * 创建TAB栏对应标题
     */
    private fun createTabTitles(): Array<String> {
        val titles = arrayListOf<String>()
        for (i in 0..<mCategoryList.size) {
            titles.add(mCategoryList[i].categoryClassifyName)
        }
        return titles.toTypedArray()
    }

    override fun onReloadData() {
        super.onReloadData()
        // Sends the request again and re-registers the observer; initData removes the old observer
        // first.
        initData()
    }

    private fun share() {
        // The link carries categoryId and the topic title as query parameters; the empty-string
        // fallback for the title applies only to the "title" entry of the map.
        var url = Url.BASE_WAP_URL + "/yf_h5_multiply/yf_h5_activity_theme.html?from=Android_Topic" +
                "&activityId=${categoryId}" +
                "&activityTitle=${topicBean?.categoryTitle}"
        ShareBottomFragment().apply {
            setParams(mutableMapOf(
                "url" to url,
                "title" to (topicBean?.categoryTitle?: ""),
                "imageRes" to R.mipmap.icon_launcher.toString(),
                "description" to "我在星河优选平台发现好物，绝对适合你，速来围观~"
            ))
        }.show(supportFragmentManager, "shareBottomFragment")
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
}
