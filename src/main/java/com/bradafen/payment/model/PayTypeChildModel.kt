package com.bradafen.payment.model

import com.chad.library.adapter.base.entity.node.BaseNode
import com.bradafen.common.model.item.PayCardBean
import java.io.Serializable

/**
 * 支付方式子节点
 */
data class PayTypeChildModel(
    var payCardBean: PayCardBean,
    override val childNode: MutableList<BaseNode>?
) : BaseNode(), Serializable {
}
