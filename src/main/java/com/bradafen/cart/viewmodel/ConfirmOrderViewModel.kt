package com.bradafen.cart.viewmodel

import androidx.lifecycle.LiveData
import com.bradafen.cart.repo.CartRepository
import com.bradafen.common.extension.requestAsLiveData
import com.bradafen.common.model.AddressBean
import com.bradafen.common.model.CreateOrderModel
import com.bradafen.common.model.PreOrderReqBean
import com.bradafen.common.model.PreOrderResBean
import com.bradafen.common.model.SingleCardBean
import com.bradafen.common.model.requestbean.OrderCreateModelReq
import com.bradafen.common.viewmodel.CommonViewModel

/**
 * Order confirmation: the first preview turns a failure into the page's error state; re-pricing,
 * the integral set-up and order creation show the loading dialog.
 */
class ConfirmOrderViewModel(private val repository: CartRepository) : CommonViewModel() {

    fun getDefaultAddress(): LiveData<AddressBean> = requestAsLiveData({
        repository.getDefaultAddress()
    }, pageError = true)

    fun orderPreview(request: PreOrderReqBean): LiveData<PreOrderResBean> = requestAsLiveData({
        repository.orderPreview(request)
    }, pageError = true)

    fun orderRealTimeCalPrice(request: PreOrderReqBean?): LiveData<PreOrderResBean> = requestAsLiveData({
        repository.orderRealTimeCalPrice(request)
    }, showLoading = true)

    fun orderIntegralPaySet(deductIntegral: Double): LiveData<String> = requestAsLiveData({
        repository.orderIntegralPaySet(deductIntegral)
    }, showLoading = true)

    fun orderCreate(request: OrderCreateModelReq): LiveData<CreateOrderModel> = requestAsLiveData({
        repository.orderCreate(request)
    }, showLoading = true)

    fun getSingleCardList(): LiveData<List<SingleCardBean>> = requestAsLiveData({
        repository.singleCardList()
    })

    fun getSingleCardPaySmsCode(): LiveData<String> = requestAsLiveData({
        repository.getSingleCardPaySmsCode()
    })

    fun orderRealNameAuth(realName: String, idCard: String): LiveData<Long> = requestAsLiveData({
        repository.orderRealNameAuth(realName, idCard)
    }, showLoading = true)
}
