package com.bradafen.cart.viewmodel

import androidx.lifecycle.LiveData
import com.bradafen.cart.model.CartCheckedBeanReq
import com.bradafen.cart.model.CartHomeBean
import com.bradafen.cart.model.request.CartUpdateRequest
import com.bradafen.cart.repo.CartRepository
import com.bradafen.common.extension.requestAsLiveData
import com.bradafen.common.model.AddressBean
import com.bradafen.common.viewmodel.CommonViewModel

/**
 * The cart tab: loading the cart and the address it is priced for turns a failure into the page's
 * error state; changing the cart (quantity, selection, deletion) shows the loading dialog and
 * answers with the cart's new amounts.
 */
class CartViewModel(private val repository: CartRepository) : CommonViewModel() {

    fun getCart(addressId: Long?): LiveData<CartHomeBean> = requestAsLiveData({
        repository.getCart(addressId)
    }, pageError = true)

    fun updateCart(request: CartUpdateRequest): LiveData<CartHomeBean> = requestAsLiveData({
        repository.updateCart(request)
    }, showLoading = true)

    fun deleteCart(request: CartCheckedBeanReq): LiveData<CartHomeBean> = requestAsLiveData({
        repository.deleteCart(request)
    }, showLoading = true)

    fun cartChecked(request: CartCheckedBeanReq): LiveData<CartHomeBean> = requestAsLiveData({
        repository.cartChecked(request)
    }, showLoading = true)

    fun cartUnChecked(request: CartCheckedBeanReq): LiveData<CartHomeBean> = requestAsLiveData({
        repository.cartUnChecked(request)
    }, showLoading = true)

    fun getAddressList(): LiveData<List<AddressBean>> = requestAsLiveData({
        repository.getAddressList()
    })

    fun getDefaultAddress(): LiveData<AddressBean> = requestAsLiveData({
        repository.getDefaultAddress()
    }, pageError = true)
}
