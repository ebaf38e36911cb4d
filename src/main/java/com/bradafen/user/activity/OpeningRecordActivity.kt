/*
 * Shows a paged list of pay records fetched through UserViewModel.selectMemberPayRecord, with
 * pull-to-refresh and load-more driven by a SmartRefreshLayout. The mutable page counter is the
 * shared state: refresh and reload reset it to 1, load-more increments it, and the success and
 * error observers read it to choose between replacing the list, appending to it, or rolling back.
 * onCreate binds the layout before setting up the adapter, loading data and wiring listeners.
 * Lifecycle, touch and key callbacks are also reported to the NBS instrumentation.
 */
package com.bradafen.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.base.base.BaseActivity
import com.bradafen.user.adapter.OpeningRecordAdapter
import com.bradafen.user.databinding.UserActivityOpeningRecordListBinding
import com.bradafen.user.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 开通记录
 */
@NBSInstrumented
class OpeningRecordActivity : BaseActivity() {
    private lateinit var mBinding: UserActivityOpeningRecordListBinding
    private val userViewModel: UserViewModel by viewModel()

    private lateinit var mAdapter: OpeningRecordAdapter
    /**
     * Current 1-based page. The refresh, reload and load-more paths set it before initData runs,
     * and both observers read it afterwards.
     */
    private var page = 1

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, OpeningRecordActivity::class.java)
            context.startActivity(intent)
        }
    }

    private fun initData() {
        // Requests the page held at call time and observes the LiveData that comes back. A null or
        // empty items list marks the footer as having no more data; for example, if page 3 comes
        // back empty, further load-more stops.
        userViewModel.selectMemberPayRecord(page).observe(this) { bean ->
            mBinding.orderSmartrefreshlayout.setNoMoreData(bean.items.isNullOrEmpty())
            // Page 1 replaces the whole list, or switches to the empty state if there are no
            // items; later pages append to what is already shown.
            if (page == 1) {
                mBinding.orderSmartrefreshlayout.finishRefresh()
                if (bean.items.isNullOrEmpty()) {
                    showEmpty()
                } else {
                    showContent()
                    mAdapter.setNewInstance(bean.items)
                }
            } else {
                bean.items?.let { mAdapter.addData(it) }
                mBinding.orderSmartrefreshlayout.finishLoadMore()
            }
        }
    }

    private fun initListener() {
        mBinding.titleBar.setOnTitleBarListener {
            finish()
        }

        // An error on page 1 shows the error state. On later pages the counter is stepped back
        // instead, so a failed page 2 leaves page at 1 and the next load-more asks for page 2
        // again.
        userViewModel.errorLiveData.observe(
            this
        ) { throwable ->
            if (page == 1) {
                showError(throwable)
            } else {
                page--
                mBinding.orderSmartrefreshlayout.finishLoadMore(false)
            }
        }

        mBinding.orderSmartrefreshlayout.setOnRefreshListener { refreshLayout ->
            page = 1
            initData()
        }

        mBinding.orderSmartrefreshlayout.setOnLoadMoreListener {
            page++
            initData()
        }
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this)

        mAdapter = OpeningRecordAdapter()
        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.recyclerView.adapter = mAdapter
    }

    fun initView() {
        // The refresh layout is handed to setLoadSir before showLoading, so the loading state has
        // a view to cover.
        setLoadSir(mBinding.orderSmartrefreshlayout)
        showLoading()
        initRecyclerView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this@OpeningRecordActivity)
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)

        mBinding = UserActivityOpeningRecordListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.titleBar(mBinding.viewStatusBar).init()

        // initView must run before initData, because the data observer writes into mAdapter, which
        // initRecyclerView creates.
        initView()
        initData()
        initListener()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * A reload starts over from page 1 and shows the loading state first.
     */
    override fun onReloadData() {
        super.onReloadData()
        showLoading()
        page = 1
        initData()
    }

    /**
     * Each touch and key event is reported to the NBS instrumentation before the normal dispatch
     * handles it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Lifecycle callbacks are wrapped in NBS begin and end calls placed around the super call.
     */
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
