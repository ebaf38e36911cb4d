/*
 * Shows one type of points record in a pull-to-refresh list that loads further pages on demand.
 * The type comes from the fragment arguments. initView wires the list, adapter and refresh
 * callbacks, lazyLoadData fetches the first page, and every fetch goes through getPageData. mPage
 * and mIsRefresh are shared by the refresh callbacks, the data observer and the error observer,
 * and tell each result whether to replace or append.
 */
package com.bradafen.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.bradafen.base.base.LazyFragment
import com.bradafen.user.adapter.IntegralDetailAdapter
import com.bradafen.user.databinding.UserFragmentIntegralDetailBinding
import com.bradafen.user.viewmodel.IntegralViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class IntegralDetailFragment : LazyFragment() {

    companion object {
        const val KEY_TYPE = "type"

        /**
         * These values travel under KEY_TYPE and are forwarded as-is to getIntegralDetail.
         */
        const val TYPE_ALL = 0
        const val TYPE_GET = 1
        const val TYPE_EXPEND = 2
    }

    override fun getPageName(): String {
        return "积分列表$mType"
    }

    private var _binding: UserFragmentIntegralDetailBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView. Outside that window _binding is null and
     * access throws.
     */
    private val mBinding get() = _binding!!

    private val mViewModel  by viewModel<IntegralViewModel>()

    private lateinit var mAdapter: IntegralDetailAdapter

    private var mType : Int? = null

    private var mPage : Int = 1
    /**
     * True while the pending request is a refresh and false for load-more. The observers read it
     * to decide how to handle the result.
     */
    private var mIsRefresh : Boolean = true

    override fun initView() {
        setLoadSir(mBinding.refreshLayout)
        mBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = IntegralDetailAdapter()
        mBinding.rvList.adapter = mAdapter
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mIsRefresh = true
                mPage = 1
                getPageData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mIsRefresh = false
                mPage ++
                getPageData()
            }
        })
        mViewModel.errorLiveData.observe(viewLifecycleOwner) {
            // A failed load-more rolls the page back so the next attempt asks for the same page
            // again. Failing on page 3 leaves mPage at 2, and the next load-more requests 3.
            if (!mIsRefresh && mPage > 1) {
                mPage--
                mBinding.refreshLayout.finishLoadMore(false)
            }
        }
    }

    override fun lazyLoadData() {
        getPageData()
    }

    private fun getPageData() {
        // Nothing is requested while mType is null, which happens when the fragment was created
        // without arguments.
        mType?.let { type->
            val flag = mViewModel.getIntegralDetail(type,mPage)
            flag.observe( viewLifecycleOwner, Observer { data ->
                mBinding.refreshLayout.setNoMoreData(data?.items.isNullOrEmpty())
                if(mIsRefresh){
                    // On refresh, an empty first page shows the empty state instead of the list;
                    // otherwise the list contents are replaced.
                    if(data?.items.isNullOrEmpty()){
                        showEmpty()
                    }else{
                        showContent()
                        mAdapter.setNewInstance(data?.items)
                    }
                    mBinding.refreshLayout.finishRefresh()
                }else{
                    // Load-more appends the page. A null result appends nothing but still ends the
                    // loading state.
                    data?.items?.let { list->
                        mAdapter.addData(list)
                    }
                    mBinding.refreshLayout.finishLoadMore()
                }
            })
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = UserFragmentIntegralDetailBinding.inflate(layoutInflater, container, false)
        // getInt falls back to 0, which is TYPE_ALL, when arguments exist but lack the key.
        mType = arguments?.getInt(KEY_TYPE)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no reference to the destroyed view hierarchy until the
        // next onCreateView.
        _binding = null
    }
}
