/*
 * Backs the merchant screens. Merchant detail and filter searches come back as LiveData from
 * repository calls, while each page of goods search results is posted into one LiveData field that
 * the screen observes. Each merchant's search history is kept in RoomStorage under a key built
 * from KEY_MERCHANT_SEARCH_HISTORY plus the merchant id. queryLocalHistory, saveHistory and
 * clearHistory all read or replace one in-memory list. Storage work runs on Dispatchers.IO inside
 * viewModelScope.
 */
package com.bradafen.mall.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bradafen.base.cache.RoomStorage
import com.bradafen.common.extension.requestAsLiveData
import com.bradafen.common.extension.requestWithFlow
import com.bradafen.common.model.GoodsBean
import com.bradafen.common.model.MerchantDetailBean
import com.bradafen.common.model.PageBean
import com.bradafen.common.viewmodel.CommonViewModel
import com.bradafen.mall.model.SearchModel
import com.bradafen.mall.model.request.SearchRequest
import com.bradafen.mall.repo.MallRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MerchantViewModel(private val repository: MallRepository) : CommonViewModel() {

    fun getMerchantDetail(merchantId: Long): LiveData<MerchantDetailBean> = requestAsLiveData({
        repository.getMerchantDetail(merchantId)
    })

    companion object {
        const val KEY_MERCHANT_SEARCH_HISTORY = "merchant_search_history"
        const val MAX_HISTORY_SIZE = 20
    }

    /**
     * In-memory copy of the history most recently loaded, saved or cleared; null means nothing has
     * been loaded yet.
     */
    private var keywords: ArrayList<String>? = null

    /**
     * Loads the stored list off the main thread, caches it in keywords and posts it, which posts
     * null when nothing was stored.
     */
    fun queryLocalHistory(merId: Long): LiveData<ArrayList<String>> = MutableLiveData<ArrayList<String>>().also {
        viewModelScope.launch {
            keywords =
                withContext(Dispatchers.IO) { RoomStorage.getCache("${KEY_MERCHANT_SEARCH_HISTORY}_$merId") as ArrayList<String>? }
            it.postValue(keywords)
        }
    }

    fun saveHistory(merId: Long, keyword: String) {
        viewModelScope.launch {
            // keywords stays null until the stored history is loaded, so a save made before then
            // loads it here first.
            if (keywords == null) {
                keywords =
                    withContext(Dispatchers.IO) { RoomStorage.getCache("${KEY_MERCHANT_SEARCH_HISTORY}_$merId") as ArrayList<String>? }
            }
            if (keywords == null) {
                keywords = arrayListOf()
            }
            keywords?.apply {
                if (contains(keyword)) {
                    remove(keyword)
                }
                // Removing the keyword first keeps each entry unique and moves a repeat to the
                // front, e.g. ["a","b"] plus "b" gives ["b","a"].
                add(0, keyword)
                // Keep only the most recent entries
                if (size > MAX_HISTORY_SIZE) {
                    // E.g. 21 entries after the insert: dropLast(1) removes the oldest at the end
                    // and keeps the newest 20.
                    keywords = dropLast(this.size - MAX_HISTORY_SIZE) as ArrayList<String>
                }
            }
            // Writes the whole in-memory list.
            withContext(Dispatchers.IO) {
                RoomStorage.saveCache("${KEY_MERCHANT_SEARCH_HISTORY}_$merId", keywords)
            }
        }
    }

    fun clearHistory(merId: Long) {
        // Set right away so a later saveHistory sees a non-null list and does not reload the
        // entries being deleted.
        keywords = arrayListOf()
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                RoomStorage.deleteCache("${KEY_MERCHANT_SEARCH_HISTORY}_$merId")
            }
        }
    }

    fun searchFilter(req: SearchRequest): LiveData<SearchModel> = requestAsLiveData({
        repository.searchFilter(req)
    })

    var goodsSearchLiveData = MutableLiveData<PageBean<GoodsBean>>()
    /**
     * Results go to goodsSearchLiveData instead of a returned LiveData, so every requested page
     * reaches the same observer.
     */
    fun searchMerchantGoods(req: SearchRequest, page: Int) {
        requestWithFlow(
            { repository.searchMerchantGoods(req, page) },
            {
                goodsSearchLiveData.postValue(it)
            },
            pageError = true
        )
    }
}
