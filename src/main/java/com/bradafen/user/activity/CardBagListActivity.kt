package com.bradafen.user.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.bradafen.base.base.BaseActivity
import com.bradafen.user.R
import com.bradafen.user.adapter.CardBagListAdapter
import com.bradafen.user.databinding.UserActivityMyCardbagBinding
import com.bradafen.user.model.CardBagListReqBean
import com.bradafen.user.viewmodel.OrderViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 卡包: the member's vouchers in one list (the request's default type); pulling down reloads it and
 * a row opens the voucher's detail.
 */
@Route(path = "/user/macdlan_list")
class CardBagListActivity : BaseActivity() {
    private lateinit var mBinding: UserActivityMyCardbagBinding
    private val mViewModel by viewModel<OrderViewModel>()
    private val mAdapter = CardBagListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = UserActivityMyCardbagBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.white).init()
        mBinding.titleBar.setTitle("卡包")
        mBinding.titleBar.setOnTitleBarListener { finish() }
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        mBinding.rvList.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            CardBagDetailActivity.startCardBagDetailActivity(this, mAdapter.data[position])
        }
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener { loadData() }
        setLoadSir(mBinding.refreshLayout)
        showLoading()
        loadData()
    }

    override fun onReloadData() {
        showLoading()
        loadData()
    }

    private fun loadData() {
        mViewModel.getCardVoucher(CardBagListReqBean().type).observe(this) {
            mBinding.refreshLayout.finishRefresh()
            mAdapter.setNewInstance(it.toMutableList())
            if (it.isEmpty()) showEmpty() else showContent()
        }
    }
}
