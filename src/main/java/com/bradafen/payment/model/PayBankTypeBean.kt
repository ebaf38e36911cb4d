/*
 * Describes one payment method entry as a Serializable leaf node with mutable default fields.
 */
package com.bradafen.payment.model

import com.chad.library.adapter.base.entity.node.BaseNode

import java.io.Serializable

class PayBankTypeBean : BaseNode(), Serializable {

    var isFuCredit = false
    var name: String = "银行卡支付"
    var icon: String = ""
    var cardNo: String = ""
    var type: String = ""
    var cardId: String = ""
    /**
     * Stays -1 until a caller assigns it.
     */
    var position: Int = -1

    override val childNode: MutableList<BaseNode>? = null

}
