package com.bradafen.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.bradafen.base.base.BaseViewModel
import com.bradafen.common.model.PageBean
import com.bradafen.user.model.BookGoodsModel
import com.bradafen.user.repo.UserRepository
import kotlinx.coroutines.flow.catch

/**
 * Each call builds a new LiveData from a new repository flow, so every page needs its own
 * observer.
 */
class BookGoodsViewModel(private val repository: UserRepository) : BaseViewModel() {

    // Errors are swallowed; the LiveData simply receives no value.
    fun getBookGoodsList(page: Int): LiveData<PageBean<BookGoodsModel>> =
        repository.getBookGoodsList(page).catch { e ->
        }.asLiveData()
}
