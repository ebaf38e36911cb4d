package com.bradafen.user.activity

import android.os.Bundle
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.extension.click
import com.bradafen.common.router.RouterActivityStart
import com.bradafen.user.adapter.CreditCardFragmentAdapter
import com.bradafen.user.databinding.UserActivityFuCreditCardBinding
import com.bradafen.user.fragment.FuCreditCardFragment
import com.bradafen.user.model.CreditCardBean
import com.bradafen.user.viewmodel.CreditCardViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 信用卡办理: one page per bank with its cards and their rights; apply opens the bank's application
 * page for the card on show.
 */
@Route(path = "/user/credit_card")
class FuCreditCardActivity : BaseActivity() {
    private lateinit var mBinding: UserActivityFuCreditCardBinding
    private val mViewModel: CreditCardViewModel by viewModel()
    private val mFragments = mutableListOf<FuCreditCardFragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = UserActivityFuCreditCardBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mBinding.titleBar).init()
        mBinding.titleBar.setOnTitleBarListener { finish() }
        setLoadSir(mBinding.viewpager)
        mViewModel.errorLiveData.observe(this) { showError(it) }
        mBinding.tvApplyNow.click { applyCard() }
        onReloadData()
    }

    override fun onReloadData() {
        showLoading()
        mViewModel.productGroupByBank().observe(this) { showBanks(it) }
    }

    private fun showBanks(banks: List<CreditCardBean>) {
        val withCards = banks.filter { !it.creditCardProductList.isNullOrEmpty() }
        if (withCards.isEmpty()) {
            showEmpty()
            return
        }
        showContent()
        mFragments.clear()
        withCards.mapTo(mFragments) { bank ->
            FuCreditCardFragment().apply { arguments = Bundle().apply { putSerializable("creditCardBean", bank) } }
        }
        val adapter = CreditCardFragmentAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        adapter.setData(mFragments)
        mBinding.viewpager.adapter = adapter
        mBinding.tablayout.setViewPager(mBinding.viewpager, withCards.map { it.bankName }.toTypedArray())
    }

    private fun applyCard() {
        val card = mFragments.getOrNull(mBinding.viewpager.currentItem)?.currentSelectCard ?: return
        mViewModel.getCardApplyUrl(card.bankTypeCode, card.creditLevelCode).observe(this) {
            RouterActivityStart.startWebActivity(it.applyUrl, card.creditProductName)
        }
    }
}
