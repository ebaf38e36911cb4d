/*
 * Builds the home recommendation page: a two-column grid whose leading entries come from the view
 * model's index data, followed by a paged feed that is appended as the user scrolls. lazyLoadData
 * starts the requests and registers the observers. The index result passes through
 * handleHomeRecommendData, which turns it into list entries and into settings for the header,
 * logo, background and hot words, and then getRecommendGoodsList requests feed pages keyed by
 * mRecommendId and mPage. Pull-to-refresh and reload reset mPage to 1 and repeat the index
 * request, and each load-more callback increments mPage. The observers use mAdapter, mScrollHelper
 * and mSearchFlipperAdapter, which initView creates.
 */
package com.bradafen.home.fragment

import android.Manifest
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import coil.load
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.bradafen.base.base.LazyFragment
import com.bradafen.base.bus.EventBus
import com.bradafen.base.extension.click
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.common.R
import com.bradafen.common.extension.loadBg
import com.bradafen.common.model.Element
import com.bradafen.common.model.HomeModel
import com.bradafen.common.model.Module
import com.bradafen.common.model.PageBean
import com.bradafen.common.router.RouterActivityStart
import com.bradafen.common.utils.AppUtils
import com.bradafen.common.utils.UserManager
import com.bradafen.common.widget.LoadMoreView
import com.bradafen.home.activity.MessageListActivity
import com.bradafen.home.activity.ScanActivity
import com.bradafen.home.adapter.FlipperAdapter
import com.bradafen.home.adapter.ProviderHomeAdapter
import com.bradafen.home.databinding.HomeFragmentHomePageBinding
import com.bradafen.home.databinding.HomeLayoutSpaceHeaderBinding
import com.bradafen.home.helper.HomeScrollHelper
import com.bradafen.home.model.HomeBanner
import com.bradafen.home.model.HomeBrand
import com.bradafen.home.model.HomeCoupon
import com.bradafen.home.model.HomeFeedGoods
import com.bradafen.home.model.HomeFeedTitle
import com.bradafen.home.model.HomeFeedTopic
import com.bradafen.home.model.HomeMagicCube
import com.bradafen.home.model.HomePatchArea
import com.bradafen.home.model.HomeSeckill
import com.bradafen.home.model.HomeTopComponent
import com.bradafen.home.model.IHomeRecommendType
import com.bradafen.home.utils.PermissionRationaleHandler
import com.bradafen.home.viewmodel.HomeViewModel
import com.bradafen.home.widget.HomeItemDecoration
import com.bradafen.home.R as HomeR
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Registered under this route path so ARouter can create the fragment from the path string.
 */
@Route(path = "/home/Home")
class HomeRecommendFragment : LazyFragment() {

    /**
     * Provided by Koin; its LiveData fields carry index results, feed pages and errors back to the
     * observers registered in lazyLoadData.
     */
    private val mViewModel by viewModel<HomeViewModel>()

    private lateinit var mBinding: HomeFragmentHomePageBinding

    private lateinit var mAdapter: ProviderHomeAdapter

    private lateinit var mLayoutManager: GridLayoutManager

    /**
     * Holds the module with elementId 24 from the latest index data; the two-level callback reads
     * its targetAction after a delay, and nothing happens while this is null.
     */
    private var mSecondFloorModel: Module? = null

    private lateinit var mScrollHelper: HomeScrollHelper

    private lateinit var mSearchFlipperAdapter: FlipperAdapter

    // 是否是下拉刷新
    private var mIsRefresh = false

