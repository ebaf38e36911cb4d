/*
 * Shows a two-pane mall category screen: a menu of first-level categories on one side and, for the
 * selected one, a banner, a tab row of second-level headers and a 3-column grid that mixes header
 * rows with third-level items. getFirstLevelCategory loads the menu, selects entry 0 and passes it
 * to handleCategoryInfo, which rebuilds the tabs, banner and grid. Tapping a menu entry, or
 * pulling the refresh layout down or up, goes through handleMenuChange, which loads that category
 * by id and rebuilds the same views. The tab row and the grid follow each other both ways, and the
 * shared mIsInitPage flag stops either listener from reacting while the code itself changes tabs
 * or data.
 */
package com.bradafen.mall.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.bradafen.ability.umeng.analyse.AnalyseUtil
import com.bradafen.base.base.LazyFragment
import com.bradafen.base.extension.click
import com.bradafen.base.loadsir.EmptyCallback
import com.bradafen.base.loadsir.LoadingCallback
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.base.utils.MainHandler
import com.bradafen.base.utils.ResUtil
import com.bradafen.common.helper.CommonComponentClickHelper
import com.bradafen.mall.adapter.CategoryBannerAdapter
import com.bradafen.mall.adapter.CategoryMenuAdapter
import com.bradafen.mall.adapter.CategoryPageAdapter
import com.bradafen.mall.databinding.MallFragmentCategoryBinding
import com.bradafen.mall.model.CategoryBannerModel
import com.bradafen.mall.model.CategoryModel
import com.bradafen.mall.model.CategoryResModel
import com.bradafen.mall.viewmodel.CategoryViewModel
import com.bradafen.mall.widget.CategoryItemDecoration
import com.bradafen.mall.widget.CategoryRefreshFooter
import com.bradafen.mall.widget.CategoryRefreshHeader
import com.bradafen.mall.widget.CenterLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Registered with ARouter under this path so the fragment can be created by path instead of by
 * class.
 */
@Route(path = "/mall/Category")
class MallCategoryFragment : LazyFragment() {

    /**
     * Resolved through Koin; supplies the category LiveData and the two error streams observed in
     * initListener.
     */
    private val mViewModel: CategoryViewModel by viewModel()

    private lateinit var mBinding: MallFragmentCategoryBinding

    private lateinit var mCategoryMenuAdapter: CategoryMenuAdapter

    private lateinit var mCenterLayoutManager: CenterLayoutManager

    private lateinit var mCategoryPageAdapter: CategoryPageAdapter

    private lateinit var mGridLayoutManager: GridLayoutManager

    private lateinit var mCategoryRefreshHeader: CategoryRefreshHeader

    private lateinit var mCategoryRefreshFooter: CategoryRefreshFooter

    /**
     * Load state for refreshLayout only, so loading and empty states cover the right pane while
     * the menu stays usable; separate from the whole-page state set by setLoadSir.
     */
    private var mPageLoadService: LoadService<*>? = null

    /**
     * Index into mCategoryMenuAdapter.data of the selected entry; pull-down goes to index - 1,
     * pull-up to index + 1, and updateRefreshHeaderFooter reads it to enable gestures.
     */
    private var mSelectMenuPosition = 0

    /**
     * Read only to pass the first-level name to the analytics call on grid item clicks.
     */
    private lateinit var mSelectFirstCategory: CategoryResModel

    /**
     * Header models of the current category, one per tab in tab order, so tab index i maps to
     * element i; the same instances are also put into the grid data, which lets the equality
     * lookups connect tabs and rows.
     */
    private val mTabList: ArrayList<CategoryModel> = ArrayList()

    /**
     * While true, the tab listener ignores selections and the scroll listener ignores scrolling;
     * it starts true so nothing reacts before handleCategoryInfo first clears it.
     */
    private var mIsInitPage = true
    /**
     * Tab index last derived from scrolling; a tab is selected only when the new index differs, so
     * repeated scroll callbacks over the same header do not reselect it.
     */
    private var lastPos = 0

