package com.bradafen.user.model

/**
 * @description 物流分组实体
 *
 */
data class DeliverGroupModel(
        /**
         * 物流单号
         */
        var deliverySn: String?,
        /**
         * 商品数量
         */
        var unit: Int,
        /**
         * 订单详情
         */
        var goodsDetailList: MutableList<OrderDetailRes>,
        /**
         * 物流信息实体
         */
        var deliverNodeInfo: DeliverModel?)
