/*
 * Wraps order, delivery, cancellation and refund endpoints of OrderApi as Kotlin Flows, one method
 * per endpoint, with no state kept between calls. Each method builds an RxHttp request and places
 * its arguments in one of three ways: in the URL query with addQuery, as JSON body fields with
 * add, or as a whole object serialized with setBody. It then parses the reply with toResponse into
 * the declared type. asFlow makes the request a cold Flow, so nothing is sent until a collector
 * subscribes, and flowOn(Dispatchers.IO) runs that network work on the IO dispatcher rather than
 * the collector's.
 */
package com.bradafen.user.repo

import com.google.gson.JsonObject
import com.bradafen.base.base.BaseRepository
import com.bradafen.common.model.PageBean
import com.bradafen.user.api.OrderApi
import com.bradafen.user.model.CancelReasonBean
import com.bradafen.user.model.CardBagListReqBean
import com.bradafen.user.model.CardVoucherModel
import com.bradafen.user.model.DeliverGroupModel
import com.bradafen.user.model.DeliverModel
import com.bradafen.user.model.LogisticsCompanyBean
import com.bradafen.user.model.OrderCountBean
import com.bradafen.user.model.OrderDetailBean
import com.bradafen.user.model.OrderListPageBean
import com.bradafen.user.model.OrderListPageReqBean
import com.bradafen.user.model.OrderListReq
import com.bradafen.user.model.RefundBean
import com.bradafen.user.model.RefundDetailBean
import com.bradafen.user.model.RefundPreBean
import com.bradafen.user.model.RefundReasonBean
import com.bradafen.user.model.RefundSaveLogisticsBean
import com.bradafen.user.model.SubOrderDetailBean
import com.bradafen.user.model.requset.RefundSaveReqBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import rxhttp.asFlow
import rxhttp.toResponse
import rxhttp.wrapper.param.RxHttp

