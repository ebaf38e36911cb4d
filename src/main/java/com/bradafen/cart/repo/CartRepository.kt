/*
 * Wraps the cart, address, single-card, recommendation and order endpoints as Kotlin Flows for
 * callers such as view models. Each method builds one RxHttp request, parses the reply into the
 * named type with toResponse, turns it into a Flow with asFlow, and uses flowOn(Dispatchers.IO) so
 * the network work runs on the IO dispatcher even when the flow is collected from the main thread.
 * Requests take one of three shapes: a GET with query parameters, a postBody that serialises a
 * whole request object, or a postJson that builds a JSON body from the add() pairs. The methods
 * share no state and may be called in any order.
 */
package com.bradafen.cart.repo

import com.bradafen.base.base.BaseRepository
import com.bradafen.cart.api.Api
import com.bradafen.cart.model.CartCheckedBeanReq
import com.bradafen.cart.model.CartHomeBean
import com.bradafen.cart.model.request.CartUpdateRequest
import com.bradafen.common.model.AddressBean
import com.bradafen.common.model.CreateOrderModel
import com.bradafen.common.model.GoodsBean
import com.bradafen.common.model.PageBean
import com.bradafen.common.model.PreOrderReqBean
import com.bradafen.common.model.PreOrderResBean
import com.bradafen.common.model.SingleCardBean
import com.bradafen.common.model.requestbean.OrderCreateModelReq

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

import rxhttp.asFlow
import rxhttp.toResponse
import rxhttp.wrapper.param.RxHttp

/**
 * Holds no fields, so every method builds a new request on each call and one instance can serve
 * repeated or concurrent calls.
 */
class CartRepository:BaseRepository() {

    /**
     * 获取购物车
     */
    fun getCart(addressId: Long?): Flow<CartHomeBean> {
        //设置网络请求，注意协程上下文
        return RxHttp.get(Api.ORDER_GET_CART)
            .addQuery("addressId", addressId)
            .toResponse<CartHomeBean>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }


    /**
     * 更改购物车
     */
    fun updateCart(updateRequest: CartUpdateRequest): Flow<CartHomeBean> {
        //设置网络请求，注意协程上下文
        return RxHttp.postBody(Api.ORDER_UPDATE_CART)
            .setBody(updateRequest)
            .toResponse<CartHomeBean>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }


    /**
     * 删除购物车
     */
    fun deleteCart(cartCheckedBeanReq: CartCheckedBeanReq): Flow<CartHomeBean> {
        //设置网络请求，注意协程上下文
        return RxHttp.postBody(Api.ORDER_DELETE_CART)
            .setBody(cartCheckedBeanReq)
            .toResponse<CartHomeBean>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 购物车勾选
     */
    fun cartChecked(cartCheckedBeanReq: CartCheckedBeanReq): Flow<CartHomeBean> {
        //设置网络请求，注意协程上下文
        return RxHttp.postBody(Api.ORDER_CART_CHECKED)
            .setBody(cartCheckedBeanReq)
            .toResponse<CartHomeBean>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 购物车取消勾选
     */
    fun cartUnChecked(cartCheckedBeanReq: CartCheckedBeanReq): Flow<CartHomeBean> {
        //设置网络请求，注意协程上下文
        return RxHttp.postBody(Api.ORDER_CART_UNCHECKED)
            .setBody(cartCheckedBeanReq)
            .toResponse<CartHomeBean>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }


    /**
     * 地址列表
     */
    fun getAddressList(): Flow<List<AddressBean>> {
        //设置网络请求，注意协程上下文
        return RxHttp.postJson(Api.USER_ADDRESS_LIST)
            .toResponse<List<AddressBean>>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 默认地址
     */
    fun getDefaultAddress(): Flow<AddressBean> {
        //设置网络请求，注意协程上下文
        return RxHttp.postJson(Api.USER_ADDRESS_DEFAULT)
            .toResponse<AddressBean>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     *获取单卡支付短信验证码
     */
    fun getSingleCardPaySmsCode(): Flow<String> {
        // Posts a JSON body with no fields added, since the endpoint path alone selects the
        // action, and emits the returned string exactly as the server sends it.
        return RxHttp.postJson(Api.GET_SINGLE_CARD_SMS_CODE)
            .toResponse<String>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }


    /**
     * 实名认证
     */
    fun orderRealNameAuth(realName:String,idCard:String): Flow<Long> {
        // The two values go into the JSON body under the keys "idCard" and "realName", in that
        // order, and the reply is parsed as a Long.
        return RxHttp.postJson(Api.ORDER_REAL_NAME_AUTH)
            .add("idCard",idCard)
            .add("realName",realName)
            .toResponse<Long>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 可用单卡列表
     */
    fun singleCardList(): Flow<List<SingleCardBean>> {
        // The status query is fixed at 1, so callers cannot request any other status through this
        // method.
        return RxHttp.get(Api.SINGLE_CARD_LIST)
            .addQuery("status",1)
            .toResponse<List<SingleCardBean>>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }


    //按专题id获取推荐商品分页列表
    fun getHomeRecommendByTopicId(topicId:Long,page:Int): Flow<PageBean<GoodsBean>>{
        // The topic id goes into the body under the key "req" rather than a name like "topicId",
        // and the page number is passed unchanged. For example, topicId 5 and page 2 produce the
        // pairs req=5 and page=2.
        return RxHttp.postJson(Api.HOME_RECOMMEND_LIST_BY_TOPIC_ID).add(
            "req",
            topicId
        ).add("page",page).toResponse<PageBean<GoodsBean>>().asFlow().flowOn(Dispatchers.IO)

    }


    //订单预览
    fun orderPreview(preOrderReqBean: PreOrderReqBean): Flow<PreOrderResBean>{
        //设置网络请求，注意协程上下文
        return RxHttp.postBody(Api.ORDER_PREVIEW)
            .setBody(preOrderReqBean)
            .toResponse<PreOrderResBean>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }


    //实时计算
    fun orderRealTimeCalPrice(preOrderReqBean: PreOrderReqBean?): Flow<PreOrderResBean>{
        // Takes the same request bean type as orderPreview and yields the same PreOrderResBean,
        // but posts to its own price calculation path.
        return RxHttp.postBody(Api.ORDER_REAL_TIME_CAL_PRICE)
            .setBody(preOrderReqBean)
            .toResponse<PreOrderResBean>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }


    //使用积分支付设置
    fun orderIntegralPaySet(deductIntegral: Double): Flow<String>{
        // This is a postJson request, but deductIntegral is added with addQuery, so it travels in
        // the URL query. The JSON body gets no fields.
        return RxHttp.postJson(Api.ORDER_INTEGRAL_PAY_SET)
            .addQuery("deductIntegral",deductIntegral)
            .toResponse<String>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }


    //创建订单
    fun orderCreate(orderCreateModelReq: OrderCreateModelReq): Flow<CreateOrderModel>{
        // Serialises the whole OrderCreateModelReq as the request body and parses the reply into a
        // CreateOrderModel.
        return RxHttp.postBody(Api.ORDER_CREATE)
            .setBody(orderCreateModelReq)
            .toResponse<CreateOrderModel>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }


}
