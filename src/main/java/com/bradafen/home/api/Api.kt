/*
 * Collects the endpoint URLs for home page, recommendation, category, fu-card, message and
 * authorization requests. Each one is built by appending a path to Url.BASE_URL, either directly
 * or through a private prefix. Object properties initialize in declaration order, so each prefix
 * sits above the constants built from it.
 */
package com.bradafen.home.api

import com.bradafen.common.http.Url

object Api {

    // home 页面
    val HOME_PAGE_INDEX = Url.BASE_URL + "/goods-api/homepage/index/v2"
    val HOME_PAGE_LIKE = Url.BASE_URL + "/goods-api/homepage/load_section"
    //预览 home 专区
    val HOME_PAGE_LIKE_PREVIEW = Url.BASE_URL + "/goods-api/homepage/load_section/draft"
    /**
     * Uses the order-api service path, while the other home page entries use goods-api.
     */
    val HOME_PAGE_SCAN = Url.BASE_URL + "/order-api/sweep/sweep-target-action"

    /**
     * Shared by the two constants below, which add "/info" and "/list-spu-by-topic-id".
     */
    private val HOME_RECOMMEND = Url.BASE_URL + "/goods-api/recommend"
    val HOME_RECOMMEND_INFO_URL = "${HOME_RECOMMEND}/info" //推荐专题
    val HOME_RECOMMEND_LIST_BY_TOPIC_ID =
        "${HOME_RECOMMEND}/list-spu-by-topic-id" //推荐专题商品

    //获取商品分类
    private val HOME_GOODS = Url.BASE_URL + "/goods-api/goods"
    val HOME_GET_CATEGORY = "${HOME_GOODS}/show-category/all"

    //获取分类下商品
    val HOME_GET_GOODS_BY_CATEGORY = "${HOME_GOODS}/spu/page-by-condition"

    //购买福卡
    private val HOME_PAY = Url.BASE_URL + "/pay-api/pay"
    /**
     * Its only use is FUKA_PAGE_INDEX.
     */
    private val HOME_FUKA = Url.BASE_URL + "/goods-api/fucard"
    /**
     * Built on the pay-api prefix, not on the goods or fucard prefixes.
     */
    val HOME_BUY_FU_CARD_URl = "${HOME_PAY}/wallet/get-buy-card-url"

    //卡片版首页
    val FUKA_PAGE_INDEX = "${HOME_FUKA}/homepage/index"

    //消息相关
    val HOME_MESSAGE_GROUP_USER_MESSAGE =
        "${HOME_GOODS}/message/groupUserMessages"  // 获取用户分组消息
    val GET_COUNT_NEW_MESSAGE = "${HOME_GOODS}/message/countNewMessage" //获取新增消息数量
    val GET_MESSAGE_READ = "${HOME_GOODS}/message/read" //将消息已读
    val GET_MESSAGE_PAGE = "${HOME_GOODS}/message/page" //获取消息分页

    /**
     * The list and save endpoints use full paths and not the HOME_GOODS prefix, although both end
     * up under goods-api.
     */
    val USER_AUTH_APP_LIST = Url.BASE_URL + "/goods-api/user/app/list" // 获取授权列表
    val USER_AUTH_APP_SAVE = Url.BASE_URL + "/goods-api/user/app/save" //更新授权列表

    /****
     * app弹窗广告
     */
    val GET_APP_POP_AD = "${HOME_GOODS}/popup/preview"

}
