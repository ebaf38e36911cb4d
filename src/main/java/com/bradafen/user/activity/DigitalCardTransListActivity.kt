package com.bradafen.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.bradafen.base.base.BaseActivity
import com.bradafen.user.R
import com.bradafen.user.adapter.DigitalCardTransAdapter
import com.bradafen.user.databinding.UserActivityDigitalCardTransListBinding
import com.bradafen.user.viewmodel.SingleCardViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 单用途卡交易记录: the card's transactions, ten a page; pulling down reloads the first page and
 * pulling up loads the next until a short page comes back.
 */
class DigitalCardTransListActivity : BaseActivity() {
    private lateinit var mBinding: UserActivityDigitalCardTransListBinding
    private val mViewModel by viewModel<SingleCardViewModel>()
    private val mAdapter = DigitalCardTransAdapter()
    private var mCardNo = ""
    private var mPage = 1

    companion object {
        private const val KEY_CARD_NO = "cardNo"
        private const val PAGE_SIZE = 10

        fun start(context: Context, cardNo: String) {
            context.startActivity(Intent(context, DigitalCardTransListActivity::class.java).putExtra(KEY_CARD_NO, cardNo))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = UserActivityDigitalCardTransListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.white).init()
        mCardNo = intent.getStringExtra(KEY_CARD_NO).orEmpty()
        mBinding.titleBar.setTitle("交易记录")
        mBinding.titleBar.setOnTitleBarListener { finish() }
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        mBinding.rvList.adapter = mAdapter
        mBinding.refreshLayout.setOnRefreshListener { mPage = 1; loadPage() }
        mBinding.refreshLayout.setOnLoadMoreListener { mPage++; loadPage() }
        setLoadSir(mBinding.refreshLayout)
        mViewModel.errorLiveData.observe(this) { if (mPage == 1) showError(it) else { mPage--; mBinding.refreshLayout.finishLoadMore(false) } }
        showLoading()
        loadPage()
    }

    override fun onReloadData() {
        showLoading()
        mPage = 1
        loadPage()
    }

    private fun loadPage() {
        val page = mPage
        mViewModel.getDigitalCardTrans(page, mCardNo).observe(this) { bean ->
            val items = bean.items.orEmpty()
            if (page == 1) {
                mBinding.refreshLayout.finishRefresh()
                mAdapter.setNewInstance(items.toMutableList())
                if (items.isEmpty()) showEmpty() else showContent()
            } else {
                mAdapter.addData(items)
                mBinding.refreshLayout.finishLoadMore()
            }
            mBinding.refreshLayout.setNoMoreData(items.size < PAGE_SIZE)
        }
    }
}
