/*
 * Shows a paged goods list for a category search whose starting criteria arrive as a JSON
 * SearchRequest route parameter. onCreate injects that parameter, registers the LiveData
 * observers, runs the first search and wires up the title bar. After that, refresh, load-more,
 * sort changes and the filter dialog all go through doFilterSearch, which rebuilds a SearchRequest
 * from the activity's fields. The shared mPage counter is changed before each request, read by the
 * observers to decide whether a response replaces or extends the list, and rolled back when a
 * later page fails.
 */
package com.bradafen.mall.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonSyntaxException
import com.gyf.immersionbar.ImmersionBar
import com.bradafen.ability.umeng.analyse.AnalyseUtil
import com.bradafen.base.base.BaseVmActivity
import com.bradafen.common.router.RouterActivityStart
import com.bradafen.common.widget.FilterGoodsList
import com.bradafen.mall.databinding.MallActivityCategoryListBinding
import com.bradafen.mall.dialog.GoodsFilterDialog
import com.bradafen.mall.model.request.SearchRequest
import com.bradafen.mall.viewmodel.SearchViewModel
import com.bradafen.ui.title.OnTitleBarListener

@Route(path = "/goods/categoryList")
class CategoryListActivity : BaseVmActivity<MallActivityCategoryListBinding, SearchViewModel>() {

    /**
     * Filled from the intent extras by the ARouter injection in onCreate and holds SearchRequest
     * JSON. While it stays empty, no search is started.
     */
    @JvmField
    @Autowired
    var searchParam: String = ""

    /**
     * Brand and category ids from the route's request. They preselect the filter dialog, feed its
     * option query and replace any empty user selection.
     */
    private var mDefaultBrandIdList: MutableList<Long>? = null
    private var mDefaultCategoryIdList: MutableList<String>? = null

    /**
     * Holds the user's current dialog selection. doFilterSearch overwrites an empty one with the
     * defaults, so both fields may then reference the same list.
     */
    internal var mSelectBrandIdList: MutableList<Long>? = null
    internal var mSelectCategoryIdList: MutableList<String>? = null
    internal var mMinPrice: Number? = null
    internal var mMaxPrice: Number? = null
    /**
     * The 1-based page of the latest request. It is incremented before a load-more request and
     * read by the observers to choose between replacing and appending.
     */
    internal var mPage: Int = 1
    private var mKeyWord: String = ""
    private var mFromPage: String = "CS"
    private var mFilterType: FilterGoodsList.FilterType = FilterGoodsList.FilterType.OVERALL

    private var mPriceSortType: FilterGoodsList.PriceSort? = null
    private var mGoodsFilterDialog: GoodsFilterDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initPageStatus, which reads the injected searchParam.
        ARouter.getInstance().inject(this)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(mBinding.titleBar)
            .init()

