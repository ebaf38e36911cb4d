/*
 * Models a bank offering instalment plans as an expandable tree node that starts expanded and
 * carries its instalment options as its children.
 */
package com.bradafen.payment.model

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * @Description: 银行卡分期付
 */
data class InstalmentBankBean(
    val bankNo: String, val icon: String,
    val instalmentsList: List<InstalmentOptionBean>?,
    val minPayAmount: Number?,
    val name: String, override var childNode: MutableList<BaseNode>?
) : BaseExpandNode() {
    init {
        isExpanded = true
        if (instalmentsList != null) {
            // Callers must pass a non-null childNode whenever instalmentsList is non-null.
            childNode!!.addAll(instalmentsList)
        }
    }
}
