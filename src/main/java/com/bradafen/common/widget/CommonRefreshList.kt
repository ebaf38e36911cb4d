/*
 * A refreshable list view that stacks a RecyclerView inside a SmartRefreshLayout and switches
 * between loading, empty, error and content states. Callers chain the setters to configure it,
 * call init() once to apply that setup, and then pass each page of results to setDataList.
 * Pull-to-refresh and load-more gestures call back into the caller's functions. When LoadSir is
 * enabled, the status screens come from a LoadService registered over the refresh layout.
 * Otherwise they are shown as the adapter's empty view.
 */
package com.bradafen.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.bradafen.base.loadsir.EmptyCallback
import com.bradafen.base.loadsir.ErrorCallback
import com.bradafen.base.loadsir.LoadingCallback
import com.bradafen.common.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * The layout is inflated into this LinearLayout. Views are looked up once, so the inflated layout
 * must contain rv_list and refresh_view.
 */
class CommonRefreshList<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val mRvList: RecyclerView
    private val mRefreshLayout: SmartRefreshLayout

    /**
     * 下拉刷新事件
     */
    private var mRefreshFunction: (() -> Unit)? = null

    /**
     * 上啦加载事件
     */
    private var mLoadMoreFunction: (() -> Unit)? = null

    /**
     * This field stays null until setAdapter is called. init() and getAdapter() fail without it.
     */
    private var mAdapter: BaseQuickAdapter<T, BaseViewHolder>? = null
    private var mItemDecoration: RecyclerView.ItemDecoration? = null
    private var mLayoutManager: RecyclerView.LayoutManager? = null

    /**
     * The service is created at most once, by setLoadSir. While it exists, it takes precedence
     * over the custom views and layout ids below.
     */
    private var mLoadService: LoadService<*>? = null
    /**
     * This becomes true the first time showContent runs, and nothing in this class resets it.
     * After that, showError stops replacing the list with an error screen.
     */
    private var isShowContent = false
    private var mLoadingView: View? = null
    private var mEmptyView: View? = null
    private var mErrorView: View? = null

    /**
     * These layout ids are used only when LoadSir is disabled and no matching custom View was
     * supplied.
     */
    private var mLoadingLayoutId = R.layout.base_layout_loading

    private var mEmptyLayoutId = R.layout.base_layout_empty

    private var mErrorLayoutId = R.layout.base_layout_error

    /**
     * 是否启用加载更多
     */
    private var mEnableLoadMore = false

    /**
     * 是否启动LoadSir，默认为true
     */
    private var mIsEnableLoadSir = true

    init {
        LayoutInflater.from(context).inflate(R.layout.common_refresh_list_layout, this)
        mRvList = findViewById(R.id.rv_list)
        mRefreshLayout = findViewById(R.id.refresh_view)
        //是否启用刷新
        mRefreshLayout.setEnableRefresh(true)
        mRefreshLayout.setEnableLoadMore(true)
        initListener()
    }


    /**
     * Both gestures delegate to the stored functions. If a function has not been set, the gesture
     * does nothing.
     */
    private fun initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mRefreshFunction?.invoke()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mLoadMoreFunction?.invoke()
            }
        })
    }

    fun getAdapter(): BaseQuickAdapter<T, BaseViewHolder> {
        return mAdapter!!
    }

    fun getRecyclerView(): RecyclerView {
        return mRvList
    }

    fun getRefreshLayout(): SmartRefreshLayout {
        return mRefreshLayout
    }

    /**
     * Configuration setters must be called before this method, because it reads their fields. It
     * throws if no adapter was set, and defaults to a vertical LinearLayoutManager.
     */
    fun init() {
        if (mAdapter == null) {
            throw NullPointerException("You must set adapter ")
        }
        if (mLayoutManager == null) {
            mLayoutManager = LinearLayoutManager(context)
        }
        mRvList.layoutManager = mLayoutManager
        if (mItemDecoration != null) {
            // The decoration is added only when the list has none, so a second call to init() does
            // not stack duplicates.
            if (mRvList.itemDecorationCount == 0) {
                mRvList.addItemDecoration(mItemDecoration!!)
            }
        }
        mRvList.adapter = mAdapter
        if (mIsEnableLoadSir) {
            setLoadSir(mRefreshLayout)
        }
        // Load more stays off until the first non-empty refresh re-enables it in setDataList, even
        // if setEnableLoadMore(true) was called earlier.
        mRefreshLayout.setEnableLoadMore(false)
        showLoading()
    }

    fun setAdapter(adapter: BaseQuickAdapter<T, BaseViewHolder>): CommonRefreshList<T> {
        this.mAdapter = adapter
        return this
    }

    /**
     * 给列表设置数据
     *
     * @param dataList  要设置的数据
     * @param isRefresh 是否为刷新操作，true代表为刷新操作，false代表为加载更多操作
     */
    fun setDataList(dataList: MutableList<T>?, isRefresh: Boolean = true) {
        //不论是否为刷新操作，都要判断数据是否为空，设置是否会再加载更多数据
        mRefreshLayout.setNoMoreData(dataList == null || dataList.isEmpty())
        // For example, a refresh with 20 items sets noMoreData to false and replaces the adapter
        // data. A load-more call with an empty list sets noMoreData to true and appends nothing.
        if (isRefresh) {
            mRefreshLayout.finishRefresh()
            if (dataList.isNullOrEmpty()) {
                showEmpty()
            } else {
                showContent()
                mAdapter?.setNewInstance(dataList)
                // Repeats setEnableLoadMore(true), undoing init's setEnableLoadMore(false), but only
                // when load more was enabled.
                if (mEnableLoadMore) {
                    mRefreshLayout.setEnableLoadMore(true)
                }
            }
        } else {
            // On a failed or empty page the list is left as it is. Only a non-null list is
            // appended.
            mRefreshLayout.finishLoadMore()
            if (dataList != null) {
                mAdapter?.addData(dataList)
            }
        }
    }

    fun setEmptyLayoutId(emptyLayoutId: Int): CommonRefreshList<T> {
        this.mEmptyLayoutId = emptyLayoutId
        return this
    }

    fun setEmptyView(emptyView: View): CommonRefreshList<T> {
        this.mEmptyView = emptyView
        return this
    }

    /**
     * The flag is stored so that setDataList can restore it after init() turns load more off.
     */
    fun setEnableLoadMore(isEnable: Boolean): CommonRefreshList<T> {
        mEnableLoadMore = isEnable
        mRefreshLayout.setEnableLoadMore(isEnable)
        return this
    }

    /**
     * This only has an effect before init(). After that, the LoadService has already been
     * registered.
     */
    fun setEnableLoadSir(isEnable: Boolean): CommonRefreshList<T> {
        this.mIsEnableLoadSir = isEnable
        return this
    }

    fun setEnableRefresh(isEnable: Boolean): CommonRefreshList<T> {
        //是否启用刷新
        mRefreshLayout.setEnableRefresh(isEnable)
        return this
    }

    fun setErrorLayoutId(errorLayoutId: Int): CommonRefreshList<T> {
        this.mErrorLayoutId = errorLayoutId
        return this
    }

    fun setErrorView(errorView: View): CommonRefreshList<T> {
        mErrorView = errorView;
        return this
    }

    fun setItemDecoration(itemDecoration: RecyclerView.ItemDecoration): CommonRefreshList<T> {
        this.mItemDecoration = itemDecoration
        return this
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager): CommonRefreshList<T> {
        this.mLayoutManager = layoutManager
        return this
    }

    fun setLoadMoreFunction(loadMoreFunction: () -> Unit): CommonRefreshList<T> {
        this.mLoadMoreFunction = loadMoreFunction
        return this
    }

    /**
     * A retry on a LoadSir status screen reruns the refresh function. The null check keeps the
     * view from being registered twice.
     */
    fun setLoadSir(view: View) {
        if (mLoadService == null) {
            mLoadService = LoadSir.getDefault().register(view) {
                mRefreshFunction?.invoke()
            }
        }
    }

    fun setLoadingLayoutId(loadingLayoutId: Int): CommonRefreshList<T> {
        this.mLoadingLayoutId = loadingLayoutId
        return this
    }

    fun setLoadingView(loadingView: View): CommonRefreshList<T> {
        mLoadingView = loadingView;
        return this
    }

    fun setRefreshFunction(refreshFunction: () -> Unit): CommonRefreshList<T> {
        this.mRefreshFunction = refreshFunction
        return this
    }

    fun showContent() {
        isShowContent = true
        mLoadService?.showSuccess()
    }

    /**
     * Without LoadSir, the current data is cleared before the empty view is set. That way, stale
     * rows do not hide it.
     */
    fun showEmpty() {
        when {
            mLoadService != null -> {
                mLoadService?.showCallback(EmptyCallback::class.java)
            }
            mEmptyView != null -> {
                mAdapter?.data?.clear()
                mAdapter?.notifyDataSetChanged()
                if (mAdapter != null && mEmptyView != null) {
                    mAdapter?.setEmptyView(mEmptyView!!)
                }
            }
            else -> {
                mAdapter?.data?.clear()
                mAdapter?.notifyDataSetChanged()
                mAdapter?.setEmptyView(mEmptyLayoutId)
            }
        }
    }

    /**
     * Any refresh or load-more animation is stopped first, so the header or footer does not keep
     * spinning after a failure.
     */
    fun showError() {
        if (mRefreshLayout.isRefreshing) {
            mRefreshLayout.finishRefresh()
        }
        if (mRefreshLayout.isLoading) {
            mRefreshLayout.finishLoadMore()
        }
        // Once content has been shown, an error leaves the existing rows visible and shows no
        // error screen.
        if (!isShowContent) {
            if (mLoadService != null) {
                mLoadService!!.showCallback(ErrorCallback::class.java)
            } else if (mErrorView != null) {
                mAdapter?.setEmptyView(mErrorView!!)
            } else {
                mAdapter?.setEmptyView(mErrorLayoutId)
            }
        }
    }

    /**
     * The same precedence as the other states applies: the LoadSir callback first, then a custom
     * View, then the layout id.
     */
    fun showLoading() {
        if (mLoadService != null) {
            mLoadService!!.showCallback(LoadingCallback::class.java)
        } else if (mLoadingView != null) {
            mAdapter?.setEmptyView(mLoadingView!!)
        } else {
            mAdapter?.setEmptyView(mLoadingLayoutId)
        }
    }

}
