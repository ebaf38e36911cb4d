/*
 * Exposes the mall's remote calls (cart, addresses, goods lists, categories, merchants, SKUs,
 * delivery fees and search) as Kotlin Flows built on RxHttp. Every method follows the same chain:
 * pick a request builder and endpoint, attach parameters or a body, parse the response into the
 * target type with toResponse, turn it into a Flow with asFlow, and move the work onto
 * Dispatchers.IO with flowOn. The class holds no state of its own, so its methods can be called in
 * any order. Nothing is sent until a caller collects the returned Flow.
 */
package com.bradafen.mall.repo

import com.bradafen.base.base.BaseRepository
import com.bradafen.common.model.AddressBean
import com.bradafen.common.model.GoodsBean
import com.bradafen.common.model.GoodsDetailBean
import com.bradafen.common.model.GoodsSkuSpecInfo
import com.bradafen.common.model.MerchantBean
import com.bradafen.common.model.MerchantDetailBean
import com.bradafen.common.model.PageBean
import com.bradafen.common.model.TopicBean
import com.bradafen.mall.api.Api
import com.bradafen.mall.api.GoodsApi
import com.bradafen.mall.model.CategoryResModel
import com.bradafen.mall.model.DeliveryFeeBean
import com.bradafen.mall.model.SearchDefaultWordModel
import com.bradafen.mall.model.SearchHotWordModel
import com.bradafen.mall.model.SearchKeywordModel
import com.bradafen.mall.model.SearchModel
import com.bradafen.mall.model.request.CategoryListRequest
import com.bradafen.mall.model.request.GoodsDeliveryFeeRequest
import com.bradafen.mall.model.request.GoodsSkuRequest
import com.bradafen.mall.model.request.SearchRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import rxhttp.asFlow
import rxhttp.toResponse
import rxhttp.wrapper.param.RxHttp

/**
 * Endpoints come from two constant holders, GoodsApi and Api, and both define
 * HOME_GET_GOODS_BY_CATEGORY, so the holder chosen decides which URL is hit. addCart puts its
 * nullable addressId and from into the JSON body as given.
 */
class MallRepository : BaseRepository() {

    /**
     * 加入购物车
     */
    fun addCart(num: Int, skuId: Long, addressId: Long?, from: String? = null): Flow<String> =
        RxHttp.postJson(GoodsApi.ORDER_ADD_CAR)
            .add("addressId", addressId)
            .add("num", num)
            .add("skuId", skuId)
            .add("addFrom", from)
            .toResponse<String>()
            .asFlow()
            .flowOn(Dispatchers.IO)


