/*
 * Builds RxHttp requests for the Fuka screen: the authorized app list, the page modules for a
 * location, and saving one app authorization. Each call decodes the reply through toResponse into
 * the named type and returns a Flow whose upstream request runs on Dispatchers.IO because of
 * flowOn.
 */
package com.bradafen.home.repo

import com.bradafen.base.base.BaseRepository
import com.bradafen.common.model.Module
import com.bradafen.home.api.Api
import com.bradafen.home.model.AppAuthModel
import com.bradafen.home.model.request.FuKaIndexReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import rxhttp.asFlow
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class FukaRepository : BaseRepository() {

    fun getAppAuthList(): Flow<List<AppAuthModel>> {
        return RxHttp.get(Api.USER_AUTH_APP_LIST)
            .toResponse<List<AppAuthModel>>().asFlow().flowOn(Dispatchers.IO)
    }

    fun getHomePageIndex(req: FuKaIndexReq): Flow<List<Module>> {
        // The whole FuKaIndexReq becomes the request body, while saveAppAuth instead builds a JSON
        // body from the single appId field.
        return RxHttp.postBody(Api.FUKA_PAGE_INDEX).setBody(req)
            .toResponse<List<Module>>().asFlow().flowOn(Dispatchers.IO)
    }

    fun saveAppAuth(appId: Int): Flow<String> {
        return RxHttp.postJson(Api.USER_AUTH_APP_SAVE)
            .add("appId", appId)
            .toResponse<String>().asFlow().flowOn(Dispatchers.IO)
    }

}