        initRecyclerView()
        // The observers are registered here, before initPageStatus issues the first request.
        initListener()
        initPageStatus()
        setLoadSir(mBinding.filterList.getRefreshLayout())
        initTitleBar()
    }

    /**
     * 根据路由传入的筛选条件直接发起请求
     */
    private fun initPageStatus() {
        // A malformed searchParam is swallowed here, which leaves the page without a request or a
        // title.
        try {
            if (searchParam.isNotEmpty()) {
                val requestClass = SearchRequest::class.java
                val searchRequest = GsonUtils.fromJson(searchParam, requestClass)
                mBinding.titleBar.title = searchRequest.extendedCategoryName
                // The first request uses the parsed object directly. initSearchParam then copies
                // its criteria into fields so that refresh and paging rebuild an equivalent
                // request.
                mViewModel.searchGoods(searchRequest, mPage)
                initSearchParam(searchRequest)
            }
        } catch (e: JsonSyntaxException) {

        }
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        mBinding.filterList.setFilterListener(object : FilterGoodsList.FilterListener {

            override fun filterType(
                filterType: FilterGoodsList.FilterType,
                priceSort: FilterGoodsList.PriceSort?
            ) {
                // A sort change starts over at page 1 and clears the no-more-data flag, so
                // load-more works again after an earlier end of list.
                mFilterType = filterType
                mPriceSortType = priceSort
                mPage = 1
                mBinding.filterList.getRefreshLayout().resetNoMoreData()
                doFilterSearch()
            }

            override fun onRefresh() {
                mPage = 1
                doFilterSearch()
            }

            override fun onLoadMore() {
                // If this page fails, the error observer decrements mPage so the next load-more
                // asks for the same page again. For example, page 3 fails, mPage returns to 2, and
                // the next load-more requests 3.
                mPage++
                doFilterSearch()
            }

            override fun showFilterDialog() {
                showGoodsFilterDialog()
            }
        })
    }

    /**
     * 初始化请求状态
     */
    private fun initListener() {
        mViewModel.errorLiveData.observe(this@CategoryListActivity) {
            mBinding.filterList.getRefreshLayout().finishRefresh()
            mBinding.filterList.getRefreshLayout().finishLoadMore()
            // A failed first page shows the error state, while a failed later page keeps the list
            // already shown.
            if (mPage == 1) {
                showError(it)
            } else {
                mPage--
            }
        }

        // Prevents a second observer from being registered, which would handle each response
        // twice.
        if (!mViewModel.goodsSearchLiveData.hasObservers()) {
            mViewModel.goodsSearchLiveData.observe(this@CategoryListActivity) {
                // Only an empty first page counts as an empty result. An empty later page marks
                // the end of the data instead.
                if (mPage == 1 && it.items.isNullOrEmpty()) {
                    showEmpty()
                } else {
                    // The tracking code joins mFromPage and the response traceId; for example,
                    // traceId t1 gives CS.t1.
                    val trackCode = "${mFromPage}.${it.traceId}"
                    mBinding.filterList.getGoodsAdapter().initFrom(trackCode)
                    if (it.items.isNullOrEmpty()) {
                        mBinding.filterList.getRefreshLayout().setNoMoreData(true)
                    }
                    // Page 1 replaces the list and scrolls to the top, while later pages append
                    // and end the load-more spinner.
                    if (mPage == 1) {
                        showContent()
                        it.items?.let { list -> mBinding.filterList.setNewInstance(list) }
                        mBinding.filterList.getRefreshLayout().finishRefresh()
                        mBinding.filterList.getRecyclerView().smoothScrollToPosition(0)
                    } else {
                        mBinding.filterList.getRefreshLayout().finishLoadMore()
                        it.items?.let { list -> mBinding.filterList.addData(list) }
                    }
                }
            }
        }
    }

    /**
     * 从请求参数中更新业务使用的属性
     */
    private fun initSearchParam(searchRequest: SearchRequest) {
        // Fields are reset from the request, and a null or empty keyword becomes an empty string.
        mFromPage = "CS"
        mKeyWord = if (searchRequest.keyWord.isNullOrEmpty()) {
            ""
        } else {
            searchRequest.keyWord!!
        }
        // sortType is matched against the FilterType values, and an unknown or null value falls
        // back to OVERALL. mPriceSortType is not read from the request and keeps its current
        // value.
        mFilterType = when (searchRequest.sortType) {
            FilterGoodsList.FilterType.OVERALL.value -> {
                FilterGoodsList.FilterType.OVERALL
            }
            FilterGoodsList.FilterType.SALE.value -> {
                FilterGoodsList.FilterType.SALE
            }
            FilterGoodsList.FilterType.PRICE.value -> {
                FilterGoodsList.FilterType.PRICE
            }
            else -> {
                FilterGoodsList.FilterType.OVERALL
            }
        }
        mMaxPrice = searchRequest.maxPrice
        mMinPrice = searchRequest.minPrice
        // toMutableList copies the ids, so later edits to these lists do not touch the request
        // object.
        mDefaultBrandIdList = searchRequest.brandIdList?.toMutableList()
        mDefaultCategoryIdList = searchRequest.categoryIdList?.toMutableList()
    }

    /**
     * 初始化title
     */
    private fun initTitleBar() {
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) {
                finish()
            }

            override fun onTitleClick(view: View?) {}

            override fun onRightClick(view: View?) {
                // Opens the search page and records a search click event.
                RouterActivityStart.startSearchActivity()
                AnalyseUtil.searchClickEvent("分类结果")
            }
        })
    }

    /**
     * 按当前筛选条件搜索，未选择的品牌和分类使用默认值
     */
    internal fun doFilterSearch() {
        // An empty selection, such as the dialog returning no brands, falls back to the route's
        // defaults rather than searching without a brand filter.
        if (mSelectBrandIdList.isNullOrEmpty()) {
            mSelectBrandIdList = mDefaultBrandIdList
        }
        if (mSelectCategoryIdList.isNullOrEmpty()) {
            mSelectCategoryIdList = mDefaultCategoryIdList
        }
        val request = SearchRequest(
            keyWord = mKeyWord,
            sortType = mFilterType.value,
            collation = mPriceSortType?.value,
            maxPrice = mMaxPrice,
            minPrice = mMinPrice,
            brandIdList = mSelectBrandIdList,
            categoryIdList = mSelectCategoryIdList,
        )
        // The caller must set mPage beforehand: 1 for a new query, or the incremented value for
        // load-more.
        mViewModel.searchGoods(request, mPage)
    }

    /**
     * 显示分类筛选弹框
     */
    private fun showGoodsFilterDialog() {
        // The dialog is built once and cached, so later taps reopen the same instance.
        val filterDialog = mGoodsFilterDialog
        if (filterDialog != null) {
            filterDialog.show()
        } else {
            // Filter options are queried with the route's default brands and categories, not the
            // user's current selection.
            val searchRequest = SearchRequest(
                keyWord = mKeyWord,
                sortType = mFilterType.value,
                collation = mPriceSortType?.value,
                maxPrice = mMaxPrice,
                minPrice = mMinPrice,
                brandIdList = mDefaultBrandIdList,
                categoryIdList = mDefaultCategoryIdList,
            )
            val data = mViewModel.searchFilter(searchRequest)
            // The dialog is created only when filter data arrives, and each emission builds and
            // shows a new dialog instance.
            data.observe(this@CategoryListActivity) { model ->
                mGoodsFilterDialog = GoodsFilterDialog(
                    this@CategoryListActivity,
                    goodsBrandList = model.brandList,
                    goodsCategoryList = model.categoryList,
                    defaultBrandIdList = mDefaultBrandIdList,
                    defaultCategoryIdList = mDefaultCategoryIdList,
                    selectCallBack = { selectBrandIds, selectCategoryIds, minPrice, maxPrice ->
                        if (selectBrandIds.isEmpty() && selectCategoryIds.isEmpty() && minPrice == null && maxPrice == null) {
                            // The filter indicator is off only when no brand, no category and no
                            // price bound was chosen.
                            mBinding.filterList.changeFilterView(false)
                        } else {
                            mBinding.filterList.changeFilterView(true)
                        }
                        mSelectBrandIdList = selectBrandIds.toMutableList()
                        mSelectCategoryIdList = selectCategoryIds.toMutableList()
                        mMinPrice = minPrice
                        mMaxPrice = maxPrice
                        mPage = 1
                        mBinding.filterList.getRefreshLayout().resetNoMoreData()
                        doFilterSearch()
                    })
                mGoodsFilterDialog?.show()
            }
        }
    }
}
