/*
 * Wraps the app's common network calls (benefit guide, recommendation page, member info, batch
 * file upload) as RxHttp requests parsed by NewMallResponseParser and run on Dispatchers.IO. Two
 * calls return their own LiveData through requestAsLiveData. The other two launch in
 * viewModelScope and post results into this class's shared LiveData fields. Their failures show a
 * toast and go to the inherited errorLiveData.
 */
package com.bradafen.common.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bradafen.base.base.BaseViewModel
import com.bradafen.base.utils.ToastUtil
import com.bradafen.common.extension.msg
import com.bradafen.common.extension.requestAsLiveData
import com.bradafen.common.http.Url
import com.bradafen.common.model.BenefitGuideBean
import com.bradafen.common.model.CommonRecommendBean
import com.bradafen.common.model.UserInfo
import com.bratenix.core.http.parser.NewMallResponseParser
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import rxhttp.asFlow
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

open class CommonViewModel : BaseViewModel() {
    /**
     * Holds the string list returned by uploadFileBatch and is only posted on a successful upload.
     */
    var uploadLiveData = MutableLiveData<List<String>>()

    /**
     * Receives each page from getLikeList; a failed request leaves the previous value in place.
     */
    var likeLiveData = MutableLiveData<CommonRecommendBean>()

    /**
     * 获取权益指南
     */
    fun getBenefitGuide(): LiveData<BenefitGuideBean> = requestAsLiveData({
        val request = RxHttp.postJson(BENEFIT_GUIDE)
        request.toParser(object : NewMallResponseParser<BenefitGuideBean>() {})
            .asFlow().flowOn(Dispatchers.IO)
    })

    /**
     * 获取为你推荐列表
     */
    fun getLikeList(positionId: Int, page: Int) {
        // Every call launches a separate coroutine and earlier ones are not cancelled, so
        // overlapping requests can each post to likeLiveData.
        viewModelScope.launch {
            RxHttp.postJson(COMMON_LIKE_LIST)
                .add("req", positionId)
                .add("page", page)
                .toParser(object : NewMallResponseParser<CommonRecommendBean>() {})
                .asFlow()
                .flowOn(Dispatchers.IO)
                .catch {
                    ToastUtil.show(it.msg)
                    errorLiveData.postValue(it)
                }
                .collectLatest {
                    likeLiveData.postValue(it)
                }
        }
    }

    /**
     * Each call builds a new request and returns a new LiveData, so observers of an earlier call
     * do not see later results.
     */
    fun getMemberInfoBySessionId(): LiveData<UserInfo> = requestAsLiveData({ RxHttp.postJson(GET_MEMBER_BY_SESSION_ID).toParser(object : NewMallResponseParser<UserInfo>() {}).asFlow().flowOn(Dispatchers.IO) })

    /**
     * 批量上传文件
     * @param fileList List<File>
     */
    fun uploadFileBatch(fileList: List<File>) {
        viewModelScope.launch {
            RxHttp.postForm(UPLOAD_BATCH)
                .addFiles("multipartFiles", fileList).toParser(object : NewMallResponseParser<List<String>>() {})
                .asFlow()
                .flowOn(Dispatchers.IO)
                .onStart { loadingLiveData.postValue(true) }
                .catch {
                    // Loading is cleared here and on success, so a spinner set by onStart never
                    // stays on after a failure.
                    loadingLiveData.postValue(false)
                    ToastUtil.show(it.msg)
                    errorLiveData.postValue(it)
                }
                .collectLatest {
                    loadingLiveData.postValue(false)
                    uploadLiveData.postValue(it)
                }
        }
    }

    companion object {
        /**
         * Declared before COMMON_LIKE_LIST because companion initializers run in order;
         * COMMON_LIKE_LIST reads this value.
         */
        private val RECOMMEND = Url.BASE_URL + "/goods-api/recommend"

        private val UPLOAD_BATCH = Url.BASE_URL + "/goods-api/goods/upload-batch"

        private val BENEFIT_GUIDE = "${Url.BASE_URL}/goods-api/benefit/guide"

        private val GET_MEMBER_BY_SESSION_ID = Url.BASE_URL + "/uc-api/uc/member/get-member-by-session-id"
        /**
         * Public, unlike the other paths, and resolves to BASE_URL + "/goods-api/recommend/page".
         */
        val COMMON_LIKE_LIST = "${RECOMMEND}/page"
    }
}
