package com.bradafen.mall.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.bradafen.common.model.GoodsBean
import com.bradafen.common.model.PageBean
import com.bradafen.mall.model.SearchModel
import com.bradafen.mall.model.request.SearchRequest
import com.bradafen.mall.viewmodel.MerchantViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Search inside one shop (the "merchantId" extra): the shop's own history, its goods and filters.
 */
@Route(path = "/goods/shopSearch")
class ShopSearchActivity : SearchActivity() {

    companion object {
        const val KEY_MERCHANT_ID = "merchantId"

        fun start(context: Context, merchantId: Long) {
            context.startActivity(Intent(context, ShopSearchActivity::class.java).putExtra(KEY_MERCHANT_ID, merchantId))
        }
    }

    private val mMerchantViewModel: MerchantViewModel by viewModel()

    private val merchantId: Long get() = intent.getLongExtra(KEY_MERCHANT_ID, 0L)

    override fun loadWords() {
        mBinding.tvSearchValue.hint = mDefaultWord.takeUnless { it.isNullOrEmpty() } ?: "搜索店铺内商品"
        mBinding.rlHotContent.visibility = View.GONE
        mMerchantViewModel.queryLocalHistory(merchantId).observe(this) { showWords(mBinding.flContainer, it.orEmpty()) }
    }

    override fun saveWord(word: String) = mMerchantViewModel.saveHistory(merchantId, word)

    override fun clearWords() = mMerchantViewModel.clearHistory(merchantId)

    override fun runQuery(request: SearchRequest, page: Int) =
        mMerchantViewModel.searchMerchantGoods(request.copy(merId = merchantId), page)

    override fun results(): LiveData<PageBean<GoodsBean>> = mMerchantViewModel.goodsSearchLiveData

    override fun errors(): LiveData<Throwable> = mMerchantViewModel.errorLiveData

    override fun filterOptions(request: SearchRequest): LiveData<SearchModel> =
        mMerchantViewModel.searchFilter(request.copy(merId = merchantId))
}
