/*
 * Mutable record of four strings: payment, serial, transaction hash, merchant address.
 */
package com.bradafen.common.model

data class CallUserContractData(
    var paymentNo:String,
    var serialNo:String,//商户号-订单id,由商户提供,用于区别查询订单。app不需要关心
    var txHash:String,
    var merchantAddress:String
)
