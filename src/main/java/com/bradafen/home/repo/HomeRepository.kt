/*
 * Wraps the home screen's HTTP calls: the new-message count, read marking, pop-up ads, scan
 * results, the home index and its preview, categories, the card purchase URL, and paged like,
 * recommendation, category goods and message lists. Every method builds an RxHttp request, decodes
 * the reply through toResponse into its target type, and exposes it as a Flow whose upstream runs
 * on Dispatchers.IO. The methods read no shared fields. Paging is passed in by the caller as page
 * alongside a req value.
 */
package com.bradafen.home.repo

import com.bradafen.base.base.BaseRepository
import com.bradafen.common.model.CategoryBean
import com.bradafen.common.model.Element
import com.bradafen.common.model.GoodsBean
import com.bradafen.common.model.GroupMessageBean
import com.bradafen.common.model.HomeModel
import com.bradafen.common.model.MessagePageBean
import com.bradafen.common.model.PageBean
import com.bradafen.common.model.PopAdBean
import com.bradafen.common.model.TargetAction
import com.bradafen.home.api.Api
import com.bradafen.home.model.request.CategoryListRequest
import com.bradafen.home.model.request.MessagePageReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import rxhttp.asFlow
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class HomeRepository : BaseRepository() {

    fun getCountNewMessage(): Flow<String> {
        // The new-message count is decoded as a String rather than a number.
        return RxHttp.get(Api.GET_COUNT_NEW_MESSAGE).toResponse<String>().asFlow().flowOn(Dispatchers.IO)
    }

    /**
     * 将消息全部标记已读
     */
    fun messageRead(categoryType: Int?): Flow<String> {
        // apply returns the same builder so the chain continues, and categoryType is added only
        // when non-null, so a null call sends no categoryType parameter at all.
        return RxHttp.get(Api.GET_MESSAGE_READ).apply {
            if (categoryType != null) {
                add("categoryType", categoryType)
            }
        }.toResponse<String>().asFlow().flowOn(Dispatchers.IO)
    }

    /**
     * popId goes out as the id query parameter of a GET.
     */
    fun getPopAd(popId: Int): Flow<PopAdBean> {
        return RxHttp.get(Api.GET_APP_POP_AD)
            .addQuery("id", popId)
            .toResponse<PopAdBean>().asFlow().flowOn(Dispatchers.IO)
    }

    /**
     * 获取扫码结果
     */
    fun getScanTargetAction(result: String): Flow<TargetAction> {
        // The scanned text is sent unchanged as the req field of the JSON body.
        return RxHttp.postJson(Api.HOME_PAGE_SCAN)
            .add("req", result)
            .toResponse<TargetAction>().asFlow().flowOn(Dispatchers.IO)
    }

    fun getHomePageIndex(): Flow<HomeModel> {
        return RxHttp.get(Api.HOME_PAGE_INDEX).toResponse<HomeModel>().asFlow().flowOn(Dispatchers.IO)
    }

    /**
     * Uses the same HOME_PAGE_INDEX endpoint as getHomePageIndex and differs only by the id query
     * carrying previewId.
     */
    fun getHomePageIndexPreview(previewId: Int?): Flow<HomeModel> {
        return RxHttp.get(Api.HOME_PAGE_INDEX).addQuery("id", previewId)
            .toResponse<HomeModel>().asFlow().flowOn(Dispatchers.IO)
    }


    /**
     * 获取首页分类数据
     */
    fun getHomeCategoryData(): Flow<List<CategoryBean>> {
        // A POST with no fields added to its JSON body.
        return RxHttp.postJson(Api.HOME_GET_CATEGORY).toResponse<List<CategoryBean>>().asFlow()
            .flowOn(Dispatchers.IO)
    }


    /**
     * 获取首页 购买服卡Url
     */
    fun getBuyFuCardUrl(): Flow<String> {
        // A GET with no parameters whose reply is decoded as a plain String.
        return RxHttp.get(Api.HOME_BUY_FU_CARD_URl).toResponse<String>().asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 获取首页 喜欢的
     */
    fun getHomeLike(
        recommendId: Long, page: Int
    ): Flow<PageBean<Element>> {
        // The body pairs req with page, so recommendId 5 and page 2 give the JSON object
        // {"req":5,"page":2}.
        return RxHttp.postJson(Api.HOME_PAGE_LIKE).apply {
            add("req", recommendId)
            add("page", page)
        }.toResponse<PageBean<Element>>().asFlow().flowOn(Dispatchers.IO)
    }

    /**
     * 获取首页 喜欢的预览
     */
    fun getHomeLikePreview(
        recommendId: Long, page: Int
    ): Flow<PageBean<Element>> {
        // Same body shape as getHomeLike, sent to the preview endpoint instead.
        return RxHttp.postJson(Api.HOME_PAGE_LIKE_PREVIEW).apply {
            add("req", recommendId)
            add("page", page)
        }.toResponse<PageBean<Element>>().asFlow().flowOn(Dispatchers.IO)
    }


    /**
     * 获取首页推荐topicId -> List<GoodsBean>
     */
    fun getHomeRecommendByTopicId(
        topicId: Long, page: Int
    ): Flow<PageBean<GoodsBean>> {
        // topicId fills the req slot, so paging through one topic changes only page between calls.
        return RxHttp.postJson(Api.HOME_RECOMMEND_LIST_BY_TOPIC_ID).apply {
            add("req", topicId)
            add("page", page)
        }.toResponse<PageBean<GoodsBean>>().asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 首页 分类List
     */
    fun getHomeGoodsListByCategory(
        requestBean: CategoryListRequest, page: Int
    ): Flow<PageBean<GoodsBean>> {
        // The CategoryListRequest object is nested as the req field beside page.
        return RxHttp.postJson(Api.HOME_GET_GOODS_BY_CATEGORY).apply {
            add("req", requestBean)
            add("page", page)
        }.toResponse<PageBean<GoodsBean>>().asFlow()
            .flowOn(Dispatchers.IO)
    }


    fun getMessagePageList(
        page: Int,
        req: MessagePageReq
    ): Flow<MessagePageBean> {
        // Same req and page body as the other list calls, with a MessagePageReq as req and the
        // result decoded as one MessagePageBean.
        return RxHttp.postJson(Api.GET_MESSAGE_PAGE).apply {
            add("page", page)
            add("req", req)
        }.toResponse<MessagePageBean>().asFlow().flowOn(Dispatchers.IO)
    }

    /**
     * 首页消息通道子项列表
     */
    fun getGroupUserMessage(): Flow<GroupMessageBean> {
        // A GET with no parameters, decoded to a single GroupMessageBean rather than a list.
        return RxHttp.get(Api.HOME_MESSAGE_GROUP_USER_MESSAGE).toResponse<GroupMessageBean>().asFlow()
            .flowOn(Dispatchers.IO)
    }
}
