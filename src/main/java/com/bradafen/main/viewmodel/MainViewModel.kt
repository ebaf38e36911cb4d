/*
 * Wraps each remote call from MainRepository in requestAsLiveData, so callers observe a LiveData
 * per request. Only the download, update-info and privacy-protocol calls pass an error handler,
 * which posts the Throwable to its own error LiveData; the others pass null. Pop-ad id lists are
 * kept locally through RoomStorage on the IO dispatcher, with each save and get pair sharing a
 * companion key.
 */
package com.bradafen.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bradafen.base.cache.RoomStorage
import com.bradafen.common.extension.requestAsLiveData
import com.bradafen.common.viewmodel.CommonViewModel
import com.bradafen.main.repo.MainRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainViewModel(private val repository: MainRepository) : CommonViewModel() {

    /**
     * Handlers fill these with postValue, so they can be set from any thread; observers may see
     * only the latest error if several arrive quickly.
     */
    var errorPrivacyLiveData: MutableLiveData<Throwable> = MutableLiveData()
    var errorAppUpdateLiveData: MutableLiveData<Throwable> = MutableLiveData()
    var errorDownloadApk: MutableLiveData<Throwable> = MutableLiveData()

    /**
     * 下载安装包
     */
    fun downLoadApk(url: String, localPath: String) = requestAsLiveData({
        repository.downLoadApk(url, localPath)
    }, {
        // Failures go to errorDownloadApk rather than to the returned LiveData, so the UI must
        // observe both.
        errorDownloadApk.postValue(it)
    })


    /**获取应用升级信息
     * */
    fun getAppUpdateInfo() = requestAsLiveData(
        { repository.getAppUpdateInfo() }, {
            errorAppUpdateLiveData.postValue(it)
        }, false, false, false)


    /**获取隐私授权协议
     * */
    fun getAppProtocolPrivate() = requestAsLiveData(
        { repository.getAppProtocolPrivate() }, {
        errorPrivacyLiveData.postValue(it)
    })

    /**
     * 获取弹窗广告
     * */
    fun getPopAd() = requestAsLiveData({ repository.getPopAd() }, null, false, false, false)

    /**
     * 获取前置配置
     * */
    fun getFrontConfig() = requestAsLiveData({ repository.getFrontConfig() }, null, false, false, false)

    /**
     * 更新协议版本号
     * @param protocolVersion 协议版本号
     * */
    fun updateProtocolPrivateVersion(protocolVersion: String) = requestAsLiveData(
        { repository.updateProtocolPrivateVersion(protocolVersion) }, null, false, false, false)

    /**
     * 获取首页弹窗广告信息列表
     * */
    fun getAppPopupList() = requestAsLiveData({ repository.getAppPopupList() }, null, false, false, false)


    /***
     * 保存需要每次展示的弹窗广告id列表
     * @param popIdList 需要每次展示的弹窗广告id列表
     */
    suspend fun saveOnceShowPopAdIdList(popIdList: List<Int>?) {
        // Storage work runs on Dispatchers.IO and the caller suspends until it finishes; a null
        // list is passed on as is.
        withContext(Dispatchers.IO) {
            RoomStorage.saveCache(KEY_POP_AD_ID_LIST_ONCE_SHOW, popIdList)
        }
    }


    /***
     * 获取需要每次展示的弹窗广告id列表
     * @return 需要每次展示的弹窗广告id列表
     */
    suspend fun getLocalOnceShowPopAdIdList(): ArrayList<Int>? {
        return withContext(Dispatchers.IO) {
            // Reads the key written by saveOnceShowPopAdIdList, so the two must stay paired.
            RoomStorage.getCache<ArrayList<Int>>(KEY_POP_AD_ID_LIST_ONCE_SHOW)
        }
    }


    /***
     * 保存展示一次以后每天不再展示的弹窗广告id列表
     * @param popIdMap 展示一次以后每天不再展示的弹窗广告id列表
     */
    suspend fun saveDayShowPopAdIdList(popIdMap: Map<String, ArrayList<Int>>) {
        withContext(Dispatchers.IO) {
            RoomStorage.saveCache(KEY_POP_AD_ID_LIST_DAY_SHOW, popIdMap)
        }
    }


    /***
     * 获取展示一次以后每天不再展示的弹窗广告id列表
     * @return 展示一次以后每天不再展示的弹窗广告id列表
     */
    suspend fun getLocalDayShowPopAdIdList(): MutableMap<String, ArrayList<Int>>? {
        return withContext(Dispatchers.IO) {
            // The map is read back as a HashMap and returned as a MutableMap, so callers can edit
            // it and save it again.
            RoomStorage.getCache<HashMap<String, ArrayList<Int>>>(
                KEY_POP_AD_ID_LIST_DAY_SHOW
            )
        }
    }


    /**
     * Each key is shared by one save and get pair; changing a value leaves lists stored under the
     * old key unread.
     */
    companion object {
        /***展示一次以后每天不再展示的弹窗广告id列表(Key)*/
        const val KEY_POP_AD_ID_LIST_DAY_SHOW = "key_pop_ad_id_list_day_show"

        /***需要每次展示的弹窗广告id列表(Key)*/
        const val KEY_POP_AD_ID_LIST_ONCE_SHOW = "key_pop_ad_id_list_once_show"
    }


}
