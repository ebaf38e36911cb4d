/*
 * Shows a merchant's storefront: the shop name, the cover image and a paged, filterable list of
 * goods fetched through the view model. The router fills merchantId, memberName and merchantImg in
 * onCreate, before the views and listeners are wired up, and then initData loads page 1. Sort,
 * filter-dialog, refresh and load-more events all change the shared query fields and mPage, then
 * call getShopGoods, which builds a SearchRequest from that state. Results for page 1 replace the
 * list or show the empty state, and later pages are appended. Errors are handled according to the
 * current mPage.
 */
package com.bradafen.mall.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import coil.load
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
import com.bradafen.common.router.RouterActivityStart
import com.bradafen.common.widget.FilterGoodsList
import com.bradafen.mall.R
import com.bradafen.mall.databinding.MallActivityShopBinding
import com.bradafen.mall.dialog.GoodsFilterDialog
import com.bradafen.mall.model.request.SearchRequest
import com.bradafen.mall.viewmodel.GoodsDetailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @DESC: 店铺首页
 */
@Route(path = "/goods/shop")
@NBSInstrumented
class ShopActivity : BaseActivity() {

    private lateinit var mBinding: MallActivityShopBinding
    /**
     * Koin supplies this view model, and its errorLiveData drives the failure handling for every
     * page load.
     */
    private val mViewModel: GoodsDetailViewModel by viewModel()

    /**
     * The router inject call in onCreate fills this from the intent extras; it stays 0 when the
     * extra is absent.
     */
    @Autowired
    @JvmField
    var merchantId: Long = 0L

    @Autowired
    @JvmField
    var memberName: String = ""

    @Autowired
    @JvmField
    var merchantImg: String = ""

    /**
     * Page 1 replaces the list and higher pages append to it. Every sort change, filter selection,
     * refresh and reload sets this back to 1.
     */
    private var mPage: Int = 1           //当前页码
    /**
     * Joined with each non-empty response's traceId as "M.<traceId>" and handed to the goods
     * adapter.
     */
    private var mFrom: String = "M"           //埋点
    private var mFilterType: FilterGoodsList.FilterType =
        FilterGoodsList.FilterType.OVERALL //过滤方式
    private var mPriceSortType: FilterGoodsList.PriceSort? = null  //价格排序方式
    /**
     * These four stay null until the filter dialog's callback sets them, and every SearchRequest
     * copies them.
     */
    private var mSelectBrandIdList: List<Long>? = null                  //品牌ID筛选
    private var mSelectCategoryIdList: List<String>? = null          //品类ID筛选
    private var mMinPrice: Number? = null                            //最低价
    private var mMaxPrice: Number? = null                            //最高价

    /**
     * Created on the first filter-data response and shown again by later showGoodsFilterDialog
     * calls.
     */
    private var mGoodsFilterDialog: GoodsFilterDialog? = null

    /**
     * Needs the injected fields, so it must run after the router inject call in onCreate.
     */
    private fun initData() {
        mBinding.run {
            //店铺名
            tvShopName.text = memberName
            //店铺封面
            ivShopCover.load(merchantImg)
            //商品列表
            getShopGoods()
        }
    }

    /**
     * 店铺商品列表
     */
    private fun getShopGoods() {
        // Rebuilt from the current fields on each call, so callers update the state first and then
        // call this.
        val params = SearchRequest(
            merId = merchantId,
            sortType = mFilterType.value,
            collation = mPriceSortType?.value,
            minPrice = mMinPrice,
            maxPrice = mMaxPrice,
            brandIdList = mSelectBrandIdList,
            categoryIdList = mSelectCategoryIdList,
        )

        mViewModel.getGoodsListByCategory(params, mPage).observe(this) {
            mBinding.tvGoodsOnsale.text = "${it.totalNum}个在售商品"
            // A non-empty page tags the adapter with this response's traceId. An empty or null
            // item list marks the list as having no more data, whatever the page number.
            if (it.items?.isNotEmpty() == true) {
                mBinding.filterList.getGoodsAdapter().initFrom("$mFrom.${it.traceId}")
            } else {
                mBinding.filterList.getRefreshLayout().setNoMoreData(true)
            }
            // For example, page 1 with items replaces the list and ends the refresh, page 1 with
            // no items shows the empty state, and page 3 ends the load-more and appends its items.
            if (mPage == 1) {
                if (it.items?.isNotEmpty() == true) {
                    showContent()
                    it.items?.let { it1 -> mBinding.filterList.setNewInstance(it1) }
                    mBinding.filterList.getRefreshLayout().finishRefresh()
                } else {
                    showEmpty()
                }
            } else {
                mBinding.filterList.getRefreshLayout().finishLoadMore()
                it.items?.let { it1 -> mBinding.filterList.addData(it1) }
            }
        }
    }