    override fun getPageName(): String {
        return "商城分类"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = MallFragmentCategoryBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }

    /**
     * Adapters and listeners are set up here, before lazyLoadData or onReloadData fetch data,
     * because the data observers write straight into mCategoryMenuAdapter and
     * mCategoryPageAdapter.
     */
    override fun initView() {
        super.initView()
        ImmersionBar.setTitleBar(this, mBinding.viewStatusBar)
        initRefreshView()
        initRecyclerView()
        initListener()
        setLoadSir(mBinding.llContent)
        showLoading()
        initPageLoadService()
        initBanner()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Both the first lazy load and a reload fetch the whole first-level list, which resets the
     * selection to entry 0.
     */
    override fun lazyLoadData() {
        getFirstLevelCategory()
    }

    override fun onReloadData() {
        getFirstLevelCategory()
    }

    /**
     * Configures an autoplaying banner tied to the activity lifecycle; its data is set later by
     * refreshBanner.
     */
    private fun initBanner() {
        mBinding.bannerView
            .setScrollDuration(600)
            .setOffScreenPageLimit(2)
            .setAutoPlay(true)
            .setLifecycleRegistry(requireActivity().lifecycle)
            .setIndicatorStyle(0)//设置指示器样式
            .setIndicatorSlideMode(3)//指示器模式
            .setIndicatorSliderWidth(DisplayUtil.dp2px(4f))//设置Slider宽度
            .setIndicatorSliderGap(DisplayUtil.dp2px(4f))//设置slider圆点之间的间隙
            .setIndicatorMargin(0, 0, 0, DisplayUtil.dp2px(4f))
            .setIndicatorSliderColor(
                ResUtil.getColor(com.bradafen.common.R.color.common_color_main_15),
                ResUtil.getColor(com.bradafen.common.R.color.common_color_light)
            )
            .setInterval(3000)
            .disallowParentInterceptDownEvent(true)
            .stopLoopWhenDetachedFromWindow(true)
            .setAdapter(CategoryBannerAdapter())
            .setOnPageClickListener { _, position ->
                val bannerModel = mBinding.bannerView.data?.get(position) as CategoryBannerModel
                // Items with a null targetAction ignore taps.
                bannerModel.targetAction?.let { url ->
                    CommonComponentClickHelper.homeComponentClick(
                        targetAction = url,
                        from = "分类",
                        componentName = "分类banner"
                    )
                }
            }
            .create()

    }


    /**
     * On a non-empty list the first entry is marked selected and drives the banner, menu and right
     * pane; a null or empty list shows the empty state instead.
     */
    private fun getFirstLevelCategory() {
        mViewModel.getMallCategory().observe(
            viewLifecycleOwner
        ) {
            if (!it.isNullOrEmpty()) {
                showContent()
                mPageLoadService?.showSuccess()
                // Set before setNewInstance so the menu binds entry 0 as highlighted on its first
                // draw.
                it[0].isSelect = true
                refreshBanner(it[0].bannerResList)
                mCategoryMenuAdapter.setNewInstance(it as MutableList<CategoryResModel>)
                handleCategoryInfo(it[0])
                mSelectMenuPosition = 0
                mSelectFirstCategory = it[0]
                // Must run after setNewInstance and mSelectMenuPosition = 0, since it reads both
                // to pick the enabled gestures and texts.
                updateRefreshHeaderFooter()
            } else {
                showEmpty()
            }
        }
    }

    /**
     * Hides the banner for a null or empty list, otherwise shows it and replaces its data.
     */
    private fun refreshBanner(data: List<CategoryBannerModel>?) {
        if (data.isNullOrEmpty()) {
            mBinding.bannerView.visibility = View.GONE
        } else {
            mBinding.bannerView.visibility = View.VISIBLE
            mBinding.bannerView.refreshData(data)
        }

    }

    /**
     * Shows loading over the right pane only, then on a result switches back and rebuilds the
     * pane; childErrorLiveData, observed in initListener, switches this same pane to
     * EmptyCallback.
     */
    private fun updateCategoryById(id: String) {
        mPageLoadService?.showCallback(LoadingCallback::class.java)
        mViewModel.getMallCategoryById(id)
            .observe(
                viewLifecycleOwner
            ) {
                mPageLoadService?.showSuccess()
                handleCategoryInfo(it)
            }
    }


    private fun initListener() {
        mBinding.ivSearch.click { }

        // Errors from getErrorLiveData go to the whole-page error state through showError.
        mViewModel.getErrorLiveData().observe(this) {
            showError(it)
        }

        mViewModel.childErrorLiveData.observe(this) {
            mPageLoadService?.showCallback(EmptyCallback::class.java)
        }

        // Maps grid scrolling to the tab row. It acts only when the first visible item is a
        // header. Example: data [H0, a, b, H1, c] with tabs [H0, H1]; once index 3 is first
        // visible, the tab index is 1, and since lastPos was 0, tab 1 gets selected.
        mBinding.rvCategoryPage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (mIsInitPage) return
                val firstVisiblePosition = mGridLayoutManager.findFirstVisibleItemPosition()
                if (firstVisiblePosition == RecyclerView.NO_POSITION) return
                val dataModel =
                    mCategoryPageAdapter.data[firstVisiblePosition] as CategoryModel
                if (dataModel.isHeader) {
                    val currentIndex =
                        findHeaderPositionByTab(mGridLayoutManager.findFirstVisibleItemPosition())

                    if (currentIndex != lastPos) {
                        mBinding.tabLayout.setScrollPosition(currentIndex, 0f, true)
                        // The flag is raised around select() so the tab listener does not jump the
                        // grid back to the header's top while the user is scrolling.
                        mIsInitPage = true
                        mBinding.tabLayout.getTabAt(currentIndex)?.select()
                        mIsInitPage = false
                    }
                    lastPos = currentIndex

                }
            }
        })

        // A user's tab choice scrolls the grid so that header sits at the top; skipped while
        // mIsInitPage is set, i.e. during handleCategoryInfo's own addTab and select calls and
        // scroll-driven selection.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (mIsInitPage) return
                tab?.position?.let {
                    scrollRecycleView2Top(it)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

    }

    /**
     * Linear search of mTabList for the model at the given grid position; returns its index, or -1
     * when that row is not a tab header. return@forEachIndexed only skips to the next element, so
     * the position == -1 check is what keeps the first match.
     */
    private fun findHeaderPositionByTab(findFirstVisibleItemPosition: Int): Int {
        val model =
            mCategoryPageAdapter.data[findFirstVisibleItemPosition] as CategoryModel
        var position = -1
        mTabList.forEachIndexed { index, categoryModel ->
            if (position == -1 && categoryModel == model) {
                position = index
                return@forEachIndexed
            }
        }
        return position
    }

    /**
     * Inverse of findHeaderPositionByTab: finds the first grid index equal to the tab's header.
     * Example: tab 1 over [H0, a, b, H1, c] gives index 3.
     */
    private fun scrollRecycleView2Top(position: Int) {

        //取出header
        val category = mTabList[position]
        val dataList = mCategoryPageAdapter.data
        var itemPosition = -1
        dataList.forEachIndexed { index, categoryModel ->
            if (itemPosition == -1 && categoryModel == category) {
                //发现当前选中的tab,滚动到此坐标
                itemPosition = index
            }
        }
        realScrollRecyclerView(itemPosition)
    }

    private fun realScrollRecyclerView(itemPosition: Int) {
        // Offset 0 puts the item's top edge at the top of the list rather than merely bringing it
        // into view.
        mGridLayoutManager.scrollToPositionWithOffset(itemPosition, 0)
    }

    /**
     * The null check keeps a repeated initView from registering a second load service; the empty
     * lambda gives retry taps no action.
     */
    private fun initPageLoadService() {
        if (mPageLoadService == null) {
            mPageLoadService = LoadSir.getDefault().register(
                mBinding.refreshLayout
            ) { }
        }
    }

    /**
     * The menu uses CenterLayoutManager so handleMenuChange can smooth-scroll to the chosen entry;
     * the grid lays items out in 3 columns.
     */
    private fun initRecyclerView() {
        mCategoryMenuAdapter = CategoryMenuAdapter()
        mCenterLayoutManager = CenterLayoutManager(this.activity)
        mBinding.rvCategoryMenu.layoutManager = mCenterLayoutManager
        mBinding.rvCategoryMenu.adapter = mCategoryMenuAdapter

        mCategoryPageAdapter = CategoryPageAdapter()
        mGridLayoutManager = GridLayoutManager(this.activity, 3)
        mBinding.rvCategoryPage.layoutManager = mGridLayoutManager
        mBinding.rvCategoryPage.adapter = mCategoryPageAdapter
        mBinding.rvCategoryPage.addItemDecoration(
            CategoryItemDecoration(15f)
        )

        mCategoryMenuAdapter.setOnItemClickListener { adapter, _, position ->
            handleMenuChange(position)
        }
        // Any grid row, headers included, opens its targetAction and logs the first-level and item
        // names.
        mCategoryPageAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as CategoryModel
            CommonComponentClickHelper.homeComponentClick(data.targetAction)
            AnalyseUtil.categoryClick(mSelectFirstCategory.name, data.name)
        }
    }

    /**
     * Out-of-range and already-selected positions return early; this is how a pull past either end
     * and a repeated tap are ignored. Example: with 5 entries and entry 4 selected, pulling up
     * asks for position 5 and returns.
     */
    private fun handleMenuChange(position: Int) {
        if (position < 0 || position >= mCategoryMenuAdapter.data.size) {
            return
        }
        val selectMenu = mCategoryMenuAdapter.data[position]
        if (selectMenu.isSelect) {
            return
        }
        mCategoryMenuAdapter.data.forEach {
            it.isSelect = false
        }
        selectMenu.isSelect = true
        mCenterLayoutManager.smoothScrollToPosition(mBinding.rvCategoryMenu, RecyclerView.State(), position)
        // Redraws every row because two isSelect flags changed.
        mCategoryMenuAdapter.notifyDataSetChanged()

        mSelectMenuPosition = position
        mSelectFirstCategory = selectMenu
        updateCategoryById(selectMenu.id)
        updateRefreshHeaderFooter()
    }

    /**
     * The custom header and footer act as previous/next category gestures rather than real refresh
     * and load more; auto load-more is off so reaching the bottom does not switch categories by
     * itself.
     */
    private fun initRefreshView() {

        mCategoryRefreshFooter = CategoryRefreshFooter(requireContext())
        mCategoryRefreshHeader = CategoryRefreshHeader(requireContext())
        mBinding.refreshLayout.setRefreshHeader(mCategoryRefreshHeader)
        mBinding.refreshLayout.setRefreshFooter(mCategoryRefreshFooter)
        mBinding.refreshLayout.setEnableAutoLoadMore(false)
        mBinding.refreshLayout.setReboundDuration(100)

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Finished at once so the footer retracts, then the next entry is selected after
                // 500 ms; onRefresh mirrors this for the previous entry.
                mBinding.refreshLayout.finishLoadMore(0)
                MainHandler.postDelay(500) {
                    handleMenuChange(mSelectMenuPosition + 1)
                }

            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mBinding.refreshLayout.finishRefresh(0)
                MainHandler.postDelay(500) {
                    handleMenuChange(mSelectMenuPosition - 1)
                }
            }
        })
    }

    /**
     * Enables pull-down only when a previous entry exists and pull-up only when a next one exists,
     * and labels each with that neighbour's name. Example: 3 entries with entry 1 selected enables
     * both, naming entry 0 in the header and entry 2 in the footer. With 0 or 1 entries both are
     * off.
     */
    private fun updateRefreshHeaderFooter() {
        if (mCategoryMenuAdapter.data.size <= 1) {
            mBinding.refreshLayout.setEnableRefresh(false)
            mBinding.refreshLayout.setEnableLoadMore(false)
            return
        }
        if (mSelectMenuPosition == 0) {
            mBinding.refreshLayout.setEnableRefresh(false)
            mBinding.refreshLayout.setEnableLoadMore(true)
            //向上划
            val nextData = mCategoryMenuAdapter.data[mSelectMenuPosition + 1]
            mCategoryRefreshFooter.setFooterText("向上拉继续浏览 ${nextData.name}")

        } else if (mSelectMenuPosition > 0 && mSelectMenuPosition < mCategoryMenuAdapter.data.size - 1) {
            mBinding.refreshLayout.setEnableRefresh(true)
            mBinding.refreshLayout.setEnableLoadMore(true)
            val previousData = mCategoryMenuAdapter.data[mSelectMenuPosition - 1]
            mCategoryRefreshHeader.setHeaderText("向下拉继续浏览 ${previousData.name}")
            val nextData = mCategoryMenuAdapter.data[mSelectMenuPosition + 1]
            mCategoryRefreshFooter.setFooterText("向上拉继续浏览 ${nextData.name}")

        } else if (mSelectMenuPosition == mCategoryMenuAdapter.data.size - 1) {
            mBinding.refreshLayout.setEnableLoadMore(false)
            mBinding.refreshLayout.setEnableRefresh(true)
            val previousData = mCategoryMenuAdapter.data[mSelectMenuPosition - 1]
            mCategoryRefreshHeader.setHeaderText("向下拉继续浏览 ${previousData.name}")

        }
    }


    /**
     * Rebuilds the right pane for one first-level category, with the flag raised throughout so the
     * code's own tab and scroll changes are ignored. Example: second-level A with items x, y and B
     * with z give grid [A, x, y, B, z] and tabs [A, B]. A null second-level list leaves no tabs
     * and an empty grid.
     */
    private fun handleCategoryInfo(categoryResModel: CategoryResModel) {
        mIsInitPage = true
        mBinding.appbar.setExpanded(true)
        //页面列表数据
        val pageList = arrayListOf<CategoryModel>()

        //可跳转Tab集合
        mTabList.clear()

        //构造hearder
        categoryResModel.secondCategoryResList?.forEach { second ->
            val header = CategoryModel(second.name, "", second.targetAction, true)
            // Header rows carry isHeader = true and no image; the scroll listener relies on that
            // flag.
            pageList.add(header)
            mTabList.add(header)
            pageList.addAll(second.thirdCategoryResList.map {
                CategoryModel(it.name, it.imageUrl, it.targetAction, false)
            })
        }
        mBinding.tabLayout.removeAllTabs()

        mTabList.forEach {
            val t = mBinding.tabLayout.newTab()
            t.text = it.name
            mBinding.tabLayout.addTab(t)
            // Sets a fixed right margin, in pixels, on each tab's view.
            val args = (t.view.layoutParams as LinearLayout.LayoutParams)
            args.rightMargin = 20
            t.view.layoutParams = args
        }
        // Called here as well so switching categories through updateCategoryById also replaces the
        // banner.
        refreshBanner(categoryResModel.bannerResList)
        mBinding.tabLayout.getTabAt(0)?.select()

        mCategoryPageAdapter.setNewInstance(pageList)
        mBinding.rvCategoryPage.scrollToPosition(0)
        // Cleared last, after the grid data and position are reset, so user tab taps and scrolling
        // take effect again.
        mIsInitPage = false
    }
}
