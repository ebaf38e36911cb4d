/*
 * Serializable, mutable result model for a merchant order, with a payment countdown,
 * return-integral strings and three optional card lists.
 */
package com.bradafen.common.model

import com.bradafen.common.model.item.PayCardBean

import java.io.Serializable
import java.util.ArrayList

/**
 * Only the three card lists default to null and may be left out; every other field must be
 * supplied, and serializing a non-empty list needs serializable PayCardBean items.
 */
data class CardItemQueryModel(
    var userReturnIntegral:String,
    var orderPayCountdown:Long,
    var merchantRealPrice:String,
    var merchantOrderTime:Long,
    var merchantOrderId:String,
    var fuCardReturnIntegral:String,
    var fuCardInfoList:ArrayList<PayCardBean>?=null,
    var bankCardReturnIntegral:String,
    var creditCardInfoList:ArrayList<PayCardBean>?=null,
    var bankCardInfoList:ArrayList<PayCardBean>?=null,
):Serializable