    private fun initListener() {
        // Registers the refresh layout with the base class's state helpers; the loading state
        // shows until the first response or error arrives.
        setLoadSir(mBinding.filterList.getRefreshLayout())
        showLoading()
        mBinding.apply {
            ivBack.setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                finish()
                NBSActionInstrumentation.onClickEventExit()
            }
            //店铺详情
            tvShopDetails.click {
                RouterActivityStart.startShopDetailsActivity(merchantId)
            }
            //搜索框点击
            tvSearchValue.click {
                //跳转到搜索列表界面
                ShopSearchActivity.start(this@ShopActivity, merchantId)
                AnalyseUtil.searchClickEvent("店铺")
            }
        }

        // A failed first page shows the error state, while a failed later page ends the load-more
        // as unsuccessful.
        mViewModel.errorLiveData.observe(this) {
            if (mPage == 1) showError(it) else {
                // The failed page is requested again by the next load-more.
                mPage--
                mBinding.filterList.getRefreshLayout().finishLoadMore(false)
            }
        }
    }

    private fun initView() {
        mBinding.filterList.setFilterListener(object : FilterGoodsList.FilterListener {
            override fun filterType(
                filterType: FilterGoodsList.FilterType,
                priceSort: FilterGoodsList.PriceSort?,
            ) {
                // A new sort restarts paging at 1 and clears any no-more-data flag left by an
                // earlier empty page, so load-more can work again.
                mFilterType = filterType
                mPriceSortType = priceSort
                mPage = 1
                mBinding.filterList.getRefreshLayout().resetNoMoreData()
                getShopGoods()
            }

            override fun showFilterDialog() {
                showGoodsFilterDialog()
            }

            // Advances the page before fetching; the error observer steps it back if that page
            // fails.
            override fun onLoadMore() {
                mPage++
                getShopGoods()
            }

            // Reloads page 1 and keeps the current sort and filter fields.
            override fun onRefresh() {
                mPage = 1
                getShopGoods()
            }
        })
    }

    /**
     * 显示筛选dialog
     */
    private fun showGoodsFilterDialog() {
        // Filter options are fetched only on the first open, and later opens reuse the existing
        // dialog.
        if (null != mGoodsFilterDialog) {
            mGoodsFilterDialog?.show()
        } else {
            // The request carries only merId, so the options are requested for the whole shop and
            // not narrowed by the current selection.
            mViewModel.searchFilter(
                SearchRequest(
                    merId = merchantId
                )
            )
                .observe(this) {
                    // In the callback, empty brand and category lists with no prices turn the
                    // filter indicator off, and any selection turns it on. Either way the
                    // selection becomes the new query and page 1 is reloaded.
                    mGoodsFilterDialog = GoodsFilterDialog(
                        this,
                        it.brandList,
                        it.categoryList,
                        selectCallBack = { brandIdList, categoryIdList, minPrice, maxPrice ->
                            if (brandIdList.isEmpty() && categoryIdList.isEmpty() && minPrice == null && maxPrice == null) {
                                mBinding.filterList.changeFilterView(false)
                            } else {
                                mBinding.filterList.changeFilterView(true)
                            }
                            mSelectBrandIdList = brandIdList
                            mSelectCategoryIdList = categoryIdList
                            mMinPrice = minPrice
                            mMaxPrice = maxPrice
                            mPage = 1
                            mBinding.filterList.getRefreshLayout().resetNoMoreData()
                            getShopGoods()
                        })
                    mGoodsFilterDialog?.show()
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // Must come before initData, which reads merchantId, memberName and merchantImg.
        ARouter.getInstance().inject(this)
        mBinding = MallActivityShopBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .init()

        // Listeners and observers are attached before initData sends the first request.
        initView()
        initListener()
        initData()
        NBSAppInstrumentation.activityCreateEndIns()

    }

    /**
     * Shows the loading state and reloads from page 1 with the current sort and filter fields.
     */
    override fun onReloadData() {
        super.onReloadData()
        showLoading()
        mPage = 1
        initData()
    }

    /**
     * This and the lifecycle overrides below wrap the superclass call in instrumentation hooks and
     * return the superclass result.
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
