package com.bradafen.user.model

/**
 * @Description  : 退货物流请求bean
 */

data class RefundSaveLogisticsBean(

    //快递编号
    var deliveryCompanyCode: String,
    //快递名称
    var deliveryCompanyName: String,
    //物流单号
    var deliverySn: String,
    //退售后编号
    var refundSn: String,

    var deliveryPhone: String
)
