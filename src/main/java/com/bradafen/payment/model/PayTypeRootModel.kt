/*
 * One selectable pay type as an expandable tree node, with the caller supplying the children, plus
 * optional bank and integral details and a selection flag.
 */
package com.bradafen.payment.model

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

data class PayTypeRootModel(
    var payType: Int,
    var name: String,
    var icon: String,
    var backIntegral: String? = null,
    var bankNo: String? = null,
    var bankId: String? = null,
    var isSelect: Boolean = false,
    override val childNode: MutableList<BaseNode>?
) : BaseExpandNode() {

    /**
     * Every new node starts collapsed.
     */
    init {
        isExpanded = false
    }
}
