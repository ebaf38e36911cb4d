/*
 * A merchant record whose spuList defaults to null when omitted; id alone is read-only.
 */
package com.bradafen.common.model

data class MerchantBean(val id:Long, var name:String,var contactMobile:String,var logoUrl:String,var spuList:ArrayList<GoodsBean>?=null)
