/*
 * Shows a two-column grid of goods for one topic category and loads it page by page. initView
 * copies the arguments set by newInstance into fields, and getPageData combines them with mPage to
 * build each request. The view model reports back through two LiveData streams that
 * registerObserve watches. Pull-to-refresh sets mPage to 1 and load-more increments it, while
 * mIsRefresh records which gesture is in flight so the observer knows whether to replace or
 * append.
 */
package com.bradafen.mall.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.base.base.LazyFragment
import com.bradafen.common.adapter.CommonGoodsAdapter
import com.bradafen.common.widget.CommonGoodsItemDecoration
import com.bradafen.mall.databinding.MallFragmentTopicListBinding
import com.bradafen.mall.model.request.CategoryListRequest
import com.bradafen.mall.viewmodel.TopicViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

@NBSInstrumented
class TopicFeedFragment : LazyFragment() {
    companion object {
        const val KEY_CATEGORY_ID = "key_category_id"
        const val KEY_GOODS_CATEGORY_ID = "key_goods_category_id"
        const val KEY_CATEGORY_NAME = "key_category_name"
        const val KEY_CLASS_TYPE = "key_classify_type"

        /**
         * categoryId is stored only when non-null, while the other three keys are always put, even
         * when their value is null.
         */
        fun newInstance(
            categoryId: String? = null,
            classifyType:String?,
            goodsCategoryId:String,
            goodsCategoryName:String?,
        ) = TopicFeedFragment().apply {
            arguments = Bundle().apply {
                categoryId?.let {
                    putString(KEY_CATEGORY_ID, categoryId)
                }
                putString(KEY_CLASS_TYPE, classifyType)
                putString(KEY_GOODS_CATEGORY_ID, goodsCategoryId)
                putString(KEY_CATEGORY_NAME, goodsCategoryName)
            }
        }

    }

    /**
     * Resolved lazily through Koin's viewModel delegate, scoped to this fragment.
     */
    private val mViewModel: TopicViewModel by viewModel()
    private lateinit var mBinding: MallFragmentTopicListBinding
    private lateinit var mAdapter: CommonGoodsAdapter

    private var mCategoryId:String? = null
    private var mClassifyType:String? = null
    private var mGoodsCategoryId:String? = null
    private var mCategoryName:String? = null
    /**
     * One-based page number sent with each request; refresh, load more and the error rollback all
     * change it.
     */
    private var mPage = 1
    /**
     * True when the latest request came from the first load or a refresh, false for load more; the
     * result observer uses it to choose between replacing and appending.
     */
    private var mIsRefresh = true

    /**
     * The page name is a fixed prefix followed by the category id, which renders as "null" when
     * that argument was not given.
     */
    override fun getPageName(): String {
        return "首页商品分析类$mCategoryId"
    }

    override fun initView() {
        super.initView()
        // These fields are read later by getPageData and by the adapter's from tag, so they must
        // be set before either runs.
        mCategoryId = arguments?.getString(KEY_CATEGORY_ID)
        mClassifyType = arguments?.getString(KEY_CLASS_TYPE)
        mGoodsCategoryId = arguments?.getString(KEY_GOODS_CATEGORY_ID)
        mCategoryName = arguments?.getString(KEY_CATEGORY_NAME)
        // The loading, empty and error states are attached over the refresh layout, so showLoading
        // covers the list until a result arrives.
        setLoadSir(mBinding.refreshView)
        showLoading()
        initRecyclerView()
    }

    /**
     * The first request is sent before the observers attach; LiveData still delivers its latest
     * value once observation starts.
     */
    override fun lazyLoadData() {
        getPageData()
        registerObserve()
    }

    /**
     * Each call builds a fresh request from the current fields and sends the current mPage, so the
     * page must be updated before calling.
     */
    private fun getPageData() {
        lifecycleScope.launch {
            val body = CategoryListRequest(
                categoryId = mCategoryId,
                classifyType = mClassifyType,
                goodsCategoryId = mGoodsCategoryId
            )
            mViewModel.getHomeGoodsListByCategory(body, mPage)
        }
    }

    private fun initRecyclerView() {
        // The from tag joins ZT, the category id and the goods category id with dots, for example
        // ZT.12.34.
        mAdapter = CommonGoodsAdapter(
            from = "ZT.$mCategoryId.$mGoodsCategoryId",
        )
        mBinding.rvList.layoutManager = GridLayoutManager(activity, 2)
        mBinding.rvList.addItemDecoration(CommonGoodsItemDecoration(16f))

        mBinding.rvList.adapter = mAdapter
        // Each callback sets mIsRefresh before requesting, so the observer reads the mode of this
        // request.
        mBinding.refreshView.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mIsRefresh = false
                onLoadMore()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mIsRefresh = true
                onRefresh()
            }

        })
    }

    /**
     * Advances the page before requesting, for example from 2 to 3.
     */
    private fun onLoadMore() {
        mPage++
        getPageData()
    }

    private fun onRefresh() {
        mPage = 1
        getPageData()
    }

    private fun registerObserve() {
        // Both finish calls run so that whichever indicator is spinning stops. A failure on page 1
        // shows the error state. A failed load more moves mPage back, for example from 3 to 2, so
        // the next attempt asks for page 3 again.
        mViewModel.errorLiveData.observe(viewLifecycleOwner) {
            mBinding.refreshView.finishRefresh()
            mBinding.refreshView.finishLoadMore()
            if (mPage == 1) {
                showError(it)
            } else if (!mIsRefresh) {
                mPage--
            }
        }

        mViewModel.homeCategoryListLiveData.observe(viewLifecycleOwner) {
            // An empty or null page sets the no-more-data flag, and a non-empty page clears it.
            mBinding.refreshView.setNoMoreData(it.items.isNullOrEmpty())
            if (mIsRefresh) {
                if (it.items.isNullOrEmpty()) {
                    showEmpty()
                } else {
                    showContent()
                    // On refresh, the whole list is replaced with the new items.
                    mAdapter.setNewInstance(it.items)
                    mBinding.refreshView.finishRefresh()
                }
            } else {
                if (it.items.isNullOrEmpty()) {
                    mBinding.refreshView.setNoMoreData(true)
                } else {
                    // The !! holds because the empty case was handled in the branch above.
                    mAdapter.addData(it.items!!)
                }
                mBinding.refreshView.finishLoadMore()
            }
        }
    }

    /**
     * The binding is created here, and initView relies on mBinding already being set.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this,container)
        mBinding = MallFragmentTopicListBinding.inflate(layoutInflater, container, false)
        val view = mBinding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return view
    }

    /**
     * Goes straight to the private onRefresh, so the request starts from page 1 but mIsRefresh
     * keeps its previous value.
     */
    override fun onReloadData() {
        showLoading()
        onRefresh()
    }

    override fun onResume() {
        // The instrumentation begin and end calls wrap the superclass call so that their timing
        // covers this lifecycle step.
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

}
