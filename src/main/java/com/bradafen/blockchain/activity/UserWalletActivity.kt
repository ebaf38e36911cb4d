/*
 * Shows a wallet screen as one vertical list: a header view, a section of coin entries and a
 * section of transaction records, joined by a ConcatAdapter. onCreate inflates the header binding
 * before initView and initListener because both read it. Header entries and coin rows each open
 * another screen, and the title bar listener finishes this activity.
 */
package com.bradafen.blockchain.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.bradafen.base.base.BaseViewModel
import com.bradafen.base.base.BaseVmActivity
import com.bradafen.base.extension.click
import com.bradafen.blockchain.adapter.HeaderAdapter
import com.bradafen.blockchain.adapter.UserWalletAdapter
import com.bradafen.blockchain.adapter.WalletTransRecordAdapter
import com.bradafen.blockchain.bean.BlockChainCoinBean
import com.bradafen.blockchain.databinding.BlockActivityUserWalletBinding
import com.bradafen.blockchain.databinding.BlockLayoutUserWalletHeaderBinding

/**
 * 个人钱包页面
 */
class UserWalletActivity :
    BaseVmActivity<BlockActivityUserWalletBinding, BaseViewModel>() {
    /**
     * Not part of the activity layout itself; it reaches the screen only as the first section,
     * through mHeaderAdapter.
     */
    private lateinit var headerBinding: BlockLayoutUserWalletHeaderBinding
    private lateinit var mAdapter: ConcatAdapter
    private lateinit var mHeaderAdapter: HeaderAdapter
    private lateinit var mUserWalletAdapter: UserWalletAdapter
    private lateinit var mWalletTransRecordAdapter: WalletTransRecordAdapter

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, UserWalletActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView and initListener, since both touch the lateinit headerBinding
        // and would throw if it were still unset.
        headerBinding = BlockLayoutUserWalletHeaderBinding.inflate(layoutInflater)
        initView()
        initListener()
        initData()
    }

    private fun initData() {

    }

    private fun initView() {
        ImmersionBar.with(this)
            .titleBar(mBinding.titleBar)
            .statusBarDarkFont(true)
            .init()

        mBinding.titleBar.setOnTitleBarListener { finish() }

        val manager = LinearLayoutManager(this)
        mBinding.walletRecyclerview.layoutManager = manager
        mHeaderAdapter = HeaderAdapter(headerBinding.root)

        mUserWalletAdapter = UserWalletAdapter()
        // Every coin row opens the same screen; the position argument is not used.
        mUserWalletAdapter.setOnItemClickListener { adapter, view, position ->
            WalletSaveTestActivity.start(this)
        }
        // Both the coin section and the record section get this same four-item list.
        val list = arrayListOf(
            BlockChainCoinBean("a"),
            BlockChainCoinBean("a"),
            BlockChainCoinBean("a"),
            BlockChainCoinBean("a")
        )
        mUserWalletAdapter.setNewInstance(list)

        mWalletTransRecordAdapter = WalletTransRecordAdapter()
        mWalletTransRecordAdapter.setNewInstance(list)

        // Argument order sets the display order: header, then coins, then records.
        mAdapter = ConcatAdapter(mHeaderAdapter, mUserWalletAdapter, mWalletTransRecordAdapter)
        mBinding.walletRecyclerview.adapter = mAdapter
    }

    private fun initListener() {
        // Each header entry launches a different activity, with this one as the starting context.
        headerBinding.llWalletManager.click { WalletManagerActivity.start(this) }
        headerBinding.llBlockRecharge.click { WalletRechargeActivity.start(this) }
        headerBinding.llWithdraw.click { WalletCreateActivity.start(this) }
        headerBinding.llTrans.click { WalletBillActivity.start(this) }
        headerBinding.llNft.click { WalletEditActivity.start(this) }
    }

}
