/*
 * Describes one payment option with its fees, bank or instalment lists and selected state, as a
 * list-adapter node.
 */
package com.bradafen.payment.model

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 支付方式
 */
data class PayChannelBean(
    var code: Int,//支付类型编号
    var name: String,//名称
    var icon: String,//图标
    var desc: String?,//描述
    var serviceAmount: String?,//服务费用
    var currPayTotalAmount: String?,//当前支付总金额
    var bankList: ArrayList<PayBankTypeBean>?,//银行列表
    var instalmentsList: ArrayList<InstalmentBankBean>?, //支付分期银行列表
    var isSelect: Boolean = false

) : BaseNode() {
    /**
     * Always null, so the node is a leaf with no children.
     */
    override val childNode: MutableList<BaseNode>? = null

}
