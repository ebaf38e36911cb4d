/*
 * Serves a search screen. Remote data such as default and hot words, keyword suggestions, filters
 * and goods pages comes from the repository. Search history lives in RoomStorage under one key and
 * is mirrored in memory once queryLocalHistory or saveHistory loads it. Each save puts the keyword
 * first and writes the whole list back on the IO dispatcher. Goods pages are posted to one shared
 * LiveData instead of being returned.
 */
package com.bradafen.mall.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bradafen.base.cache.RoomStorage
import com.bradafen.common.extension.requestAsLiveData
import com.bradafen.common.extension.requestWithFlow
import com.bradafen.common.model.GoodsBean
import com.bradafen.common.model.PageBean
import com.bradafen.common.viewmodel.CommonViewModel
import com.bradafen.mall.model.SearchDefaultWordModel
import com.bradafen.mall.model.SearchHotWordModel
import com.bradafen.mall.model.SearchKeywordModel
import com.bradafen.mall.model.SearchModel
import com.bradafen.mall.model.request.SearchRequest
import com.bradafen.mall.repo.MallRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchViewModel(private val repository: MallRepository) : CommonViewModel() {

    companion object {
        const val KEY_SEARCH_HISTORY = "search_history"
        /**
         * Upper bound on stored keywords; entries beyond it are trimmed from the oldest end on
         * save.
         */
        const val MAX_HISTORY_SIZE = 20
    }

    fun clearHistory() {
        // Resetting to an empty list rather than null keeps a later saveHistory from reloading the
        // cache being deleted.
        keywords = arrayListOf()
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                RoomStorage.deleteCache(KEY_SEARCH_HISTORY)
            }
        }
    }

    fun getSearchDefaultWord(): LiveData<SearchDefaultWordModel> = requestAsLiveData({ repository.getSearchDefaultWord() })

    fun getSearchHotWordList(): LiveData<List<SearchHotWordModel>> = requestAsLiveData({ repository.getSearchHotWordList() })

    fun getSearchKeywordList(keyword: String): LiveData<ArrayList<SearchKeywordModel>> = requestAsLiveData({ repository.getSearchKeywordList(keyword) })

    /**
     * 历史记录
     */
    private var keywords: ArrayList<String>? = null

    /**
     * Each call returns a new LiveData. The loaded list also becomes the in-memory history, so
     * null is posted when nothing is stored.
     */
    fun queryLocalHistory(): LiveData<ArrayList<String>> = MutableLiveData<ArrayList<String>>().also {
        viewModelScope.launch {
            keywords = withContext(Dispatchers.IO) {
                RoomStorage.getCache(KEY_SEARCH_HISTORY)
            }
            it.postValue(keywords)
        }
    }

    fun saveHistory(keyword:String){
        viewModelScope.launch {
        // keywords stays null until the stored history is loaded, so a save made before then
        // loads it here first and starts from an empty list only when nothing is stored.
        if(keywords == null){
            keywords = withContext(Dispatchers.IO) {
                RoomStorage.getCache(KEY_SEARCH_HISTORY)
            }
        }
        if(keywords == null){
            keywords = arrayListOf()
        }
        keywords?.let {
            val newList = it
            // A repeated keyword moves to the front instead of being duplicated: with [b, a],
            // saving a gives [a, b].
            if (newList.contains(keyword)) {
                newList.remove(keyword)
            }
            newList.add(0, keyword)
            // With 21 entries, dropLast(1) keeps the newest 20.
            if (newList.size > MAX_HISTORY_SIZE) {
                keywords = newList.dropLast(newList.size - MAX_HISTORY_SIZE) as ArrayList<String>
            }

        }

            withContext(Dispatchers.IO) {
                RoomStorage.saveCache(KEY_SEARCH_HISTORY, keywords)
            }
        }



    }




    fun searchFilter(req: SearchRequest): LiveData<SearchModel> = requestAsLiveData({ repository.searchFilter(req) })

    /**
     * searchGoods posts every page here, so observers receive each page in turn.
     */
    var goodsSearchLiveData = MutableLiveData<PageBean<GoodsBean>>()

    fun searchGoods(req: SearchRequest,page: Int){
        requestWithFlow({ repository.searchGoods(req,page) },{
            goodsSearchLiveData.postValue(it)
        }, pageError = true)
    }



}
