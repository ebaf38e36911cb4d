/*
 * Turns UserRepository's paged flow of book goods into LiveData, catching failures inside the flow
 * itself.
 */
package com.bradafen.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.bradafen.base.base.BaseViewModel
import com.bradafen.base.utils.ToastUtil
import com.bradafen.common.extension.msg
import com.bradafen.common.model.PageBean
import com.bradafen.user.model.BookGoodsModel
import com.bradafen.user.repo.UserRepository
import kotlinx.coroutines.flow.catch

/**
 * Extends BaseViewModel, whose errorLiveData receives the caught failure, and converts the flow
 * with asLiveData instead of using the CommonViewModel request helpers.
 */
class BookGoodsViewModel(private val repository: UserRepository) : BaseViewModel() {

    // A failure is shown and posted to errorLiveData; the LiveData then receives no value.
    fun getBookGoodsList(page: Int): LiveData<PageBean<BookGoodsModel>> =
        repository.getBookGoodsList(page).catch { e ->
            ToastUtil.show(e.msg)
            errorLiveData.postValue(e)
        }.asLiveData()
}