class OrderRepository :
    BaseRepository() {

    /**
     * Sent as a GET with mainOrderSn in the query string; the reply is parsed as a single
     * CancelReasonBean, not as a list.
     */
    fun cancelReasonList(mainOrderSn: String): Flow<CancelReasonBean> {
        return RxHttp.get(OrderApi.ORDER_CANCLE_REASON_LIST)
            .addQuery("mainOrderSn", mainOrderSn)
            .toResponse<CancelReasonBean>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * Sends no parameters; the count is the Int payload parsed from the response.
     */
    fun cardVoucherCount(): Flow<Int> {
        return RxHttp.get(OrderApi.CARD_VOUCHER_NOT_INVALID_COUNT)
            .toResponse<Int>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    @Deprecated("已废弃")
    fun getCardVoucher(type: Int): Flow<List<CardVoucherModel>> {
        // Unlike the postJson methods, the CardBagListReqBean built from type is serialized whole
        // as the request body.
        return RxHttp.postBody(OrderApi.CARD_VOUCHER)
            .setBody(CardBagListReqBean(type))
            .toResponse<List<CardVoucherModel>>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * Although sent with postJson, both identifiers go in the URL query rather than the JSON body,
     * because only addQuery is used.
     */
    fun getOrderDeliver(orderSn: String, deliverySn: String): Flow<DeliverModel> {
        return RxHttp.postJson(OrderApi.ORDER_DELIVER)
            .addQuery("orderSn", orderSn)
            .addQuery("deliverySn", deliverySn)
            .toResponse<DeliverModel>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    fun getOrderDeliverGroup(orderSn: String): Flow<List<DeliverGroupModel>> {
        return RxHttp.postJson(OrderApi.ORDER_DELIVER_DETAIL)
            .addQuery("orderSn", orderSn)
            .toResponse<List<DeliverGroupModel>>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * Has the same query-based shape as getOrderDeliver, but sends orderSn and the nullable mobile
     * to a different endpoint.
     */
    fun getOrderOldMallDeliver(orderSn: String, mobile: String?): Flow<DeliverModel> {
        return RxHttp.postJson(OrderApi.ORDER_OLD_MALLDELIVER)
            .addQuery("orderSn", orderSn)
            .addQuery("mobile", mobile)
            .toResponse<DeliverModel>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    fun orderCancel(
        mainOrderSn: String,
        orderCancelReasonId: Int?,
        reinsertCartFlag: Int?
    ): Flow<OrderDetailBean> {
        // Here add puts all three values into the JSON body, and the two nullable Int values are
        // passed through as given; the reply is parsed as an OrderDetailBean.
        return RxHttp.postJson(OrderApi.ORDER_DETAIL_CANCEL)
            .add("mainOrderSn", mainOrderSn)
            .add("orderCancelReasonId", orderCancelReasonId)
            .add("reinsertCartFlag", reinsertCartFlag)
            .toResponse<OrderDetailBean>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    fun orderCompanyList(): Flow<List<LogisticsCompanyBean>> {
        // An empty Gson JsonObject is set as the body, so the POST carries an empty JSON object
        // rather than no body.
        return RxHttp.postBody(OrderApi.ORDER_COMPANY_LIST)
            .setBody(JsonObject())
            .toResponse<List<LogisticsCompanyBean>>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    fun orderConfirmReceive(subOrderSn: String): Flow<OrderDetailBean> {
        return RxHttp.postJson(OrderApi.ORDER_CONFIRM_RECEIVE)
            .add("subOrderSn", subOrderSn)
            .toResponse<OrderDetailBean>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    fun orderCount(): Flow<OrderCountBean> {
        // Posts with no fields added and parses the counts into OrderCountBean.
        return RxHttp.postJson(OrderApi.ORDER_COUNT)
            .toResponse<OrderCountBean>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    fun orderDelete(cancelOrderReq: String, type: Int): Flow<OrderDetailBean> {
        // Both arguments travel in the query string of the POST, with type added as an Int query
        // value.
        return RxHttp.postJson(OrderApi.ORDER_DETAIL_DELETE)
            .addQuery("cancelOrderReq", cancelOrderReq)
            .addQuery("type", type)
            .toResponse<OrderDetailBean>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    fun orderDerailPage(mainOrderSn: String): Flow<OrderDetailBean> {
        // The main order number is sent under the query key orderSn, the same key orderDerailSub
        // uses for a sub-order number, so only the endpoint tells the two apart.
        return RxHttp.postJson(OrderApi.ORDER_DETAIL_MAIN)
            .addQuery("orderSn", mainOrderSn)
            .toResponse<OrderDetailBean>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    fun orderDerailSub(oderSn: String): Flow<SubOrderDetailBean> {
        return RxHttp.postJson(OrderApi.ORDER_DETAIL_SUB)
            .addQuery("orderSn", oderSn)
            .toResponse<SubOrderDetailBean>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    fun orderList(page: Int, orderStatus: Int?): Flow<OrderListPageBean> {
        // orderStatus is wrapped in OrderListReq and nested with page in OrderListPageReqBean,
        // which becomes the body; for example, orderList(2, null) posts OrderListPageReqBean(page
        // = 2, req = OrderListReq(null)).
        val req = OrderListReq(orderStatus)
        val body = OrderListPageReqBean(page = page, req = req)
        return RxHttp.postBody(OrderApi.ORDER_LIST_PAGE)
            .setBody(body)
            .toResponse<OrderListPageBean>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    fun orderRefundPreInfo(orderSn: String, skuId: Int?): Flow<RefundPreBean> {
        // orderSn and the nullable skuId go into the JSON body through add.
        return RxHttp.postJson(OrderApi.ORDER_REFUND_PRE_INFO)
            .add("orderSn", orderSn)
            .add("skuId", skuId)
            .toResponse<RefundPreBean>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    fun orderRefundSaveDelivery(refundSaveLogisticsBean: RefundSaveLogisticsBean): Flow<String?> {
        // The prepared RefundSaveLogisticsBean is sent whole as the body, and the reply payload is
        // typed String?, so it may be null.
        return RxHttp.postBody(OrderApi.ORDER_REFUND_SAVE_DELIVERY)
            .setBody(refundSaveLogisticsBean)
            .toResponse<String?>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    fun orderSendShipStockSms(orderSn: String): Flow<String?> {
        // The order number is sent in the query string of the POST, and the reply is typed
        // String?.
        return RxHttp.postJson(OrderApi.ORDER_SEND_SHIP_STOCK_SMS)
            .addQuery("orderSn", orderSn)
            .toResponse<String?>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    fun orderUpdateReceiveAddress(addressId: Long, mainOrderSn: String): Flow<String?> {
        // The Long addressId and mainOrderSn are both added as JSON body fields.
        return RxHttp.postJson(OrderApi.ORDER_UPDATE_ORDER_RECEIVEADDRESS)
            .add("addressId", addressId)
            .add("mainOrderSn", mainOrderSn)
            .toResponse<String?>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    fun refundDetail(refundSn: String): Flow<RefundDetailBean> {
        // Sent as a GET with refundSn as a query parameter, parsed into RefundDetailBean.
        return RxHttp.get(OrderApi.ORDER_REFUND_DETAIL)
            .addQuery("refundSn", refundSn)
            .toResponse<RefundDetailBean>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    fun refundList(page: Int): Flow<PageBean<RefundBean>> {
        // The page number goes into the JSON body, and the reply is parsed into the shared
        // PageBean wrapper with RefundBean items, whereas orderList uses its own
        // OrderListPageBean.
        return RxHttp.postJson(OrderApi.REFUND_LIST)
            .add("page", page)
            .toResponse<PageBean<RefundBean>>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    fun refundRevoke(refundSn: String): Flow<String> {
        // refundSn travels in the query string of a POST; the result is typed as a non-null
        // String, unlike the String? replies of orderRefundSaveDelivery and
        // orderUpdateReceiveAddress.
        return RxHttp.postJson(OrderApi.ORDER_REFUND_REVOKE)
            .addQuery("refundSn", refundSn)
            .toResponse<String>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    fun refundSave(refundDetailBean: RefundSaveReqBean): Flow<String> {
        // The RefundSaveReqBean is serialized whole as the body, and the reply is a non-null
        // String.
        return RxHttp.postBody(OrderApi.ORDER_REFUND_SAVE)
            .setBody(refundDetailBean)
            .toResponse<String>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    fun refundTypeList(): Flow<List<RefundReasonBean>> {
        // Sent as a GET with no parameters; the reply is parsed as a list of RefundReasonBean.
        return RxHttp.get(OrderApi.ORDER_REFUND_TYPE_LIST)
            .toResponse<List<RefundReasonBean>>()
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

}
