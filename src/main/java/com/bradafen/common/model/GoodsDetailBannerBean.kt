/*
 * A goods detail banner entry: a fixed id, with mutable ifViedo and url.
 */
package com.bradafen.common.model

data class GoodsDetailBannerBean(
      val id:Long,
      var ifViedo:Int,
      var url:String
)
