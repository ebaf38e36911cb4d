/*
 * Shows a preview of the home page for the preview id passed in the route extras, and optionally a
 * preview pop-up ad for popId. onCreate injects the extras first, then initView builds the bars,
 * list, hot-word flipper and listeners, and initData fires the requests and observes the view
 * model's results. Each home index response is turned into section items in module order. If a
 * recommend section is present, its id is stored and pages of recommended goods are appended
 * through the adapter's load-more module. The shared fields mPage and mRecommendId drive paging,
 * and mIsRefresh marks a pull-to-refresh so that a feed-refresh event follows the reload.
 */
package com.bradafen.home.activity

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.tbruyelle.rxpermissions3.RxPermissions
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.bus.EventBus
import com.bradafen.base.extension.click
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.common.dialog.AdvertisementDialog
import com.bradafen.common.extension.loadBg
import com.bradafen.common.model.Element
import com.bradafen.common.model.HomeModel
import com.bradafen.common.model.PageBean
import com.bradafen.common.model.PopAdBean
import com.bradafen.common.router.RouterActivityStart
import com.bradafen.common.utils.UserManager
import com.bradafen.common.widget.LoadMoreView
import com.bradafen.home.R
import com.bradafen.home.adapter.FlipperAdapter
import com.bradafen.home.adapter.ProviderHomeAdapter
import com.bradafen.home.databinding.HomeFragmentHomePageBinding
import com.bradafen.home.model.HomeBanner
import com.bradafen.home.model.HomeBrand
import com.bradafen.home.model.HomeCoupon
import com.bradafen.home.model.HomeFeedGoods
import com.bradafen.home.model.HomeFeedTitle
import com.bradafen.home.model.HomeFeedTopic
import com.bradafen.home.model.HomePatchArea
import com.bradafen.home.model.HomeSeckill
import com.bradafen.home.model.HomeTopComponent
import com.bradafen.home.model.IHomeRecommendType
import com.bradafen.home.viewmodel.HomeViewModel
import com.bradafen.home.widget.HomeItemDecoration
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 首页预览页面
 */
@NBSInstrumented
@Route(path = "/home/preview")
class HomePreviewActivity : BaseActivity() {


    /**
     * Starts again from page 1 and reloads the index and message count. The recommended-goods
     * request is not made here; it follows from the index response handler.
     */
    override fun onReloadData() {
        super.onReloadData()
        mPage = 1
        getHomeIndexData()
        getNewMessage()
    }

    /**
     * Inflated in onCreate before initView runs, so every init method can use it.
     */
    private lateinit var mBinding: HomeFragmentHomePageBinding
    private val mViewModel: HomeViewModel by viewModel()
    /**
     * Created in initRecyclerView. initLoadMore and the span lookup both depend on it existing.
     */
    private lateinit var mAdapter: ProviderHomeAdapter
    private lateinit var mLayoutManager: GridLayoutManager
    private lateinit var mHomeData: List<IHomeRecommendType>
    private lateinit var flipperAdapter: FlipperAdapter
    /**
     * Recommended-goods page number. It is reset to 1 on pull-to-refresh and reload, and advanced
     * before each load-more request, so the first load-more after page data asks for page 2.
     */
    private  var mPage = 1

    /**
     * Set true only by pull-to-refresh. It is cleared when the next index response arrives or when
     * a load-more starts.
     */
    private var mIsRefresh = false


    /**
     * Pixel distance equal to 800dp. The list must scroll at least this far before the back-to-top
     * button shows.
     */
    private val mToTopVisibilityDistance = DisplayUtil.dp2px(800f)

    private var rxPermissions: RxPermissions? = null


    /**
     * Filled from the "previewId" extra by the ARouter injector during onCreate, and 0 when the
     * extra is absent. Every home index request sends it.
     */
    @JvmField
    @Autowired
    var previewId: Int = 0

    /**
     * The pop-up ad preview is requested only when this is greater than 0.
     */
    @JvmField
    @Autowired
    var popId: Int = 0



    /**
     * 初始化视图
     */
    private fun initView() {
        initBus()
        setLoadSir(mBinding.mainRefreshLayout)
        //沉浸式设置
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(mBinding.viewStatusBar)
            .init()
        // The loading state stays on screen until either the index observer calls showContent or
        // the error observer calls showError.
        showLoading()
        initRecyclerView()
        initFlipper()
        initListener()

        // The bottom login bar is shown only to logged-out users. login_event toggles it
        // afterwards.
        if (!UserManager.isLogin()){
            mBinding.rlBottomLogin.visibility = View.VISIBLE
        }
    }

