package com.bradafen.mall.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.bradafen.common.model.GoodsDetailBean
import com.bradafen.mall.R
import com.bradafen.ui.dialog.CustomDialog

/**
 * Tells that the goods are out of stock at the chosen address, and offers another address, the
 * shop's customer service or the cart.
 */
class GoodsOutOfStockDialog(context: Context, private val goodsDetailBean: GoodsDetailBean) : CustomDialog(context) {

    interface OutOfStockCallBack {
        fun changeAddress()
        fun customerService()
        fun goCart()
    }

    private var mCallBack: OutOfStockCallBack? = null
    private var mCartCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.mall_dialog_goods_out_of_stock)
        super.onCreateToBottom(savedInstanceState)
        setCanceledOnTouchOutside(true)
        val address = goodsDetailBean.memberAddress
        findViewById<TextView>(R.id.tv_out_of_stock_tip).text = "${goodsDetailBean.name} 在当前地址暂时无货"
        findViewById<TextView>(R.id.tv_address).text = if (address == null) "" else
            listOfNotNull(address.firstName, address.secondName, address.thirdName, address.fourthName, address.detail).joinToString("")
        findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<View>(R.id.ll_change_address).setOnClickListener { mCallBack?.changeAddress() }
        findViewById<View>(R.id.ll_service).setOnClickListener { mCallBack?.customerService() }
        findViewById<View>(R.id.rl_cart).setOnClickListener { mCallBack?.goCart() }
        showCartCount()
    }

    fun setActionCallBack(callBack: OutOfStockCallBack) {
        mCallBack = callBack
    }

    /** The cart badge: hidden at 0. */
    fun setCartCount(count: Int) {
        mCartCount = count
        if (findViewById<View>(R.id.tv_cart_count) != null) {
            showCartCount()
        }
    }

    private fun showCartCount() {
        val badge = findViewById<TextView>(R.id.tv_cart_count)
        badge.text = mCartCount.toString()
        badge.visibility = if (mCartCount > 0) View.VISIBLE else View.GONE
    }
}
