/*
 * Supplies two GoodsBean lists as LiveData, each from a single MallRepository call through
 * requestAsLiveData with pageError = true, so both lists share the same error handling setup.
 */
package com.bradafen.mall.viewmodel

import androidx.lifecycle.LiveData
import com.bradafen.common.extension.requestAsLiveData
import com.bradafen.common.model.GoodsBean
import com.bradafen.common.viewmodel.CommonViewModel
import com.bradafen.mall.repo.MallRepository

class MdViewModel(private val repository: MallRepository) : CommonViewModel() {

    fun getMdList(): LiveData<List<GoodsBean>> =
        requestAsLiveData({ repository.getMdList() }, pageError = true)

    fun getCardList(): LiveData<List<GoodsBean>> =
        requestAsLiveData({ repository.getCardList() }, pageError = true)
}