    /**
     * 加载数据
     */
    private fun initData() {
        getHomeIndexData()
        getPopAdPreviewData()
        getNewMessage()
        // For each index response, the loading state is cleared and the refresh spinner stopped. A
        // null response leaves the current list unchanged.
        mViewModel.homePageIndexLiveData.observe(this) {
            showContent()
            mBinding.mainRefreshLayout.finishRefresh()

            if (it != null) {
                handleHomeRecommendData(it)
            }

            // The feed refresh event is posted only after a pull-to-refresh, not after the first
            // load or onReloadData, because only the refresh listener sets the flag.
            if (mIsRefresh) {
                mIsRefresh = false
                EventBus.with<String>("home_recommend_feed_refresh_event").postStickyData("")
            }
        }

        // Each page of recommended items is appended first. A null or empty items list then ends
        // load-more, so no further page is requested until the list is rebuilt.
        mViewModel.homeLikeLiveData.observe(this) { pageBean ->
            handleRecommendData(pageBean)
            mAdapter.loadMoreModule?.loadMoreComplete()
            if (pageBean.items.isNullOrEmpty()) {
                mAdapter.loadMoreModule?.loadMoreEnd()
            }
        }

        // A failed page only releases the load-more state. The list and mPage are not touched
        // here.
        mViewModel.homeLikeErrorLiveData.observe(this) {
            mAdapter.loadMoreModule?.loadMoreComplete()
        }

        // General errors stop both refresh-layout animations and switch to the error state.
        mViewModel.errorLiveData.observe(this) {
            mBinding.mainRefreshLayout.finishRefresh()
            mBinding.mainRefreshLayout.finishLoadMore()
            showError(it)
        }
    }

    /**
     * 初始化 EventBus
     */
    private fun initBus() {
        // A value of 1 means logged in: the bar is hidden and the message count is fetched. Any
        // other value shows the bar again.
        EventBus.with<Int>("login_event").observe(this) {
            if (it == 1) {
                mBinding.rlBottomLogin.visibility = View.GONE
                getNewMessage()
            } else {
                mBinding.rlBottomLogin.visibility = View.VISIBLE
            }
        }

        // Any update_message_count event refetches the count; the payload itself is ignored.
        EventBus.with<String>("update_message_count").observe(this) {
            getNewMessage()
        }
    }

