/*
 * Describes one instalment plan (its prices, count and flags) as a selectable leaf node in a node
 * list.
 */
package com.bradafen.payment.model

import com.chad.library.adapter.base.entity.node.BaseNode

data class InstalmentOptionBean(
    val instalmentsId: Long,
    val eachPaymentPrice: Number?,
    val eachServiceChargePrice: Number?,
    val ifFirstPaymentServiceCharge: Boolean,
    val ifInterestFree: Boolean,
    val ifUsable: Boolean,
    val minPayAmount: Number?,
    val num: Int,
    val totalInstalmentsPrice: Number?,
    val totalServiceChargePrice: Number?,
    var isSelect: Boolean = false
) : BaseNode() {
    /**
     * Null children make each option a leaf node.
     */
    override val childNode: MutableList<BaseNode>? = null

}
