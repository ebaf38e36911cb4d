package com.bradafen.mall.api

import com.bradafen.common.http.Url

/**
 * The goods, shop and cart endpoints that the mall's pages call, built once from Url.BASE_URL.
 */
object GoodsApi {

    private val GOODS = Url.BASE_URL + "/goods-api/goods"
    private val ORDER = Url.BASE_URL + "/order-api"

    val GOODS_SPU_DETAIL = "${GOODS}/spu/detail"
    val GOODS_SPU_MERCHANT = "${GOODS}/spu/merchant"
    val GOODS_SKU_QUERY_SKU_BY_SPU_IDANDSPEC = "${GOODS}/sku/query-by-spu-and-spec"
    val HOME_GET_GOODS_BY_CATEGORY = "${GOODS}/spu/page-by-category"
    val MERCHANT_DETAIL = "${GOODS}/merchant/detail"
    val CARD_LIST = "${GOODS}/spu/card-list"
    val MD_LIST = "${GOODS}/spu/md-list"

    val GET_GOODS_DELIVERY_FEE = "${ORDER}/delivery/fee"
    val ORDER_ADD_CAR = "${ORDER}/cart/add"
    val GET_CART_COUNT = "${ORDER}/cart/count"
    val USER_ADDRESS_LIST = Url.BASE_URL + "/uc-api/uc/receive/address/list"
}
