package com.bradafen.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.bradafen.base.base.BaseActivity
import com.bradafen.common.router.RouterActivityStart
import com.bradafen.ui.title.OnTitleBarListener
import com.bradafen.user.adapter.BookGoodsListAdapter
import com.bradafen.user.databinding.UserActivityBookGoodsListBinding
import com.bradafen.user.viewmodel.BookGoodsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The goods the member has booked, a page at a time; "go buy" opens the goods' page. */
class BookGoodsListActivity : BaseActivity() {
    private lateinit var mBinding: UserActivityBookGoodsListBinding
    private val mViewModel: BookGoodsViewModel by viewModel()
    private val mAdapter = BookGoodsListAdapter()
    private var mPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = UserActivityBookGoodsListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mBinding.titleBar).init()
        mBinding.titleBar.setTitle("我的预约")
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) {
                finish()
            }
        })
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        mBinding.rvList.adapter = mAdapter
        mAdapter.setOnItemChildClickListener { _, _, position ->
            RouterActivityStart.startGoodsDetailActivity(mAdapter.data[position].goodsSpu.id)
        }
        mBinding.refreshLayout.setOnRefreshListener {
            mPage = 1
            loadData()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            mPage++
            loadData()
        }
        mViewModel.errorLiveData.observe(this) {
            if (mPage == 1) mBinding.refreshLayout.finishRefresh(false) else { mPage--; mBinding.refreshLayout.finishLoadMore(false) }
        }
        loadData()
    }

    private fun loadData() {
        val page = mPage
        mViewModel.getBookGoodsList(page).observe(this) {
            val items = it.items.orEmpty()
            if (page == 1) {
                mBinding.refreshLayout.finishRefresh()
                mAdapter.setNewInstance(items.toMutableList())
            } else {
                mBinding.refreshLayout.finishLoadMore()
                mAdapter.addData(items)
            }
            mBinding.refreshLayout.setNoMoreData(items.isEmpty())
        }
    }

    companion object {
        fun startBookGoodsListActivity(context: Context) {
            context.startActivity(Intent(context, BookGoodsListActivity::class.java))
        }
    }
}
