package com.bradafen.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.bradafen.base.base.BaseActivity
import com.bradafen.common.router.RouterActivityStart
import com.bradafen.ui.title.OnTitleBarListener
import com.bradafen.user.adapter.RefundListAdapter
import com.bradafen.user.databinding.UserActivityRefundListBinding
import com.bradafen.user.viewmodel.OrderViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 售后/退款: the member's after-sales records, a page at a time; pull down reloads page 1, pulling
 * up loads the next page while the server reports more; a row's 查看详情 opens that refund's detail.
 */
@Route(path = "/user/refund_list")
class RefundListActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RefundListActivity::class.java))
        }
    }

    private lateinit var mBinding: UserActivityRefundListBinding

    private val mViewModel by viewModel<OrderViewModel>()

    private val mAdapter = RefundListAdapter()

    private var mPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = UserActivityRefundListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mBinding.titleBar).init()
        mBinding.titleBar.setTitle("售后/退款")
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View) {
                finish()
            }
        })
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        mBinding.rvList.adapter = mAdapter
        mAdapter.setOnItemChildClickListener { _, _, position ->
            mAdapter.data[position].refundSn?.let { RouterActivityStart.startRefundDetail(it) }
        }
        mBinding.refreshLayout.setOnRefreshListener {
            mPage = 1
            loadData()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            mPage++
            loadData()
        }
        setLoadSir(mBinding.refreshLayout)
        loadData()
    }

    override fun onReloadData() {
        super.onReloadData()
        mPage = 1
        loadData()
    }

    private fun loadData() {
        mViewModel.refundList(mPage).observe(this) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            val items = it.items.orEmpty()
            if (mPage == 1) {
                if (items.isEmpty()) showEmpty() else showContent()
                mAdapter.setNewInstance(items.toMutableList())
            } else {
                mAdapter.addData(items)
            }
            mBinding.refreshLayout.setNoMoreData(it.isMore != 1)
        }
    }
}
