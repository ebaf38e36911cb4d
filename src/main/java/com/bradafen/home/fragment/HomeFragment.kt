/*
 * Builds the home screen: a title bar with a search bar that slides as the feed scrolls, and a tab
 * strip over a pager with one recommend page plus one feed page per fetched category. initView
 * seeds mCategoryList with the type-1 entry and wires listeners. Loading goes through onLoadData,
 * from both lazyLoadData and onReloadData, and the view model's category callback rebuilds the
 * list, pager adapter, titles and page listener. Fragments, titles and tab styles all come from
 * mCategoryList, so they stay index-aligned.
 */
package com.bradafen.home.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.getStatusBarHeight
import com.gyf.immersionbar.setTitleBar
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.base.base.LazyFragment
import com.bradafen.base.bus.EventBus
import com.bradafen.base.extension.click
import com.bradafen.base.extension.dp2px
import com.bradafen.common.model.CategoryBean
import com.bradafen.home.adapter.HomeTabAdapter
import com.bradafen.home.databinding.HomeFragmentHomeLayoutBinding
import com.bradafen.home.viewmodel.HomeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@NBSInstrumented
class HomeFragment: LazyFragment() {
    private val mViewModel by viewModel<HomeViewModel>()
    private lateinit var mHomeTabAdapter: HomeTabAdapter
    /**
     * Index 0 holds the type-1 entry added in initView; entries after it are replaced on each
     * category delivery.
     */
    private val mCategoryList = mutableListOf<CategoryBean>()
    /**
     * Kept so each rebuild can remove the previous listener before adding a new one; otherwise
     * every reload would stack another listener.
     */
    private var mPageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * Resting translation of the search bar in px, set in handleTabScroll as status bar plus 58dp
     * toolbar height.
     */
    var maxTranslationY = 0f
    lateinit var mBinding: HomeFragmentHomeLayoutBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = HomeFragmentHomeLayoutBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }

    override fun initView() {
        super.initView()
        setLoadSir(mBinding.vpContent)
        showLoading()
        setTitleBar(mBinding.mainToolbar)
        handleTabScroll()
        // Must happen before any category delivery: onLoadData clears from index 1, and subList(1,
        // 0) on an empty list would throw.
        mCategoryList.add(CategoryBean("", "推荐", 1))
        initListener()
    }

    private fun handleTabScroll(){
        // 计算最大平移距离
        val statusBarHeight = getStatusBarHeight(this)
        val toolbarHeight = dp2px(requireActivity(),58f)
        val tabLayoutHeight = dp2px(requireActivity(),44f)
        maxTranslationY = (statusBarHeight + toolbarHeight).toFloat()
        // Example: status bar 24px and density 3 give toolbar 174px and tabs 132px, so
        // maxTranslationY is 198 and maxOffset is 66.
        val maxOffset = maxTranslationY - tabLayoutHeight
        // The bar moves one px per scrolled px. With the numbers above, scrollY 100 gives 98, and
        // scrollY 500 gives -302, clamped to 66. A negative scrollY clamps to 198.
        EventBus.with<Int>("home_scroll_event").observe(viewLifecycleOwner) { scrollY ->
            // 搜索栏随列表滚动平移，范围在 maxOffset 与 maxTranslationY 之间
            mBinding.mainSearchLayout.translationY =
                (maxTranslationY - scrollY).coerceIn(maxOffset, maxTranslationY)
        }
    }

    override fun lazyLoadData() {
        // 初始化viewModel相关内容
        onLoadData()
        with(mViewModel){
            // The error observer is registered once here, while the fetch and category observer
            // are redone by each onLoadData call.
            errorLiveData.observe(viewLifecycleOwner){ errorMsg ->
                showError(errorMsg)
            }
        }
    }

    override fun onReloadData() {
        super.onReloadData()
        onLoadData()

    }

    private fun onLoadData(){
        with(mViewModel){
            getHomeCategoryData()
            // Drops the observer from an earlier load, so a reload does not leave two observers
            // that each rebuild the pager per delivery.
            categoryLiveData.removeObservers(viewLifecycleOwner)
            categoryLiveData.observe(viewLifecycleOwner){ categoryList ->
                showContent()
                // Keep only the recommend entry at index 0 before adding the fetched categories.
                mCategoryList.subList(1, mCategoryList.size).clear()
                // A null or empty result leaves only the recommend tab, and the pager is still
                // rebuilt.
                if(!categoryList.isNullOrEmpty()){
                    mCategoryList.addAll(categoryList)
                }
                initViewPager()
            }
        }
    }

    private fun initListener(){
        mBinding.ivHomeSearch.click(
            clickAction = {
                notify<String>("home_search"){
                    arguments = Bundle().apply {
                        this.putString("keyword","")
                    }
                }
            }
        )
    }

    private fun initViewPager(){
        // Keeps every page alive: with 5 categories the limit is 5, so no page is destroyed while
        // switching.
        mBinding.vpContent.offscreenPageLimit = mCategoryList.size
        // A new adapter is built on every delivery; with this behavior only the visible page
        // reaches RESUMED.
        mHomeTabAdapter = HomeTabAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        mBinding.vpContent.adapter = mHomeTabAdapter
        mHomeTabAdapter.setData(createTabFragments())
        // 传递原始标题数据
        mBinding.tabLayout.setViewPager(mBinding.vpContent, createTabTitles())
        // 初始化选中状态和文字样式
        mBinding.tabLayout.setCurrentTab(0)
        // Deferred with post instead of applied directly after setViewPager.
        mBinding.tabLayout.post {
            // 手动设置初始文字样式
            updateTabTextStyle(0)
        }
        mPageChangeListener?.let { mBinding.vpContent.removeOnPageChangeListener(it) }
        mPageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // 当页面切换时，设置选中和未选中状态的文字样式
                updateTabTextStyle(position)
                // Leaving page 0 snaps a slid-up search bar back to maxTranslationY and sets
                // mCanScroll; selecting page 0 changes neither.
                if (position > 0) {
                    if (mBinding.mainSearchLayout.translationY < maxTranslationY) {
                        mBinding.mainSearchLayout.translationY = maxTranslationY
                        mBinding.vpContent.mCanScroll = true
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }.also { mBinding.vpContent.addOnPageChangeListener(it) }

    }

    private fun createTabFragments(): ArrayList<Fragment> {
        val retval = arrayListOf<Fragment>()
        // Produces one fragment per entry in list order, so page i matches title i. A type-1 entry
        // gets a recommend page, and any other type gets a feed built from its id and name.
        mCategoryList.forEachIndexed { _, category ->
            if (category.type == 1) {
                retval.add(HomeRecommendFragment())
            }else{
                retval.add(CommonFeedFragment.newInstance(category.categoryId, category.name))
            }
        }
        return retval
    }

    private fun createTabTitles(): Array<String> {
        val titles = mutableListOf<String>()
        mCategoryList.forEachIndexed { _, category ->
            titles.add(category.name)
        }
        return titles.toTypedArray()
    }

    /**
     * 手动更新Tab文字样式
     */
    private fun updateTabTextStyle(selectedPosition: Int) {
        // Relies on the tab strip having one title view per category from the latest setViewPager
        // call.
        for (i in mCategoryList.indices) {
            val textView = mBinding.tabLayout.getTitleView(i)
            if (selectedPosition == i) {
                // 选中状态：加粗
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

            } else {
                // 未选中状态：正常字体
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }

    override fun getPageName(): String {
        return "首页商品展示"
    }
}
