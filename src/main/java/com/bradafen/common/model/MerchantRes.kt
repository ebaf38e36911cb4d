/*
 * Merchant id, image string and name grouped with a non-null list of SkuInfoRes entries.
 */
package com.bradafen.common.model

data class MerchantRes(val merchantId:Long, val merchantImg:String, val merchantName:String, val skuInfoResList:List<SkuInfoRes>)
