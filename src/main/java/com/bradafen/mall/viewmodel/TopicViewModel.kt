package com.bradafen.mall.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bradafen.common.extension.requestWithFlow
import com.bradafen.common.model.GoodsBean
import com.bradafen.common.model.PageBean
import com.bradafen.common.model.TopicBean
import com.bradafen.common.viewmodel.CommonViewModel
import com.bradafen.mall.model.request.CategoryListRequest
import com.bradafen.mall.repo.MallRepository

/**
 * The topic page: the topic (picture, title, its goods classifies) and each classify's goods,
 * page by page. Failures go to errorLiveData for the page's error state.
 */
class TopicViewModel(private val repository: MallRepository) : CommonViewModel() {

    val categoryLiveData = MutableLiveData<TopicBean?>()

    val homeCategoryListLiveData = MutableLiveData<PageBean<GoodsBean>>()

    fun getCategoryData(categoryId: String) {
        requestWithFlow({ repository.getHomeCategoryData(categoryId) }, { categoryLiveData.postValue(it) }, pageError = true)
    }

    fun getHomeGoodsListByCategory(requestBean: CategoryListRequest, page: Int) {
        requestWithFlow({ repository.getHomeGoodsListByCategory(requestBean, page) },
            { homeCategoryListLiveData.postValue(it) }, pageError = true)
    }
}
