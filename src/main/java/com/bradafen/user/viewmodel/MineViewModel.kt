/*
 * Loads the user-centre data from UserRepository as LiveData: the module list, the point and card
 * counts, and the count of new messages.
 */
package com.bradafen.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bradafen.common.extension.requestAsLiveData
import com.bradafen.common.model.Module
import com.bradafen.common.viewmodel.CommonViewModel
import com.bradafen.user.model.MineIntegralCardNum
import com.bradafen.user.repo.UserRepository

class MineViewModel(private val repository: UserRepository) : CommonViewModel() {
    /**
     * Only getUcList posts here, which lets the screen react to a failed module list separately
     * from the other two requests.
     */
    var ucListErrorLiveData = MutableLiveData<Throwable>()

    fun getUcList(): LiveData<List<Module>> = requestAsLiveData({
        repository.getUcList()
    }, error = {
        ucListErrorLiveData.postValue(it)
    })

    fun getMineIntegralCardNum(): LiveData<MineIntegralCardNum> = requestAsLiveData({
        repository.getMineIntegralCardNum()
    })

    fun getCountNewMessage(): LiveData<String> = requestAsLiveData({
        repository.getCountNewMessage()
    })
}
