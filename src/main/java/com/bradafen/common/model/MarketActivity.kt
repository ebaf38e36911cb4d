/*
 * Carries one marketing activity record and nests its seckill timing in a required, non-null
 * MarketingSeckillActivity.
 */
package com.bradafen.common.model

data class MarketActivity(var channelId: List<Int>?, var creater: String, var endTime: String, var id: String, var ifMutil:Int,
                          var imageUrl: String,var status:Int,var  buttonText:String,var ifButtonValid:Int, var marketingSeckillActivity:MarketingSeckillActivity)
