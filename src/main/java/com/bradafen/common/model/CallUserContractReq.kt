/*
 * Mutable request record of four required strings, including a recipient and a value.
 */
package com.bradafen.common.model

data class CallUserContractReq(
    var serialNo:String,//商户号-订单id,由商户提供,用于区别查询订单。app不需要关心
    var orderNo:String,//应用编号-订单id
    var to:String,
    var value:String,
)
