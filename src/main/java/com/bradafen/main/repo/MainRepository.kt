/*
 * Builds request flows for update info, the protocol version, app config and pop-up ads, plus an
 * APK download that reports progress. Each API call is built with RxHttp, parsed into its model
 * type by toResponse and turned into a Flow. flowOn moves that work to Dispatchers.IO. The class
 * keeps no state, so its calls need no particular order.
 */
package com.bradafen.main.repo

import com.bradafen.base.base.BaseRepository
import com.bradafen.common.model.PopAdBean
import com.bradafen.main.api.Api
import com.bradafen.main.model.AppUpdateModel
import com.bradafen.main.model.FrontConfigBean
import com.bradafen.main.model.ProtocolPrivateBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import rxhttp.asFlow
import rxhttp.toFlowProgress
import rxhttp.wrapper.entity.ProgressT
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class MainRepository : BaseRepository() {

    /**
     * app升级信息
     */
    fun getAppUpdateInfo(): Flow<AppUpdateModel> {
        // Sent as a JSON-body POST, while the other requests here are GETs.
        return RxHttp.postJson(Api.GET_APP_UPDATE_INFO)
                .toResponse<AppUpdateModel>()
                .asFlow()
                .flowOn(Dispatchers.IO)
    }

    /**
     * 下载应用
     */
    fun downLoadApk(url: String, localPath: String): Flow<ProgressT<String>> {
        // Unlike the other methods, this has no flowOn, so any threading is left to
        // toFlowProgress; emissions are ProgressT values typed on String for the file at
        // localPath.
        return RxHttp.get(url)
                .toFlowProgress(localPath)
    }

    /**
     * 获取协议月隐私版本号
     */
    fun getAppProtocolPrivate(): Flow<ProtocolPrivateBean> {
        // The version comes back as an Int, but updateProtocolPrivateVersion takes it as a String.
        return RxHttp.get(Api.GET_APP_PROTOCOL_PRIVATE)
                .toResponse<ProtocolPrivateBean>()
                .asFlow()
                .flowOn(Dispatchers.IO)
    }

    /**
     * 获取app配置
     */
    fun getFrontConfig(): Flow<FrontConfigBean> {
        return RxHttp.get(Api.GET_FRONT_CONFIG)
                .toResponse<FrontConfigBean>()
                .asFlow()
                .flowOn(Dispatchers.IO)
    }

    /**
     * 获取app首页弹框信息
     */
    fun getPopAd(): Flow<PopAdBean> {
        return RxHttp.get(Api.GET_APP_POP_AD)
                .toResponse<PopAdBean>()
                .asFlow()
                .flowOn(Dispatchers.IO)
    }

    /**
     * 获取app弹窗列表
     */
    fun getAppPopupList(): Flow<List<PopAdBean>> {
        // Like getPopAd, but the body is parsed as a list of PopAdBean.
        return RxHttp.get(Api.GET_APP_POPUP_LIST)
            .toResponse<List<PopAdBean>>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 更新最新版本协议月隐私版本号
     */
    fun updateProtocolPrivateVersion(protocolVersion: String): Flow<String> {
        // The protocolVersion name and value are passed to z1 before parsing; the response is
        // parsed as a plain String.
        return RxHttp.get(Api.UPDATE_PROTOCOL_PRIVATE_VERSION)
                .z1("protocolVersion", protocolVersion)
                .toResponse<String>()
                .asFlow()
                .flowOn(Dispatchers.IO)
    }
}