    /**
     * 初始化监听器
     */
    private fun initListener() {
        mBinding.rlBottomLogin.click {
            UserManager.toLogin(this)
        }

        mBinding.rlMessageCenter.click {
            if (UserManager.isLogin()) {
                MessageListActivity.start(this)
            } else {
                UserManager.toLogin(this)
            }
        }

        mBinding.ivToTop.click {
            mLayoutManager.smoothScrollToPosition(
                mBinding.mainRecyclerView,
                null,
                0
            )
        }

        // Visibility is recomputed on every scroll callback from the total vertical offset. For
        // example, at an offset of exactly mToTopVisibilityDistance the button shows, and at one
        // pixel less it hides.
        mBinding.mainRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.computeVerticalScrollOffset() >= mToTopVisibilityDistance) {
                    mBinding.ivToTop.visibility = View.VISIBLE
                } else {
                    mBinding.ivToTop.visibility = View.GONE
                }
            }
        })
    }

    /**
     * 初始化智能刷新
     */
    private fun initRecyclerView() {
        // Starts with no data; the list is later filled by setNewInstance and addData.
        mAdapter = ProviderHomeAdapter(this, null)

        // Must run after the adapter exists, because it configures the adapter's load-more module.
        initLoadMore()

        mBinding.mainRecyclerView.setItemViewCacheSize(20)
        // A two-span grid. The span lookup below decides whether each row holds one item or two.
        mLayoutManager = GridLayoutManager(this, 2)
        mBinding.mainRecyclerView.layoutManager = mLayoutManager
        mBinding.mainRecyclerView.adapter = mAdapter
        mBinding.mainRecyclerView.addItemDecoration(HomeItemDecoration(16.0f))
        mLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions beyond the data, such as the load-more footer, take the full width.
                // For example, with 10 items, position 10 gets 2 spans.
                return if (position < mAdapter.data.size) {
                    // This cast assumes every item the adapter holds implements
                    // IHomeRecommendType, which holds for the items built in this class.
                    val itemType = (mAdapter.data[position] as IHomeRecommendType).itemType
                    when (itemType) {
                        // Item types 13 and 15 take one span each, so two of them share a row.
                        // Every other type fills the row.
                        13, 15 -> {
                            1
                        }
                        else -> {
                            2
                        }
                    }
                } else {
                    2
                }
            }
        })

        // The refresh layout's own load-more is switched off, so paging comes through the
        // adapter's load-more module set up in initLoadMore.
        mBinding.mainRefreshLayout.setEnableAutoLoadMore(false)
        mBinding.mainRefreshLayout.setEnableLoadMore(false)
        // On pull-to-refresh, paging restarts at 1. The next index response replaces the whole
        // list, including any goods pages appended earlier.
        mBinding.mainRefreshLayout.setOnRefreshListener {
            mIsRefresh = true

            mPage = 1
            getHomeIndexData()
            getNewMessage()
        }

        mBinding.mainRefreshLayout.setOnLoadMoreListener {
            mIsRefresh = false
            mPage++
            getRecommendGoodsList()
        }

    }

    private fun initLoadMore() {
        // Nothing is configured if the adapter exposes no load-more module.
        mAdapter.loadMoreModule?.let { loadMoreModule ->
            mAdapter.loadMoreModule?.loadMoreView = LoadMoreView()
            loadMoreModule.setOnLoadMoreListener {
                mIsRefresh = false
                onLoadMore()
            }
            // Load-more fires automatically near the end of the list, but not when the items do
            // not fill the screen.
            loadMoreModule.isAutoLoadMore = true

            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        }
    }

    private fun onLoadMore() {

            // The page number is advanced before the request. After the index loads page 1, the
            // first load-more therefore asks for page 2.
            mPage++
            getRecommendGoodsList()

    }


    /**
     * Both flipper animations last 400ms. Each new hot word slides in from 20dp below its resting
     * place, and each old word slides out to 20dp above it.
     */
    private fun initFlipper() {
        flipperAdapter = FlipperAdapter(this)
        flipperAdapter.setOnItemClickListener(FlipperItemClickListener())
        mBinding.hotSearchViewFlipper.adapter = flipperAdapter

        //设置进入动画，表示从下面开始
        val inOffsetY = DisplayUtil.dp2px(20f).toFloat()
        //进入可见位置
        val inVisibleY = 0f
        val inAnimator = ObjectAnimator.ofFloat(
            mBinding.hotSearchViewFlipper, "translationY",
            inOffsetY, inVisibleY
        )

        //设置退出动画，表示从可见位置到应该离开的地方
        //离开的位置，相对于刚才的位置变化量
        val outOffsetY = -DisplayUtil.dp2px(20f).toFloat()
        //最开始的时候的位置是可见位置
        val outVisibleY = 0f
        val outAnimator = ObjectAnimator.ofFloat(
            mBinding.hotSearchViewFlipper, "translationY",
            outVisibleY, outOffsetY //这里的Y的变化应该是0 ----> 变化量outOffsetY
        )
        inAnimator.duration = 400L
        outAnimator.duration = 400L
        mBinding.hotSearchViewFlipper.inAnimation = inAnimator //将动画设置给 flipper
        mBinding.hotSearchViewFlipper.outAnimation = outAnimator
    }

    /**
     * A tapped hot word opens the search screen with that word.
     */
    private inner class FlipperItemClickListener : FlipperAdapter.OnItemClickListener {
        override fun onItemClick(hotWord: String) {
            RouterActivityStart.startSearchActivity(hotWord)
        }
    }

    /**
     * A dialog opens each time the pop-up ad observer receives a non-null bean.
     */
    private fun showPopAdDialog(popAdBean: PopAdBean){
        val builder = AdvertisementDialog(this, popAdBean)

        builder.show()
    }

    /**
     * The NBS begin and end calls bracket the whole creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // The inject call must come before initView and initData, because getHomeIndexData reads
        // previewId and getPopAdPreviewData reads popId.
        ARouter.getInstance().inject(this)
        mBinding = HomeFragmentHomePageBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        initView()
        initData()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * 获取首页新消息数量
     */
    private fun getNewMessage() {
        // Logged-out users get no request, so the badge keeps whatever state it already had.
        if (!UserManager.isLogin()) return

        // The badge shows the returned text unless that text is null, empty or "0". In those cases
        // it becomes INVISIBLE and still keeps its layout space.
        mViewModel.getCountNewMessage().observe(this) {
            if (!it.isNullOrEmpty() && it != "0") {
                mBinding.tvMessageNum.visibility = View.VISIBLE
                mBinding.tvMessageNum.text = it
            } else {
                mBinding.tvMessageNum.visibility = View.INVISIBLE
            }
        }
    }



    /**
     * 获取首页数据
     */
    private fun getHomeIndexData() {
        // The result arrives through homePageIndexLiveData, which initData observes.
        mViewModel.getHomePageIndexPreview(previewId)
    }

    /**
     * 获取推荐商品列表
     */
    private fun getRecommendGoodsList() {
        // mRecommendId stays 0 until an index response contains a recommend module. Until then,
        // load-more is ended at once instead of requesting anything.
        if (mRecommendId <= 0) {
            //如果没有推荐 id，则不进行请求
            mAdapter.loadMoreModule?.loadMoreEnd()
            return
        }
        // Results come back through homeLikeLiveData, or homeLikeErrorLiveData on failure.
        mViewModel.getHomeLikePreview(mRecommendId,mPage)
    }

    /**
     * 获取预览弹框数据
     */
    private fun getPopAdPreviewData(){
        // With the default popId of 0, no pop-up request is made.
        if (popId > 0){
            mViewModel.getPopAdPreview(popId).observe(this){
                it?.let { bean ->
                    showPopAdDialog(bean)
                }
            }
        }
    }

    /**
     * Set only by handleHomeRecommendData when a module with elementId 19 appears.
     */
    private var mRecommendId = 0L
    /**
     * 设置首页数据
     */
    private fun handleHomeRecommendData(model: HomeModel) {
        // The list is built in module order. Modules 5 and 7 share the single topComponent, which
        // is added once at the position of whichever of the two comes first. For example, modules
        // [5, 9, 7] give [top component holding both, coupon].
        val list: MutableList<IHomeRecommendType> = mutableListOf()
        val topComponent = HomeTopComponent()
        model.modules.forEach {
            when (it.elementId) {
                // Module 21 styles the header background and logo; it adds no list item.
                21L -> {
                    //设置头部背景背景
                    val background = it.background
                    if (null != background){
                        mBinding.llTop.loadBg(this,background.image,background.color,com.bradafen.common.R.color.common_color_light)
                    }

                    //设置logo图片
                    val logoImage = it.logoImage
                    if (null!=logoImage){
                        val view = mBinding.ivHomeLogo
                        view.load(logoImage) {
                            placeholder(R.mipmap.home_icon_logo_text)
                            error(R.mipmap.home_icon_logo_text)
                        }
                    }
                }
                // Module 1 feeds the hot-word flipper. The value is split on commas: "a,b" gives
                // two words and starts flipping, while "a" gives one word that stays still.
                1L -> {
                    //热词
                    val displayText = it.displayText
                    if (null!=displayText){
                        val position = displayText.position
                        if (position!=null){
                            flipperAdapter.setTextViewGravity(position.toInt())
                        }
                        val value = displayText.value
                        if (value!=null){
                            val split: List<String> = value.split(",")
                            flipperAdapter.setHotList(split as MutableList<String>)
                            flipperAdapter.notifyDataSetChanged()

                            if (split.size > 1){
                                mBinding.hotSearchViewFlipper.startFlipping()
                            }

                        }

                    }
                }
                // Only the first of modules 5 and 7 adds topComponent. The later one just fills in
                // its own field on the same instance.
                5L -> {
                    //活动配置区域
                    topComponent.topData = it
                    if (!list.contains(topComponent)){
                        list.add(topComponent)
                    }
                }
                7L -> {
                    //分类配置区域
                    topComponent.menuData = it
                    if (!list.contains(topComponent)){
                        list.add(topComponent)
                    }
                }
                9L -> {
                    //优惠券配置区域
                    list.add(HomeCoupon(it))
                }
                11L -> {
                    //广告图配置区域
                    list.add(HomeBanner(it))
                }
                20L -> {
                    //秒杀配置区域
                    list.add(HomeSeckill(it))
                }
                15L -> {
                    //爆款拼团配置区域
                    list.add(HomePatchArea(it))
                }
                18L -> {
                    //品牌配置区域
                    list.add(HomeBrand(it))
                }
                19L -> {
                    //推荐配置区域
                    list.add(HomeFeedTitle(it))
                    // In this branch elementId is always 19, so that is the value stored. Its
                    // being greater than 0 is what lets getRecommendGoodsList send requests.
                    mRecommendId = it.elementId
                }
            }
        }
        // The new list replaces all earlier adapter data. The goods request that follows uses the
        // current mPage, which is 1 after the first load, a refresh or a reload.
        mAdapter.setNewInstance(list)

        // 推荐配置区域获取商品列表
        getRecommendGoodsList()
    }


    /**
     * 处理推荐数据
     */
    private fun handleRecommendData(pageBean: PageBean<Element>) {
        // Only componentId 0, which becomes a topic item, and componentId 11, which becomes a
        // goods item, are kept. Null elements and other components are dropped, and the rest are
        // appended after the existing items.
        val tempData = ArrayList<IHomeRecommendType>()
        pageBean.items?.let {
            it.forEach { element ->
                when {
                    //运营区域 0：文案
                    element != null && element.componentId == 0 -> {
                        tempData.add(HomeFeedTopic(element))
                    }
                    //11：商品列表
                    element != null && element.componentId == 11 -> {
                        tempData.add(HomeFeedGoods(element))
                    }
                }
            }
        }
        mAdapter.addData(tempData)
    }



    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // The touch event is reported to the NBS gesture instrumentation before normal dispatch.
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
        // The stop is recorded before the superclass stop runs, unlike the other lifecycle
        // methods, which bracket their superclass call.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
