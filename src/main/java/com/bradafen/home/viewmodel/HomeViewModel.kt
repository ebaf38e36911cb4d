/*
 * Loads home-screen data from HomeRepository and delivers it to the UI by posting to LiveData
 * fields from coroutines, so the public methods return nothing except the request-style calls near
 * the end. The category list and the customised home page are saved to RoomStorage after each
 * successful load. When a later load fails, the saved copy is read back so the UI can still show
 * the last good data, and the error goes to errorLiveData only when no usable copy exists. Paged
 * goods feeds are posted straight through with no caching, and the recommended-goods feed reports
 * failures on its own error LiveData.
 */
package com.bradafen.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bradafen.base.cache.RoomStorage
import com.bradafen.common.extension.msg
import com.bradafen.common.extension.requestAsLiveData
import com.bradafen.common.extension.requestWithFlow
import com.bradafen.common.model.CategoryBean
import com.bradafen.common.model.Element
import com.bradafen.common.model.GoodsBean
import com.bradafen.common.model.GroupMessageBean
import com.bradafen.common.model.HomeModel
import com.bradafen.common.model.MessagePageBean
import com.bradafen.common.model.PageBean
import com.bradafen.common.model.PopAdBean
import com.bradafen.common.model.TargetAction
import com.bradafen.common.viewmodel.CommonViewModel
import com.bradafen.home.model.request.CategoryListRequest
import com.bradafen.home.model.request.MessagePageReq
import com.bradafen.home.repo.HomeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel(
    private val repository: HomeRepository
) : CommonViewModel() {

    var categoryLiveData: MutableLiveData<List<CategoryBean>> = MutableLiveData()

    var homeCategoryListLiveData: MutableLiveData<PageBean<GoodsBean>> = MutableLiveData()

    var homePageIndexLiveData: MutableLiveData<HomeModel> = MutableLiveData()

    var homeFeedLiveData: MutableLiveData<PageBean<GoodsBean>> = MutableLiveData()

    var homeLikeLiveData: MutableLiveData<PageBean<Element>> = MutableLiveData()
    /**
     * Failures from getHomeLike and getHomeLikePreview are posted here instead of to the shared
     * errorLiveData, so the feed can handle its errors apart from page-level ones.
     */
    var homeLikeErrorLiveData: MutableLiveData<Throwable> = MutableLiveData()

    /**
     * 获取首页专区数据
     */
    fun getHomeCategoryData() {
        viewModelScope.launch {
            repository.getHomeCategoryData()
                .catch {
                    // This block runs only after the repository flow has failed, and it reads the
                    // cache on the IO dispatcher before deciding what to post.
                    val cacheData = withContext(Dispatchers.IO) {
                        RoomStorage.getCache<List<CategoryBean>>(KEY_LOCAL_CATEGORY_DATA)
                    }
                    // An empty cached list is treated like a missing one: the error is posted and
                    // categoryLiveData is left unchanged.
                    if (cacheData.isNullOrEmpty()) {
                        errorLiveData.postValue(it)
                    } else {
                        categoryLiveData.postValue(cacheData)
                    }
                    // The toast is shown whether or not the cache was used, so the user learns the
                    // data may be stale.
                    showToast(it.msg)
                }
                .collectLatest {
                    // The value is posted before it is saved, so the UI does not wait for the
                    // write; because of collectLatest, a new emission can cancel a save that is
                    // still running.
                    categoryLiveData.postValue(it)
                    withContext(Dispatchers.IO) {
                        RoomStorage.saveCache(KEY_LOCAL_CATEGORY_DATA, it)
                    }
                }
        }
    }

    /**
     * 推荐专区获取商品列表
     * @param   requestBean 请求
     */
    fun getHomeGoodsListByCategory(requestBean: CategoryListRequest, page: Int) {
        // Nothing is cached here, and each call launches its own coroutine, so overlapping page
        // requests post their results in the order they finish.
        viewModelScope.launch {
            repository.getHomeGoodsListByCategory(requestBean, page)
                .catch {
                    showToast(it.msg)
                    errorLiveData.postValue(it)
                }
                .collectLatest {
                    homeCategoryListLiveData.postValue(it)
                }
        }
    }

    /**
     * 获取定制版首页数据
     */
    fun getHomePageIndex() {
        // Unlike getHomeCategoryData, no toast is requested, and failures first fall back to the
        // cached page.
        requestWithFlow(
            request = { repository.getHomePageIndex() },
            toastError = false,
            success = {
                homePageIndexLiveData.postValue(it)
                viewModelScope.launch {
                    // The save runs in a separate coroutine after the post, so a slow write does
                    // not delay the UI.
                    withContext(Dispatchers.IO) {
                        RoomStorage.saveCache(KEY_LOCAL_HOME_RECOMMEND_DATA, it)
                    }
                }
            },
            error = {
                viewModelScope.launch {
                    val cacheData = withContext(Dispatchers.IO) {
                        RoomStorage.getCache<HomeModel>(KEY_LOCAL_HOME_RECOMMEND_DATA)
                    }
                    // The cached HomeModel is checked only for null, whereas the category cache is
                    // also rejected when empty.
                    if (null != cacheData) {
                        homePageIndexLiveData.postValue(cacheData)
                    } else {
                        errorLiveData.postValue(it)
                    }
                }
            }
        )
    }

    /**
     * 定制版首页数据预览
     */
    fun getHomePageIndexPreview(previewId: Int?) {
        // The preview shares homePageIndexLiveData with getHomePageIndex but is never saved, so
        // previewing does not overwrite the cached home page.
        requestWithFlow(
            request = { repository.getHomePageIndexPreview(previewId) },
            success = {
                homePageIndexLiveData.postValue(it)
            },
            pageError = true
        )
    }

    /**
     * 推荐商品流
     * @param   recommendId 推荐id
     */
    fun getHomeLike(recommendId: Long, page: Int) {
        requestWithFlow(
            request = { repository.getHomeLike(recommendId, page) },
            success = {
                homeLikeLiveData.postValue(it)
            },
            error = {
                homeLikeErrorLiveData.postValue(it)
            }
        )
    }

    /**
     * 推荐商品流预览
     * @param   recommendId 推荐id
     */
    fun getHomeLikePreview(recommendId: Long, page: Int) {
        // This posts to the same two LiveData fields as getHomeLike, so observers cannot tell
        // preview pages from live pages.
        requestWithFlow(
            request = { repository.getHomeLikePreview(recommendId, page) },
            success = {
                homeLikeLiveData.postValue(it)
            },
            error = {
                homeLikeErrorLiveData.postValue(it)
            }
        )
    }

    /**
     * 按专题获取推荐商品流
     * @param   topicId 专题id
     */
    fun getHomeRecommendByTopicId(topicId: Long, page: Int) {
        // Results go to homeFeedLiveData, not homeCategoryListLiveData, even though both carry
        // PageBean<GoodsBean>.
        viewModelScope.launch {
            repository.getHomeRecommendByTopicId(topicId, page)
                .catch {
                    showToast(it.msg)
                    errorLiveData.postValue(it)
                }
                .collectLatest {
                    homeFeedLiveData.postValue(it)
                }
        }
    }

    /**
     * 获取消息列表
     * @param   page 分页
     * @param   req 请求
     */
    fun getMessagePageList(page: Int, req: MessagePageReq) = requestAsLiveData<MessagePageBean>({
        repository.getMessagePageList(page, req)
    })

    /**
     * 消息标记已读
     */
    fun messageRead(categoryType: Int?) = requestAsLiveData<String>({
        repository.messageRead(categoryType)
    })

    /**
     * 获取用户是否有未读消息
     */
    fun getCountNewMessage() = requestAsLiveData<String>({
        repository.getCountNewMessage()
    })

    /**
     * 获取博主消息
     */
    fun getGroupUserMessage() = requestAsLiveData<GroupMessageBean>({
        repository.getGroupUserMessage()
    }, showLoading = true)

    /**
     * 获取开机弹窗广告图预览
     */
    fun getPopAdPreview(popId: Int) = requestAsLiveData<PopAdBean>({
        repository.getPopAd(popId)
    })

    /**
     * 获取扫码结果对应的跳转动作
     */
    fun getScanTargetAction(result: String) = requestAsLiveData<TargetAction>({
        repository.getScanTargetAction(result)
    }, showLoading = true)

    /**
     * These keys pair each save with its read; renaming one leaves the existing entry unread until
     * the next successful load saves under the new key.
     */
    companion object {
        const val KEY_LOCAL_CATEGORY_DATA = "key_local_category_data"

        const val KEY_LOCAL_HOME_RECOMMEND_DATA = "key_local_home_recommend_data"
    }

}
