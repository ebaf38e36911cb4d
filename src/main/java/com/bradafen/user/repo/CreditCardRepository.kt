/*
 * Wraps two credit-card endpoints as Kotlin Flows: each method posts a JSON body through RxHttp,
 * unwraps the response into a bean and moves the upstream request work to Dispatchers.IO, so
 * collectors need not leave their own thread.
 */
package com.bradafen.user.repo

import com.bradafen.base.base.BaseRepository
import com.bradafen.user.api.CreditCardApi
import com.bradafen.user.model.ApplyCardBean
import com.bradafen.user.model.CreditCardBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import rxhttp.asFlow
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse


/**
 * Holds no fields of its own, so each method call builds a fresh request.
 */
class CreditCardRepository : BaseRepository() {

    /**
     * 信用卡申请地址查询
     */
    fun getCardApplyUrl(bankId: String, cardType: String): Flow<ApplyCardBean> =
        RxHttp.postJson(CreditCardApi.GET_CARD_APPLY_URL)
            .add("bankId", bankId)
            .add("cardType", cardType)
            .toResponse<ApplyCardBean>()
            .asFlow()
            .flowOn(Dispatchers.IO)

    /**
     * 信用卡列表接口
     */
    fun productGroupByBank(): Flow<ArrayList<CreditCardBean>> =
        RxHttp.postJson(CreditCardApi.PRODUCT_GROUP_BY_BANK)
            .toResponse<ArrayList<CreditCardBean>>()
            .asFlow()
            .flowOn(Dispatchers.IO)

}
