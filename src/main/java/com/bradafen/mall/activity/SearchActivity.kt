package com.bradafen.mall.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import androidx.lifecycle.LiveData
import com.bradafen.base.base.BaseVmActivity
import com.bradafen.common.model.GoodsBean
import com.bradafen.common.model.PageBean
import com.bradafen.common.widget.FilterGoodsList
import com.bradafen.mall.R
import com.bradafen.mall.databinding.MallActivitySearchBinding
import com.bradafen.mall.dialog.GoodsFilterDialog
import com.bradafen.mall.model.SearchModel
import com.bradafen.mall.model.request.SearchRequest
import com.bradafen.mall.viewmodel.SearchViewModel
import com.bradafen.ui.tagflow.FlowLayout
import com.bradafen.ui.tagflow.TagAdapter
import com.bradafen.ui.tagflow.TagFlowLayout

/**
 * Goods search: the history and hot words until a search is made, then the results, which sort,
 * filter and page like a category's goods list. mDefaultWord is searched when the box is left
 * empty; searchParam (a SearchRequest as JSON) is searched at once.
 */
@Route(path = "/goods/search")
open class SearchActivity : BaseVmActivity<MallActivitySearchBinding, SearchViewModel>() {

    @JvmField
    @Autowired
    var mDefaultWord: String? = ""

    @JvmField
    @Autowired
    var searchParam: String? = ""

    private var mRequest = SearchRequest()
    private var mPage = 1
    private var mFilterDialog: GoodsFilterDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        initSearchViews(mBinding, mBinding.filterList, { showFilterDialog() }) { search(it) }
        mBinding.ivClearHistory.setOnClickListener {
            clearWords()
            showWords(mBinding.flContainer, emptyList())
        }
        loadWords()
        results().observe(this) { showPage(mBinding.filterList, mPage, it.items) }
        // A failed later page is asked for again by the next load-more.
        errors().observe(this) { if (mPage > 1) { mPage--; mBinding.filterList.getRefreshLayout().finishLoadMore(false) } }
        if (!searchParam.isNullOrEmpty()) {
            mRequest = GsonUtils.fromJson(searchParam, SearchRequest::class.java)
            query(1)
        }
    }

    /** The hint (default word), the history and the hot words. */
    protected open fun loadWords() {
        if (mDefaultWord.isNullOrEmpty()) {
            mViewModel.getSearchDefaultWord().observe(this) { mDefaultWord = it.defaultWord; mBinding.tvSearchValue.hint = it.defaultWord }
        } else {
            mBinding.tvSearchValue.hint = mDefaultWord
        }
        mViewModel.queryLocalHistory().observe(this) { showWords(mBinding.flContainer, it.orEmpty()) }
        mViewModel.getSearchHotWordList().observe(this) { list -> showWords(mBinding.flHotContainer, list.map { it.hotWord }) }
    }

    protected open fun saveWord(word: String) = mViewModel.saveHistory(word)

    protected open fun clearWords() = mViewModel.clearHistory()

    protected open fun runQuery(request: SearchRequest, page: Int) = mViewModel.searchGoods(request, page)

    protected open fun results(): LiveData<PageBean<GoodsBean>> = mViewModel.goodsSearchLiveData

    protected open fun errors(): LiveData<Throwable> = mViewModel.errorLiveData

    protected open fun filterOptions(request: SearchRequest): LiveData<SearchModel> = mViewModel.searchFilter(request)

    /** Searches the keyword, or the default word when it is empty, and keeps it in the history. */
    fun search(keyword: String) {
        val word = keyword.ifEmpty { mDefaultWord.orEmpty() }
        if (word.isEmpty()) return
        saveWord(word)
        mRequest = SearchRequest(keyWord = word)
        mFilterDialog = null
        mBinding.filterList.changeFilterView(false)
        query(1)
    }

    private fun query(page: Int) {
        mPage = page
        showResults(mBinding, (mBinding.tvSearchValue.text.ifEmpty { mRequest.keyWord.orEmpty() }).toString())
        runQuery(mRequest, mPage)
    }

    private fun showFilterDialog() {
        mFilterDialog?.show() ?: filterOptions(SearchRequest(keyWord = mRequest.keyWord)).observe(this) { model ->
            mFilterDialog = GoodsFilterDialog(this, model.brandList, model.categoryList) { brandIds, categoryIds, min, max ->
                mBinding.filterList.changeFilterView(brandIds.isNotEmpty() || categoryIds.isNotEmpty() || min != null || max != null)
                mRequest = mRequest.copy(brandIdList = brandIds.toList(), categoryIdList = categoryIds.toList(), minPrice = min, maxPrice = max)
                query(1)
            }.apply { show() }
        }
    }

    /** Wires the box, the search button and the result list's sort and paging to [search]. */
    internal fun initSearchViews(binding: MallActivitySearchBinding, list: FilterGoodsList, filter: () -> Unit, search: (String) -> Unit) {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivClear.setOnClickListener { binding.tvSearchValue.setText("") }
        binding.tvSearch.setOnClickListener { search(binding.tvSearchValue.text.toString().trim()) }
        binding.tvSearchValue.setOnEditorActionListener { v, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) search(v.text.toString().trim()) }
        }
        list.getGoodsAdapter().setEmptyView(R.layout.mall_search_empty_view)
        list.visibility = View.GONE
        list.setFilterListener(object : FilterGoodsList.FilterListener {
            override fun filterType(filterType: FilterGoodsList.FilterType, priceSort: FilterGoodsList.PriceSort?) {
                mRequest = mRequest.copy(sortType = filterType.value, collation = priceSort?.value)
                list.getRefreshLayout().resetNoMoreData()
                query(1)
            }

            override fun showFilterDialog() = filter()
            override fun onRefresh() = query(1)
            override fun onLoadMore() = query(mPage + 1)
        })
    }

    /** Hides the words and shows the result list for the keyword. */
    internal fun showResults(binding: MallActivitySearchBinding, keyword: String) {
        binding.rlHistoryContent.visibility = View.GONE
        binding.rlHotContent.visibility = View.GONE
        binding.filterList.visibility = View.VISIBLE
        binding.filterList.getGoodsAdapter().emptyLayout?.findViewById<TextView>(R.id.tv_search_key)?.text = "没有找到“$keyword”相关商品"
    }

    /** The first page replaces the list (empty: the empty view), later ones add to it. */
    internal fun showPage(list: FilterGoodsList, page: Int, items: MutableList<GoodsBean>?) {
        val refresh = list.getRefreshLayout()
        if (page == 1) {
            list.setNewInstance(items ?: mutableListOf())
            refresh.finishRefresh()
        } else {
            items?.let { list.addData(it) }
            refresh.finishLoadMore()
        }
        if (items.isNullOrEmpty()) refresh.setNoMoreData(true)
    }

    /** Words as tags; a tap searches the word. */
    internal fun showWords(layout: TagFlowLayout, words: List<String>) {
        (layout.parent as View).visibility = if (words.isEmpty()) View.GONE else View.VISIBLE
        layout.adapter = object : TagAdapter<String>(words) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.mall_item_search_history, parent, false)
                view.findViewById<TextView>(R.id.tv_keyword).text = t
                return view
            }
        }
        layout.setOnTagClickListener { _, position, _ ->
            mBinding.tvSearchValue.setText(words[position])
            search(words[position])
            true
        }
    }
}
