/*
 * Each method hands one OrderRepository call of the same name, with its arguments unchanged, to
 * requestAsLiveData and returns what that produces, typed by the bean it names. The flags split
 * the calls three ways: the list, detail, voucher and refund-preview queries pass needCache =
 * true; refundSave, orderCompanyList and orderRefundSaveDelivery pass needLoading = true; the rest
 * take the defaults. The repository from the constructor is the only state kept, and no method
 * depends on another having run first.
 */
package com.bradafen.user.viewmodel

import com.bradafen.common.extension.requestAsLiveData
import com.bradafen.common.model.PageBean
import com.bradafen.common.viewmodel.CommonViewModel
import com.bradafen.user.model.CancelReasonBean
import com.bradafen.user.model.CardVoucherModel
import com.bradafen.user.model.LogisticsCompanyBean
import com.bradafen.user.model.OrderCountBean
import com.bradafen.user.model.OrderDetailBean
import com.bradafen.user.model.OrderListPageBean
import com.bradafen.user.model.RefundBean
import com.bradafen.user.model.RefundDetailBean
import com.bradafen.user.model.RefundPreBean
import com.bradafen.user.model.RefundReasonBean
import com.bradafen.user.model.RefundSaveLogisticsBean
import com.bradafen.user.model.SubOrderDetailBean
import com.bradafen.user.model.requset.RefundSaveReqBean
import com.bradafen.user.repo.OrderRepository

/**
 * Adds no state or logic of its own beyond the repository, so behaviour comes from the repository
 * and requestAsLiveData.
 */
class OrderViewModel(private val repository: OrderRepository) : CommonViewModel() {


    /**
     * A null orderStatus is passed to the repository as is, without being replaced by a default.
     */
    fun orderList(page: Int, orderStatus: Int?) = requestAsLiveData<OrderListPageBean>(needCache = true) {
        repository.orderList(page, orderStatus)
    }

    /**
     * Keyed by the main order number, unlike orderDerailSub, which takes a sub-order number.
     */
    fun orderDerailPage(mainOrderSn: String) = requestAsLiveData<OrderDetailBean>(needCache = true) {
        repository.orderDerailPage(mainOrderSn)
    }

    /**
     * 主订单取消
     */
    fun orderCancel(mainOrderSn: String, orderCancelReasonId: Int? = null, reinsertCartFlag: Int? = null) =
        requestAsLiveData<OrderDetailBean> {
            // Both optional arguments default to null and are forwarded as null when omitted.
            repository.orderCancel(mainOrderSn, orderCancelReasonId, reinsertCartFlag)
        }

    /**
     * 主订单删除
     */
    fun orderDelete(cancelOrderReq: String, type: Int) = requestAsLiveData<OrderDetailBean> {
        // The string named cancelOrderReq goes to the repository as its first argument, next to
        // type.
        repository.orderDelete(cancelOrderReq, type)
    }

    fun orderDerailSub(oderSn: String) = requestAsLiveData<SubOrderDetailBean>(needCache = true) {
        repository.orderDerailSub(oderSn)

    }


    /**
     * 查询交易取消原因列表
     */
    fun cancelReasonList(mainOrderSn: String) = requestAsLiveData<CancelReasonBean> {
        repository.cancelReasonList(mainOrderSn)
    }


    /**
     * Still calls the repository and still passes needCache = true despite the annotation.
     */
    @Deprecated("已废弃")
    fun getCardVoucher(type: Int) = requestAsLiveData<List<CardVoucherModel>>(needCache = true) {
        repository.getCardVoucher(type)
    }


    fun orderCount() = requestAsLiveData<OrderCountBean> {
        repository.orderCount()
    }

    /**
     * Nullable String result, so observers must handle a null value.
     */
    fun orderSendShipStockSms(orderSn: String) = requestAsLiveData<String?> {
        repository.orderSendShipStockSms(orderSn)
    }

    fun refundTypeList() = requestAsLiveData<List<RefundReasonBean>> {
        repository.refundTypeList()

    }


    /**
     * The request bean is passed whole, with no check made here.
     */
    fun refundSave(refundDetailBean: RefundSaveReqBean) = requestAsLiveData<String>(needLoading = true) {
        repository.refundSave(refundDetailBean)
    }

    fun refundList(pageIndex: Int) = requestAsLiveData<PageBean<RefundBean>>(needCache = true) {
        repository.refundList(pageIndex)
    }

    fun refundDetail(refundSn: String) = requestAsLiveData<RefundDetailBean>(needCache = true) {
        repository.refundDetail(refundSn)
    }


    fun orderRefundPreInfo(orderSn: String, skuId: Int?) = requestAsLiveData<RefundPreBean>(needCache = true) {
        repository.orderRefundPreInfo(orderSn, skuId)
    }


    /**
     * Takes a sub-order number but is typed to return OrderDetailBean.
     */
    fun orderConfirmReceive(subOrderSn: String) = requestAsLiveData<OrderDetailBean> {
        repository.orderConfirmReceive(subOrderSn)
    }

    fun refundRevoke(refundSn: String) = requestAsLiveData<String> {
        repository.refundRevoke(refundSn)
    }

    /**
     * Both the address id and the main order number go to the repository unchanged.
     */
    fun orderUpdateReceiveAddress(addressId: Long, mainOrderSn: String) = requestAsLiveData<String?> {
        repository.orderUpdateReceiveAddress(addressId, mainOrderSn)
    }

    fun orderCompanyList() = requestAsLiveData<List<LogisticsCompanyBean>>(needLoading = true) {
        repository.orderCompanyList()
    }

    /**
     * The logistics bean is forwarded as is, and the nullable String result is returned.
     */
    fun orderRefundSaveDelivery(refundSaveLogisticsBean: RefundSaveLogisticsBean) =
        requestAsLiveData<String?>(needLoading = true) {
            repository.orderRefundSaveDelivery(refundSaveLogisticsBean)
        }
}
