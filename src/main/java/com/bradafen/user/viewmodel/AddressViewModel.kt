/*
 * Wraps the UserRepository address calls. Save, list and batch delete return LiveData from
 * requestAsLiveData, while delAddressList deletes a single id through requestWithFlow and reports
 * the result on the EventBus instead of returning it.
 */
package com.bradafen.user.viewmodel

import androidx.lifecycle.LiveData
import com.bradafen.base.bus.EventBus
import com.bradafen.common.extension.requestAsLiveData
import com.bradafen.common.extension.requestWithFlow
import com.bradafen.common.model.AddressBean
import com.bradafen.common.viewmodel.CommonViewModel
import com.bradafen.user.repo.UserRepository

class AddressViewModel(private val repository: UserRepository) : CommonViewModel() {

    fun savaAddress(address: AddressBean): LiveData<AddressBean> = requestAsLiveData({
        repository.saveAddress(address)
    }, showLoading = true)

    fun getAddressList(): LiveData<List<AddressBean>> = requestAsLiveData({
        repository.getAddressList()
    })

    /** The member's addresses, fetched again each time this is read. */
    @get:JvmName("addressListLiveData")
    val addressList: LiveData<List<AddressBean>>
        get() = getAddressList()

    /** Deletes one address; once done, "delete_address_event" carries its id. */
    fun delAddressList(id: Long?) {
        // A null id returns here, so no request runs and no event is posted.
        val addressId = id ?: return
        // The single id becomes a one-element list so it can use the shared delete call; for id 7
        // it sends [7] and then posts 7.
        requestWithFlow({ repository.deleteAddressList(arrayListOf(addressId)) }, {
            EventBus.with<Long>("delete_address_event").post(addressId)
        })
    }

    fun deleteAddressList(addressIdList: ArrayList<Long>): LiveData<String> = requestAsLiveData({
        repository.deleteAddressList(addressIdList)
    })
}
