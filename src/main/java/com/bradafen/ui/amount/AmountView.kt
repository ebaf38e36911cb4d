package com.bradafen.ui.amount

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A quantity picker: minus, the amount, plus. The amount stays between 1 and the goods' storage;
 * a plus past the storage asks the listener to tell the user instead.
 */
class AmountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnAmountChangeListener {
        fun onAdd(view: View?, amount: Int, max: Int)
        fun onReduce(view: View?, amount: Int, max: Int)
        fun onAmountChange(view: View?, amount: Int, max: Int)
        fun showNoStockMsg()
    }

    private var current = 1
    val amount: Int
        get() = current
    private var storage = Int.MAX_VALUE
    private var listener: OnAmountChangeListener? = null
    private val reduce = button("-")
    private val amountText = button("1")
    private val add = button("+")

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        reduce.setOnClickListener {
            if (amount > 1) {
                setAmount(amount - 1)
                listener?.onReduce(this, amount, storage)
                listener?.onAmountChange(this, amount, storage)
            }
        }
        add.setOnClickListener {
            if (amount < storage) {
                setAmount(amount + 1)
                listener?.onAdd(this, amount, storage)
                listener?.onAmountChange(this, amount, storage)
            } else {
                listener?.showNoStockMsg()
            }
        }
    }

    private fun button(text: String) = TextView(context).also {
        it.text = text
        it.gravity = Gravity.CENTER
        it.setTextColor(Color.parseColor("#333333"))
        it.minWidth = (28 * resources.displayMetrics.density).toInt()
        addView(it)
    }

    fun setAmount(amount: Int) {
        current = amount
        amountText.text = amount.toString()
    }

    fun setGoodsStorage(storage: Int) {
        this.storage = storage
    }

    fun setClickEnable(enable: Boolean) {
        reduce.isEnabled = enable
        add.isEnabled = enable
    }

    fun setOnAmountChangeListener(listener: OnAmountChangeListener) {
        this.listener = listener
    }
}