    /**
     * Feed page number; reset to 1 on refresh and reload and incremented before each load-more
     * request, so the first load-more asks for page 2.
     */
    private var mPage: Int = 1
    /**
     * Feed id passed to getHomeLike; reset to 0 on every index result and set only when a module
     * with elementId 19 is present, so 0 means the feed ends immediately.
     */
    private var mRecommendId = 0L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept because every setup method reaches its views through it; it is not
        // attached here because the fragment returns the root itself.
        mBinding = HomeFragmentHomePageBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }

    private fun initBus() {
        // Login events rerun handleVipViewShow so the login bar and the top background ratio
        // switch without reloading the page.
        EventBus.with<Int>("login_event").observe(viewLifecycleOwner) {
            handleVipViewShow()
        }
        // A message-count update event triggers a fresh request for the unread badge.
        EventBus.with<String>("update_message_count").observe(viewLifecycleOwner) {
            getNewMessage()
        }
    }

    override fun initView() {
        super.initView()

        initBus()

        setLoadSir(mBinding.mainRefreshLayout)
        // Lets ImmersionBar size the placeholder view to the status bar so the title content sits
        // below it.
        ImmersionBar.setTitleBar(this, mBinding.viewStatusBar)

        // The loading state stays until the first index result reaches its observer, which calls
        // showContent.
        showLoading()

        // Creates mAdapter and mScrollHelper, which initListener and the data handlers rely on.
        initRecyclerView()
        
        initListener()

        initFlipper()
    }

    /**
     * 热搜词轮播条
     */
    private fun initFlipper() {

        // Tapping a hot word opens search with that word.
        mSearchFlipperAdapter = FlipperAdapter(requireContext())
        mSearchFlipperAdapter.setOnItemClickListener(object : FlipperAdapter.OnItemClickListener {
            override fun onItemClick(hotWord: String) {
                RouterActivityStart.startSearchActivity(hotWord)
            }
        })
        mBinding.hotSearchViewFlipper.adapter = mSearchFlipperAdapter

        // The incoming word slides up from 20dp below into place and the outgoing one moves 20dp
        // above, so words scroll upward, each move taking 400 ms.
        val inAnim =
            ObjectAnimator.ofFloat(
                mBinding.hotSearchViewFlipper,
                "translationY",
                DisplayUtil.dp2px(20f).toFloat(),
                0f
            )
        val outAnim =
            ObjectAnimator.ofFloat(
                mBinding.hotSearchViewFlipper,
                "translationY",
                0f,
                -DisplayUtil.dp2px(20f).toFloat()
            )
        inAnim.duration = 400
        outAnim.duration = 400
        mBinding.hotSearchViewFlipper.inAnimation = inAnim
        mBinding.hotSearchViewFlipper.outAnimation = outAnim
    }

    private fun initListener() {
        mBinding.rlBottomLogin.click {
            UserManager.toLogin(requireActivity())
        }
        mBinding.ivHomeScan.click {
            // If the camera permission is already granted the scanner opens at once; otherwise it
            // is requested through the rationale interceptor.
            if (XXPermissions.isGranted(requireActivity(), Manifest.permission.CAMERA)) {
                ScanActivity.start(requireActivity())
            } else {
                XXPermissions.with(requireContext())
                    .permission(Manifest.permission.CAMERA)
                    .interceptor(PermissionRationaleHandler())
                    .request(object : OnPermissionCallback {
                        override fun onGranted(
                            permissions: MutableList<String>,
                            allGranted: Boolean
                        ) {
                            // The scanner opens only when allGranted is true.
                            if (allGranted) {
                                ScanActivity.start(requireActivity())
                            }
                        }

                        override fun onDenied(
                            permissions: MutableList<String>,
                            doNotAskAgain: Boolean
                        ) {
                            super.onDenied(permissions, doNotAskAgain)
                            // After a denial, the dialog's only button opens the app settings
                            // page; there is no negative button.
                            AlertDialog.Builder(requireContext())
                                .setMessage("您的照相机权限尚未开启，会影响您的正常使用，请开启相机功能")
                                .setPositiveButton("去设置") { _, _ ->
                                    AppUtils.startSetting(requireContext())
                                }
                                .show()
                        }
                    })
            }
        }
        mBinding.searchContent.click {
            // Opens search prefilled with the hot word currently shown in the flipper.
            val searchWord = mSearchFlipperAdapter.getCurrentItem()
            RouterActivityStart.startSearchActivity(searchWord)
        }
        mBinding.rlMessageCenter.click {
            // The message list requires login; otherwise the user is sent to the login screen.
            if (UserManager.isLogin()) {
                MessageListActivity.start(requireActivity())
            } else {
                UserManager.toLogin(requireActivity())
            }
        }
        mBinding.ivToTop.click {
            // Smooth-scrolls to position 0, which is the space header.
            mLayoutManager.smoothScrollToPosition(mBinding.mainRecyclerView, null, 0)
        }
    }


    private fun initLoadMore() {
        // The adapter loads more automatically when the end of the list is reached, but not when
        // the list does not yet fill the screen.
        mAdapter.loadMoreModule?.apply {
            mAdapter.loadMoreModule?.loadMoreView = LoadMoreView()
            setOnLoadMoreListener {
                // A load-more action is not a pull-down, so the refresh flag is cleared before
                // paging.
                mIsRefresh = false
                onLoadMore()
            }
            isAutoLoadMore = true
            isEnableLoadMoreIfNotFullPage = false
        }
    }

    private fun initRecyclerView() {
        val activity = activity
        mAdapter = ProviderHomeAdapter(activity, this)
        // The header occupies adapter position 0, which is why the span lookup subtracts
        // headerLayoutCount.
        mAdapter.addHeaderView(initSpaceHeaderView())

        initLoadMore()

        mBinding.mainRecyclerView.let {
            it.setItemViewCacheSize(20)
            mLayoutManager = GridLayoutManager(activity, 2)
            it.layoutManager = mLayoutManager
            it.adapter = mAdapter
            it.addItemDecoration(HomeItemDecoration(16f))
            it.isNestedScrollingEnabled = false
            //设置不同类型的item占用的span 比例
            mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With one header, adapter position 3 maps to data index 2. Item types 13 and
                    // 15 take one of the two spans so that two sit side by side. Every other type,
                    // and any position outside the data (the header or the load-more footer),
                    // spans both columns.
                    val index = position - mAdapter.headerLayoutCount
                    if (index in 0 until mAdapter.data.size) {
                        when (mAdapter.data[index].itemType) {
                            //这两种类型的item各占一列
                            13, 15 -> {
                                return 1
                            }

                            else -> return 2
                        }
                    }
                    //占满一行
                    return 2
                }
            }
        }

        // The refresh layout's own load-more is off; paging is handled by the adapter's load-more
        // module instead.
        mBinding.mainRefreshLayout.setEnableLoadMore(false)
        // Refresh requests only the index data; the feed is requested again after the index result
        // arrives.
        mBinding.mainRefreshLayout.setOnRefreshListener {
            mIsRefresh = true
            mPage = 1
            getHomeIndexData()
            getNewMessage()
        }

        //二楼
        mBinding.header.setEnableTwoLevel(false)
        // When the second floor opens, the action of the stored module is launched after 800 ms
        // and the floor closes after 1500 ms; returning true allows the opening.
        mBinding.header.setOnTwoLevelListener {
            mBinding.header.postDelayed({
                mSecondFloorModel?.let {
                    it.targetAction?.let { action ->
                        RouterActivityStart.startTopicActivity(action.value)
                    }
                }
            }, 800)
            mBinding.header.postDelayed({ mBinding.header.finishTwoLevel() }, 1500)
            true
        }

        // Must exist before index data arrives, because handleHomeRecommendData calls
        // setEnableTowLevel on it; it follows both list scrolling and pull-down distance.
        mScrollHelper = HomeScrollHelper(mBinding, requireActivity())
        mScrollHelper.initLayout()
        mBinding.mainRecyclerView.let {
            mScrollHelper.syncRecyclerViewScroll(it)
        }
        mBinding.mainRefreshLayout.let {
            mScrollHelper.syncRefreshPullDown(it)
        }
    }

    private fun initSpaceHeaderView(): View {
        // A blank header inflated without a parent; it only adds space above the first item.
        val headerBinding = HomeLayoutSpaceHeaderBinding.inflate(layoutInflater)
        return headerBinding.root
    }


    private fun getHomeIndexData() {
        // The result is delivered through homePageIndexLiveData, not returned here.
        mViewModel.getHomePageIndex()
    }

    /**
     * 获取首页recommend feed流
     */
    private fun getRecommendGoodsList() {
        // Without a feed id the paging ends: both the refresh layout and the adapter footer are
        // set to the no-more state.
        if (mRecommendId <= 0) {
            mBinding.mainRefreshLayout.finishLoadMore()
            mBinding.mainRefreshLayout.setNoMoreData(true)
            mAdapter.loadMoreModule.loadMoreEnd()
        } else {
            mViewModel.getHomeLike(mRecommendId, mPage)
        }
    }

    private fun onLoadMore() {
        // Incremented before the request, so the page sent is the next one.
        mPage++
        getRecommendGoodsList()
    }

    override fun onReloadData() {
        // Called when the user retries from the error state; it restarts from page 1.
        super.onReloadData()
        mPage = 1
        getHomeIndexData()
        getNewMessage()
    }

    /**
     * The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
     */
    override fun lazyLoadData() {

        getHomeIndexData()
        getNewMessage()
        handleVipViewShow()

        mViewModel.homePageIndexLiveData.observe(viewLifecycleOwner) {
            // Every index result ends the loading state and the refresh spinner, even when it is
            // null; only non-null data rebuilds the list.
            showContent()
            mBinding.mainRefreshLayout.finishRefresh()
            it?.let { model ->
                handleHomeRecommendData(model)
            }
        }
        mViewModel.homeLikeLiveData.observe(viewLifecycleOwner) {
            // A feed page is appended and the footer is reset; a null or empty page marks the end
            // of the feed.
            handleRecommendData(it)
            mAdapter.loadMoreModule.loadMoreComplete()
            if (it.items.isNullOrEmpty()) {
                mAdapter.loadMoreModule.loadMoreEnd()
            }
        }
        mViewModel.homeLikeErrorLiveData.observe(viewLifecycleOwner) {
            // A feed error only resets the footer, so scrolling to the end can trigger the request
            // again.
            mAdapter.loadMoreModule.loadMoreComplete()
        }
        mViewModel.errorLiveData.observe(viewLifecycleOwner) {
            // General errors stop both spinners before showing the error state.
            mBinding.mainRefreshLayout.finishRefresh()
            mBinding.mainRefreshLayout.finishLoadMore()
            showError(it)
        }
    }

    /**
     * Walks the modules in order. Modules 24, 25 and 1 only configure header views and skip to the
     * next module; the others map to list entries by elementId, and unknown ids are dropped. The
     * list then replaces the adapter data and the feed request follows.
     */
    private fun handleHomeRecommendData(item: HomeModel) {
        val list = mutableListOf<IHomeRecommendType>()
        // A single menu entry is shared: with several modules of id 7, each overwrites menuData,
        // so the last one's data is shown at the position of the first.
        val menuComponent = HomeTopComponent()
        // Reset so that data without an id 19 module ends the feed.
        mRecommendId = 0
        item.modules.forEach {
            // Enables the pull-down second floor on the header, the scroll helper and the classic
            // header, and shows the module's background image on it.
            if (it.elementId == 24L) {
                mSecondFloorModel = it
                mBinding.header.setEnableTwoLevel(true)
                mScrollHelper.setEnableTowLevel(true)
                mBinding.classicsHeader.setEnableTowLevel(true)
                it.background?.let { background ->
                    background.image?.let { url ->
                        mBinding.secondFloor.load(url)
                    }
                }
                return@forEach
            }
            if (it.elementId == 25L) {
                // Loads the background image, with a fallback color resource.
                it.background?.let { background ->
                    mBinding.ivTopBg.loadBg(
                        requireContext(),
                        background.image,
                        background.color,
                        R.color.common_color_light
                    )
                }
                it.logoElement?.let { logo ->
                    mBinding.ivHomeLogo.load(logo.logoImage) {
                        placeholder(HomeR.mipmap.home_icon_logo_text)
                        error(HomeR.mipmap.home_icon_logo_text)
                    }
                    mBinding.ivMessageCenter.load(logo.messageIcon) {
                        placeholder(HomeR.mipmap.home_icon_message)
                        error(HomeR.mipmap.home_icon_message)
                    }
                }
                return@forEach
            }
            if (it.elementId == 1L) {
                it.displayText?.let { textAttr ->
                    textAttr.value?.let { text ->
                        textAttr.position?.let { position ->
                            mSearchFlipperAdapter.setTextViewGravity(position.toInt())
                        }
                        // Splitting "a,b,c" gives three hot words; a single word leaves the
                        // flipper still, because flipping starts only when there is more than one.
                        val hotSearchList = text.split(",")
                        mSearchFlipperAdapter.setHotList(hotSearchList as MutableList<String>)
                        mSearchFlipperAdapter.notifyDataSetChanged()
                        if (hotSearchList.size > 1) {
                            mBinding.hotSearchViewFlipper.startFlipping()
                        }
                    }
                }
                return@forEach
            }
            when (it.elementId) {
                7L -> { //菜单组件
                    menuComponent.menuData = it
                    if (!list.contains(menuComponent)) {
                        list.add(menuComponent)
                    }
                }
                9L -> { //优惠券模块
                    list.add(HomeCoupon(it))
                }
                11L -> { //banner
                    list.add(HomeBanner(it))
                }
                20L -> {//秒杀
                    list.add(HomeSeckill(it))
                }
                15L -> {//补位
                    list.add(HomePatchArea(it))
                }
                18L -> {//品牌
                    list.add(HomeBrand(it))
                }
                27L -> {//魔术方
                    list.add(HomeMagicCube(it))
                }
                19L -> {//feed专题
                    list.add(HomeFeedTitle(it))
                    mRecommendId = it.elementId
                }
                else -> {}
            }
        }
        // Replaces all previous data, including appended feed pages, so a refresh starts with a
        // fresh list.
        mAdapter.setNewInstance(list)

        // Uses the current mPage, which is 1 after a refresh, a reload or the first load.
        getRecommendGoodsList()
    }

    private fun handleRecommendData(pageBean: PageBean<Element>) {
        val list = mutableListOf<IHomeRecommendType>()
        // Null items and componentIds other than 0 and 11 are skipped; the rest are appended after
        // the existing entries.
        pageBean.items?.forEach {
            when {
                it?.componentId == 0 -> list.add(HomeFeedTopic(it))
                it?.componentId == 11 -> list.add(HomeFeedGoods(it))
            }
        }
        mAdapter.addData(list)
    }

    private fun handleVipViewShow() {
        // When logged in, the login bar is hidden and the tall header is shown once member info
        // arrives; when logged out, the bar is shown and the header is short.
        if (UserManager.isLogin()) {
            mBinding.rlBottomLogin.visibility = View.GONE
            mViewModel.getMemberInfoBySessionId().observe(viewLifecycleOwner) {
                UserManager.updateUserInfo(it)
                showHideVipHeaderView(true)
            }
        } else {
            mBinding.rlBottomLogin.visibility = View.VISIBLE
            showHideVipHeaderView(false)
        }
    }

    /**
     * [isShow] 是否显示VIP等级的view
     */
    private fun showHideVipHeaderView(isShow: Boolean) {
        if (isShow) {
            //修改下约束比例
            val set = ConstraintSet()
            set.clone(mBinding.clRoot)
            // "h,1:1" derives the height from the width: with a width of 1080px the background is
            // 1080px tall, while "h,2:1" below makes it 540px.
            set.setDimensionRatio(HomeR.id.iv_top_bg, "h,1:1")
            set.applyTo(mBinding.clRoot)

        } else {
            //修改下约束比例
            val set = ConstraintSet()
            set.clone(mBinding.clRoot)
            set.setDimensionRatio(HomeR.id.iv_top_bg, "h,2:1")
            set.applyTo(mBinding.clRoot)
        }
    }

    private fun getNewMessage() {
        // Logged-out users get no request, so the badge keeps whatever state it had.
        if (UserManager.isLogin() == false) {
            return
        }
        mViewModel.getCountNewMessage().observe(viewLifecycleOwner) {
            // Null, empty or "0" hides the badge while keeping its layout space; any other string
            // is shown as received.
            if (it.isNullOrEmpty() || it == "0") {
                mBinding.tvMessageNum.visibility = View.INVISIBLE
            } else {
                mBinding.tvMessageNum.visibility = View.VISIBLE
                mBinding.tvMessageNum.text = it
            }
        }
    }

    override fun getPageName(): String {
        return "首页推荐主页"
    }
}
