package com.bradafen.user.viewmodel

import androidx.lifecycle.LiveData
import com.bradafen.common.extension.requestAsLiveData
import com.bradafen.common.model.AddressBean
import com.bradafen.common.viewmodel.CommonViewModel
import com.bradafen.user.repo.UserRepository

/**
 * Saving is the only call here that passes isLoading = true. Fetching and deleting keep the
 * defaults of requestAsLiveData.
 */
class AddressViewModel(private val repository: UserRepository) : CommonViewModel() {

    fun savaAddress(address: AddressBean): LiveData<AddressBean> = requestAsLiveData({
        repository.saveAddress(address)
    }, isLoading = true)

    fun getAddressList(): LiveData<List<AddressBean>> = requestAsLiveData({
        repository.getAddressList()
    })

    /**
     * All the given ids go to the repository in one request.
     */
    fun deleteAddressList(addressIdList: ArrayList<Long>): LiveData<String> = requestAsLiveData({
        repository.deleteAddressList(addressIdList)
    })
}
