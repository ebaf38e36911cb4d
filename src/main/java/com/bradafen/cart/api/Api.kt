/*
 * Builds the endpoint URL strings for cart, order, address, card and recommendation requests. Each
 * one appends a fixed path to one of three private prefixes, and each prefix is built from
 * Url.BASE_URL. The strings are computed once, when the object is first accessed.
 */
package com.bradafen.cart.api

import com.bradafen.common.http.Url

/**
 * @Desc:接口地址
 */
object Api {

    /**
     * Prefix for the order, cart, integral, single-card, price and real-name endpoints. For
     * example, ORDER_GET_CART resolves to BASE_URL + "/order-api/cart/get/v2".
     */
    private val ORDER = Url.BASE_URL + "/order-api"
    /**
     * Prefix shared by the two receive-address endpoints, default and list.
     */
    private val USER_UC_ADDRESS = Url.BASE_URL + "/uc-api/uc/receive/address"
    /**
     * Prefix used here only by HOME_RECOMMEND_LIST_BY_TOPIC_ID.
     */
    private val HOME_RECOMMEND = Url.BASE_URL + "/goods-api/recommend"

    /**
     * 订单创建
     */
    val ORDER_CREATE = "$ORDER/order/creat/v2"

    /**
     * 用户默认收货地址
     */
    val USER_ADDRESS_DEFAULT = "$USER_UC_ADDRESS/default"

    /**
     * 首页/获取购物车信息
     */
    val ORDER_GET_CART = "$ORDER/cart/get/v2"

    /**
     * 首页/选中购物车商品
     */
    val ORDER_CART_CHECKED = "$ORDER/cart/checked"

    /**
     * 首页/取消选中购物车商品
     */
    val ORDER_CART_UNCHECKED = "$ORDER/cart/un-checked"

    /**
     * 首页/删除购物车商品
     */
    val ORDER_DELETE_CART = "$ORDER/cart/delete/v2"

    /**
     * 首页/更新购物车商品
     */
    val ORDER_UPDATE_CART = "$ORDER/cart/update/v2"

    /**
     * 立即购买/订单预览
     */
    val ORDER_PREVIEW = "$ORDER/order/preview"


    /**
     * 商城/查询抵扣规则
     */
    val ORDER_INTEGRAL_PAY_SET = "$ORDER/order/integral-pay-sets"

    /**
     * 首页/首页通过专题ID查询商品信息
     */
    val HOME_RECOMMEND_LIST_BY_TOPIC_ID = "$HOME_RECOMMEND/list-spu-by-topic-id"

    /**
     * 副卡/查询副卡列表
     */
    val SINGLE_CARD_LIST = "$ORDER/single-card/list"

    /**
     * 副卡/发送短信验证码
     */
    val GET_SINGLE_CARD_SMS_CODE = "$ORDER/single-card/send-sms-code"

    /**
     * 订单/实时计算价格
     */
    val ORDER_REAL_TIME_CAL_PRICE = "$ORDER/order/real-time-cal-price"

    /**
     * 订单/实名认证
     */
    val ORDER_REAL_NAME_AUTH = "$ORDER/order/real-name-authentication"

    /**
     * 用户收货地址列表
     */
    val USER_ADDRESS_LIST = "$USER_UC_ADDRESS/list"

}
