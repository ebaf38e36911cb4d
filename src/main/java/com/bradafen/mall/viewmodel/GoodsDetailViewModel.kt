/*
 * Backs the goods detail and listing screens with LiveData. Each method hands one MallRepository
 * call to requestAsLiveData, and the methods differ only in the flags they pass. The SPU detail
 * and the category goods list pass pageError = true, and the SKU lookup and delivery fee pass a
 * showLoading value. The remaining methods use requestAsLiveData's defaults. Nothing is cached
 * here; each method returns whatever LiveData requestAsLiveData builds for that call.
 */
package com.bradafen.mall.viewmodel

import androidx.lifecycle.LiveData
import com.bradafen.common.extension.requestAsLiveData
import com.bradafen.common.model.AddressBean
import com.bradafen.common.model.GoodsBean
import com.bradafen.common.model.GoodsDetailBean
import com.bradafen.common.model.GoodsSkuSpecInfo
import com.bradafen.common.model.MerchantBean
import com.bradafen.common.model.PageBean
import com.bradafen.common.viewmodel.CommonViewModel
import com.bradafen.mall.model.DeliveryFeeBean
import com.bradafen.mall.model.SearchModel
import com.bradafen.mall.model.request.GoodsDeliveryFeeRequest
import com.bradafen.mall.model.request.GoodsSkuRequest
import com.bradafen.mall.model.request.SearchRequest
import com.bradafen.mall.repo.MallRepository

class GoodsDetailViewModel(private val repository: MallRepository) : CommonViewModel() {

    /**
     * A failure is posted to errorLiveData, for the page's error state.
     */
    fun getSpuDetail(spuId: Long): LiveData<GoodsDetailBean> {
        return requestAsLiveData({ repository.getSpuDetail(spuId) }, pageError = true)
    }

    /**
     * isShowLoading defaults to true and is forwarded as showLoading, so callers can pass false to
     * request the SKU without it.
     */
    fun getQueryGoodsSkuBySpuIdAndSpec(
        goodsSkuRequest: GoodsSkuRequest,
        isShowLoading: Boolean = true
    ): LiveData<GoodsSkuSpecInfo> {
        return requestAsLiveData({ repository.getQueryGoodsSkuBySpuIdAndSpec(goodsSkuRequest) }, showLoading = isShowLoading)
    }

    fun getSpuMerchant(spuId: Long): LiveData<MerchantBean> {
        return requestAsLiveData({ repository.getSpuMerchant(spuId) })
    }

    /**
     * Unlike the SKU lookup, showLoading is fixed to true here and cannot be turned off by the
     * caller.
     */
    fun getGoodsDeliveryFee(request: GoodsDeliveryFeeRequest): LiveData<DeliveryFeeBean> {
        return requestAsLiveData({ repository.getGoodsDeliveryFee(request) }, showLoading = true)
    }

    fun getCartCount(): LiveData<Int> = requestAsLiveData({ repository.getCartCount() })

    fun getAddressList(): LiveData<List<AddressBean>> = requestAsLiveData({ repository.getAddressList() })

    /**
     * page goes to the repository alongside the search request, and pageError = true is set as for
     * the SPU detail.
     */
    fun getGoodsListByCategory(requestBean: SearchRequest, page: Int)
    : LiveData<PageBean<GoodsBean>> =
        requestAsLiveData({ repository.getGoodsListByCategory(requestBean, page) }, pageError = true)

    /**
     * addressId may be null and addFrom defaults to null; both are forwarded unchanged to
     * repository.addCart.
     */
    fun addCart(num: Int, skuId: Long, addressId: Long?, addFrom: String? = null)
    : LiveData<String> =
        requestAsLiveData({ repository.addCart(num, skuId, addressId, addFrom) })

    fun searchFilter(req: SearchRequest): LiveData<SearchModel> =
        requestAsLiveData({ repository.searchFilter(req) })
}
