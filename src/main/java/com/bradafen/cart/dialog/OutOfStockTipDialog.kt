package com.bradafen.cart.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.bradafen.common.model.SkuInfoRes
import com.bradafen.ui.dialog.CustomDialog

/**
 * Lists the goods of an order that cannot be bought (off sale or out of stock) and offers two
 * actions whose texts and handlers the caller sets.
 */
class OutOfStockTipDialog(context: Context) : CustomDialog(context) {

    private val goodsList = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val tvLeft = button()
    private val tvRight = button()

    private fun button() = TextView(context).apply {
        gravity = Gravity.CENTER
        setPadding(20, 30, 20, 30)
        setBackgroundResource(com.bradafen.common.R.drawable.common_btn_primary_bg)
        setTextColor(0xFFFFFFFF.toInt())
    }

    private fun weighted() = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).apply {
        setMargins(15, 30, 15, 0)
    }

    fun setLeft(text: String) {
        tvLeft.text = text
    }

    fun setRight(text: String) {
        tvRight.text = text
    }

    fun setLeftOnClickListener(listener: () -> Unit) {
        tvLeft.setOnClickListener { listener() }
    }

    fun setRightOnClickListener(listener: () -> Unit) {
        tvRight.setOnClickListener { listener() }
    }

    fun updateGoods(goods: List<SkuInfoRes>) {
        goodsList.removeAllViews()
        goods.forEach {
            goodsList.addView(TextView(context).apply {
                text = "${if (TextUtils.isEmpty(it.skuName)) it.spuName else it.skuName} × ${it.num}" +
                        if (it.saleState == 0) "（已下架）" else "（无货）"
                setPadding(0, 10, 0, 10)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
            setPadding(40, 40, 40, 20)
            addView(TextView(context).apply {
                text = "以下商品无法购买"
                textSize = 17f
                gravity = Gravity.CENTER
            })
            addView(goodsList)
            addView(LinearLayout(context).apply {
                addView(tvLeft, weighted())
                addView(tvRight, weighted())
            })
        })
        onCreateToBottom(savedInstanceState)
        setCanceledOnTouchOutside(false)
    }
}