    /**
     * 获取用户地址列表
     */
    fun getAddressList(): Flow<List<AddressBean>> {
        // postJson with no added fields still sends a POST request.
        return RxHttp.postJson(GoodsApi.USER_ADDRESS_LIST)
            .toResponse<List<AddressBean>>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 获取用户购物车数量
     */
    fun getCartCount(): Flow<Int> {
        // The data is parsed directly to Int, so a non-numeric value fails inside the Flow and
        // reaches the collector as an error, not as a default count.
        return RxHttp.postJson(GoodsApi.GET_CART_COUNT)
            .toResponse<Int>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 获取商品卡片列表
     */
    fun getCardList(): Flow<List<GoodsBean>> {
        // Plain GET with no parameters. Because of flowOn, the network call runs on the IO
        // dispatcher even when the Flow is collected on the main thread.
        return RxHttp.get(GoodsApi.CARD_LIST)
            .toResponse<List<GoodsBean>>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 获取轻品商品列表
     */
    fun getMdList(): Flow<List<GoodsBean>> {
        // Has the same shape as getCardList. Only the endpoint differs, and both yield GoodsBean
        // lists.
        return RxHttp.get(GoodsApi.MD_LIST)
            .toResponse<List<GoodsBean>>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    fun getGoodsListByCategory(
        requestBean: SearchRequest,
        page: Int
    ): Flow<PageBean<GoodsBean>> {
        // The SearchRequest is nested under "req" in the JSON body, beside page and a fixed count
        // of true. getHomeGoodsListByCategory sends no count field.
        return RxHttp.postJson(GoodsApi.HOME_GET_GOODS_BY_CATEGORY)
            .add("req", requestBean)
            .add("page", page)
            .add("count", true)
            .toResponse<PageBean<GoodsBean>>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    fun getHomeCategoryData(categoryId: String): Flow<TopicBean> {
        // addQuery puts the id in the URL query string, for example id=5 for categoryId "5".
        return RxHttp.get(Api.HOME_GET_CATEGORY)
            .addQuery("id", categoryId)
            .toResponse<TopicBean>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    fun getHomeGoodsListByCategory(
        requestBean: CategoryListRequest,
        page: Int
    ): Flow<PageBean<GoodsBean>> {
        // Uses the same body layout as getGoodsListByCategory, but with a CategoryListRequest
        // under "req", the Api endpoint and no count field.
        return RxHttp.postJson(Api.HOME_GET_GOODS_BY_CATEGORY)
            .add("req", requestBean)
            .add("page", page)
            .toResponse<PageBean<GoodsBean>>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    fun getMallCategory(): Flow<List<CategoryResModel>> {
        // Returns the whole category list. getMallCategoryById fetches a single entry.
        return RxHttp.get(Api.MALL_CATEGORY)
            .toResponse<List<CategoryResModel>>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    fun getMallCategoryById(id: String): Flow<CategoryResModel> {
        // addPath substitutes the id for a {firstId} placeholder in the endpoint path instead of
        // adding a query parameter.
        return RxHttp.get(Api.MALL_CATEGORY_BY_ID)
            .addPath("firstId", id)
            .toResponse<CategoryResModel>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    fun getSpuMerchant(spuId: Long): Flow<MerchantBean> {

        // On a GET request, add places spuId in the query string, just as addQuery does in the
        // other GET calls.
        return RxHttp.get(GoodsApi.GOODS_SPU_MERCHANT)
            .add("spuId", spuId)
            .toResponse<MerchantBean>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * Sends the id as the query parameter id, for example id=42 for merchantId 42.
     */
    fun getMerchantDetail(merchantId: Long): Flow<MerchantDetailBean> {
        return RxHttp.get(GoodsApi.MERCHANT_DETAIL)
            .addQuery("id", merchantId)
            .toResponse<MerchantDetailBean>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    fun getQueryGoodsSkuBySpuIdAndSpec(goodsSkuRequest: GoodsSkuRequest): Flow<GoodsSkuSpecInfo> {

        // postBody with setBody serializes the whole GoodsSkuRequest as the request body. Its
        // fields therefore sit at the top level, not under a key as in the postJson calls.
        return RxHttp.postBody(GoodsApi.GOODS_SKU_QUERY_SKU_BY_SPU_IDANDSPEC)
            .setBody(goodsSkuRequest)
            .toResponse<GoodsSkuSpecInfo>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * Sends the same spuId query parameter as getSpuMerchant, so one spuId serves both requests.
     */
    fun getSpuDetail(spuId: Long): Flow<GoodsDetailBean> {

        return RxHttp.get(GoodsApi.GOODS_SPU_DETAIL)
            .add("spuId", spuId)
            .toResponse<GoodsDetailBean>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * As with the SKU query, the whole request object is sent as the body.
     */
    fun getGoodsDeliveryFee(request: GoodsDeliveryFeeRequest): Flow<DeliveryFeeBean> {
        return RxHttp.postBody(GoodsApi.GET_GOODS_DELIVERY_FEE)
            .setBody(request)
            .toResponse<DeliveryFeeBean>()
            .asFlow()
            .flowOn(Dispatchers.IO)

    }
    fun getSearchDefaultWord(): Flow<SearchDefaultWordModel> =
        RxHttp.postJson(Api.MALL_DEFAULT_KEY_WORD)
            .toResponse<SearchDefaultWordModel>()
            .asFlow()
            .flowOn(Dispatchers.IO)

    fun getSearchHotWordList(): Flow<List<SearchHotWordModel>> =
        RxHttp.postJson(Api.MALL_HOT_KEY_WORD)
            .toResponse<List<SearchHotWordModel>>()
            .asFlow()
            .flowOn(Dispatchers.IO)

    /**
     * The keyword is the only JSON field. An empty string is still posted, so callers that want no
     * request for blank input must filter before collecting. The result is typed as a mutable
     * ArrayList.
     */
    fun getSearchKeywordList(keyword: String): Flow<ArrayList<SearchKeywordModel>> =
        RxHttp.postJson(Api.MALL_SEARCH_SUGGEST_WORDS)
            .add("keyword",keyword)
            .toResponse<ArrayList<SearchKeywordModel>>()
            .asFlow()
            .flowOn(Dispatchers.IO)

    /**
     * Sends the request object itself as the body, while searchGoods wraps the same SearchRequest
     * type under "req".
     */
    fun searchFilter(req: SearchRequest): Flow<SearchModel> =
        RxHttp.postBody(Api.MALL_SEARCH_FILTER)
            .setBody(req)
            .toResponse<SearchModel>()
            .asFlow()
            .flowOn(Dispatchers.IO)

    /**
     * limit defaults to 10, so a call with page 3 and no limit asks for 10 goods on that page.
     */
    fun searchGoods(req: SearchRequest,page:Int,limit:Int=10): Flow<PageBean<GoodsBean>> =
        RxHttp.postJson(Api.MALL_GOODS_SEARCH)
            .add("req", req)
            .add("page", page)
            .add("limit", limit)
            .toResponse<PageBean<GoodsBean>>()
            .asFlow()
            .flowOn(Dispatchers.IO)

    /**
     * Uses the same body layout and default limit as searchGoods. Only the endpoint differs.
     */
    fun searchMerchantGoods(req: SearchRequest,page:Int,limit:Int=10): Flow<PageBean<GoodsBean>> =
        RxHttp.postJson(Api.MALL_MERCHANT_GOODS_SEARCH)
            .add("req", req)
            .add("page", page)
            .add("limit", limit)
            .toResponse<PageBean<GoodsBean>>()
            .asFlow()
            .flowOn(Dispatchers.IO)

}
