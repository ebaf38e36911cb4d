package com.bradafen.payment.inter

import com.bradafen.payment.model.InstalmentOptionBean
import com.bradafen.payment.model.PayTypeRootModel

/**
 * 支付选择方式
 */
interface PaySelectListener {
    /**
     * 父条目选择
     */
    fun onRootItemClick(position: Int,bankInfo: PayTypeRootModel)

    /**
     * 子条目选择
     */
    fun onChildItemClick(instalmentInfo: InstalmentOptionBean)
}
