/*
 * Exposes mall categories to the UI as LiveData, with each getter wrapping one MallRepository call
 * in requestAsLiveData. The full list passes pageError = true, while a failure for a single
 * category goes to childErrorLiveData instead.
 */
package com.bradafen.mall.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bradafen.common.extension.requestAsLiveData
import com.bradafen.common.viewmodel.CommonViewModel
import com.bradafen.mall.model.CategoryResModel
import com.bradafen.mall.repo.MallRepository

class CategoryViewModel(private val repository: MallRepository) : CommonViewModel() {

    /**
     * 分类信息的获取，返回的LiveData可以通过observe函数观察取值
     */
    fun getMallCategory(): LiveData<List<CategoryResModel>> =
        requestAsLiveData({ repository.getMallCategory() }, pageError = true)

    /**
     * It is set through postValue, which may be called off the main thread.
     */
    var childErrorLiveData: MutableLiveData<Throwable> = MutableLiveData()

    fun getMallCategoryById(id: String): LiveData<CategoryResModel> =
        requestAsLiveData({ repository.getMallCategoryById(id) }, { childErrorLiveData.postValue(it) })

}
