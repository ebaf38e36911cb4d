/*
 * Shows a bottom sheet where the user picks which 星河e卡 cards pay for a cart order, and reports the
 * chosen cards back through selectCallBack. initView marks the initial selection and wires the
 * list, the check-all box, the confirm button and the close button. Each change goes through the
 * same steps: flip the card's isChecked, update mChoiceSingleCardList, invoke selectCallBack,
 * redraw, then run handleOrderPrice to sync the check-all box and the payable label. The host can
 * push new cards with updateData and a new payable amount with updatePrice, both only after
 * onCreate has run.
 */
package com.bradafen.cart.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.extension.click
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.base.utils.ToastUtil
import com.bradafen.cart.R
import com.bradafen.cart.databinding.CartDialogSingleCardChoiceBinding
import com.bradafen.common.model.SingleCardBean
import com.bradafen.common.utils.AmountUtils
import com.bradafen.ui.dialog.CustomDialog
import java.math.BigDecimal

/**
 * 描述：购物车支付订单选卡
 */
class SingleCardChoiceDialog(
    context: Context,
    choiceCardList: MutableList<SingleCardBean>,
    singleCardList: List<SingleCardBean>,
    reservePrice: Double,
    var selectCallBack: (List<SingleCardBean>) -> Unit,
    var payCallBack: () -> Unit
) :
    CustomDialog(context) {
    private lateinit var mAdapter: CardAdapter

    private var mSingleCardList: List<SingleCardBean> = listOf()
    /**
     * The caller's own list, not a copy: every add, remove or clear here also changes the list the
     * caller passed in.
     */
    private var mChoiceSingleCardList: MutableList<SingleCardBean> = choiceCardList
    /**
     * Amount still to pay, in yuan; at zero or below, no more cards can be ticked one at a time.
     */
    private var mReservePrice: Double = 0.0

    init {
        mSingleCardList = singleCardList
        mReservePrice = reservePrice
    }

    private lateinit var mBinding: CartDialogSingleCardChoiceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        mBinding = CartDialogSingleCardChoiceBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Content is set before the base bottom-sheet setup is called.
        super<CustomDialog>.onCreateToBottom(savedInstanceState)
        setCanceledOnTouchOutside(true)
        initView()
    }

    override fun onStart() {
        super.onStart()
        val wl = window?.attributes
        // Fixed sheet height of 480dp, converted to pixels.
        wl?.height = DisplayUtil.dp2px(480f)
        window?.attributes = wl
    }

    private fun getAddCardView(): View {
        val view =
            layoutInflater.inflate(R.layout.cart_item_dialog_add_single_card, null)
        view.click { }
        return view
    }

    /**
     * Shares the list object passed in, so isChecked changes made by the dialog show up on the
     * next notifyDataSetChanged.
     */
    inner class CardAdapter(data: ArrayList<SingleCardBean>) :
        BaseQuickAdapter<SingleCardBean, BaseViewHolder>(
            R.layout.cart_item_dialog_single_card,
            data
        ) {

        init {
            addChildClickViewIds(R.id.checkbox)
        }

        override fun convert(helper: BaseViewHolder, item: SingleCardBean) {
            helper.getView<CheckBox>(R.id.checkbox).isChecked = item.isChecked == true
            var cardNo: String = item.cardNo
            // A number of four characters or fewer is shown whole; a longer one keeps only its
            // last four, so a ten-character number shows characters 7–10.
            if (cardNo.isNotEmpty() && cardNo.length > 4) {
                cardNo = cardNo.substring(cardNo.length - 4, cardNo.length) //截取卡号后四位
            }
            helper.setText(R.id.tv_single_card_info, "星河e卡($cardNo)")
            // cardBalance is a numeric string in hundredths of a yuan: "12345" becomes 123.45.
            // Dividing by 100 always ends, so the unscaled divide cannot throw.
            val decimal = BigDecimal(item.cardBalance)
            val decimal100 = BigDecimal(100)
            val yuanBalance = decimal.divide(decimal100)
            helper.setText(
                R.id.tv_single_card_balance,
                "可用余额 ¥${AmountUtils.getAmountValue(yuanBalance.toDouble())}"
            )
            val cardExpiryDate: String = item.cardExpiryDate
            // The expiry string is split by position: characters 1–4 are the year, 5–6 the month,
            // 7 onward the day. A part whose length check fails is shown empty.
            val yearEnd = if (cardExpiryDate.length > 4) {
                cardExpiryDate.substring(0, 4)
            } else ""
            val monthEnd = if (cardExpiryDate.length > 6) {
                cardExpiryDate.substring(4, 6)
            } else ""
            val dayEnd = if (cardExpiryDate.length >= 8) {
                cardExpiryDate.substring(6, cardExpiryDate.length)
            } else ""

            helper.setText(R.id.tv_single_card_date, "有效期至${yearEnd}年${monthEnd}月${dayEnd}日")

            // A card with no positive balance gets the page background and a hidden checkbox, so
            // it cannot be ticked.
            if (yuanBalance.toDouble() <= 0) { //不可选
                helper.setBackgroundResource(R.id.cl_content, com.bradafen.common.R.color.common_color_page_bg)
                helper.setGone(R.id.checkbox, true)
            } else {
                helper.setBackgroundResource(R.id.cl_content, com.bradafen.common.R.color.common_white)
                helper.setGone(R.id.checkbox, false)
            }
        }
    }

    /**
     * 获取所有已选择的卡的金额
     */
    private fun getTotalChoicePrice(): BigDecimal {
        var totalprice = BigDecimal(0)
        mChoiceSingleCardList.forEach {
            val avlBalance = BigDecimal(it.cardBalance)
            val balance = avlBalance.divide(BigDecimal(100))
            val addDecimal = totalprice.add(balance)
            totalprice = addDecimal
        }

        return totalprice
    }

    private fun handleCheckAll() {
        if (mBinding.cbCheckAll.isChecked) { //全选
            var totalprice = BigDecimal(0)
            var i = 0
            run outter@{
                mSingleCardList.forEach cardListEach@{
                    // Stops once the running total exceeds the amount due, or after 100 cards have
                    // been visited. The total counts only cards added in this pass. Example:
                    // amount due 50, three unticked cards of 30 each; the first makes 30, the
                    // second makes 60, and the third is skipped because 60 > 50.
                    if (totalprice.toDouble() > mReservePrice || i > 99)
                        return@outter
                    i += 1

                    val avlBalance = BigDecimal(it.cardBalance)
                    val balance = avlBalance.divide(BigDecimal(100))

                    // Cards that were already ticked are counted in i but not added again, and
                    // their balance is not added to the total.
                    if (it.isChecked == false || it.isChecked == null) {
                        val addDecimal = totalprice.add(balance)
                        totalprice = addDecimal

                        it.isChecked = true
                        mChoiceSingleCardList.add(it)
                    }
                }
            }
            mAdapter.notifyDataSetChanged()
        } else { //取消全选
            // Unticking check-all empties the selection and clears every card's flag.
            mSingleCardList.forEach {
                mChoiceSingleCardList.clear()
                it.isChecked = false
                mAdapter.notifyDataSetChanged()
            }
        }

        selectCallBack.invoke(mChoiceSingleCardList)

        handleOrderPrice()
    }

    private fun handleOrderPrice() {
        // Nothing is changed while the selection is empty. Otherwise check-all shows ticked when
        // nothing is left to pay, or when every card is selected.
        if (mChoiceSingleCardList.isNotEmpty()) { //判断全选
            if (mReservePrice <= 0) {
                mBinding.cbCheckAll.isChecked = true
            } else {
                mBinding.cbCheckAll.isChecked = mChoiceSingleCardList.size == mSingleCardList.size
            }
        }
        // The label shows mReservePrice; after construction only updatePrice changes it.
        mBinding.tvConfirm.text =
            "应付款 ¥${AmountUtils.getAmountValue(mReservePrice)}"
    }

    private fun initView() {
        // With no prior selection, the first card is picked if its balance parses to a positive
        // integer. Otherwise cards whose cardNo matches a prior choice are ticked.
        if (mChoiceSingleCardList.isEmpty() && mSingleCardList.isNotEmpty()) { //默认第一张卡有钱就选
            if (mSingleCardList[0].cardBalance.toInt() > 0) {
                mSingleCardList[0].isChecked = true
                mChoiceSingleCardList.add(mSingleCardList[0])
            }
        } else {
            mSingleCardList.forEach { singleCard ->  //设置已选卡
                mChoiceSingleCardList.forEach { choicedCard ->
                    if (singleCard.cardNo == choicedCard.cardNo) {
                        singleCard.isChecked = true
                    }
                }
            }
        }


        mBinding.rvList.layoutManager = LinearLayoutManager(context)
        // The list passed in must be an ArrayList at runtime, or this cast throws.
        mAdapter = CardAdapter(mSingleCardList as ArrayList<SingleCardBean>)
        mBinding.rvList.adapter = mAdapter

        mBinding.tvConfirm.setOnClickListener {
            dismiss()
            payCallBack.invoke()
        }

        mBinding.cbCheckAll.setOnClickListener {
            handleCheckAll()
        }

        mAdapter.setOnItemChildClickListener { _, _, position ->
            val item: SingleCardBean = mAdapter.data[position]

            // Unticking a card always unticks check-all. Ticking is refused with a toast once the
            // amount due is zero or less.
            if (item.isChecked == true) {
                item.isChecked = false
                if (mChoiceSingleCardList.contains(item)) {
                    mChoiceSingleCardList.remove(item)
                }

                mBinding.cbCheckAll.isChecked = false //取消全选

            } else if (mReservePrice <= 0) {
                ToastUtil.show("已选金额大于应付金额")
            } else {
                item.isChecked = true
                if (!mChoiceSingleCardList.contains(item)) {
                    mChoiceSingleCardList.add(item)
                }
            }
            selectCallBack.invoke(mChoiceSingleCardList)
            mAdapter.notifyDataSetChanged()
            handleOrderPrice()
        }

        mAdapter.addHeaderView(getAddCardView())

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        // Reports the starting selection and fills the payable label as soon as the dialog opens.
        selectCallBack.invoke(mChoiceSingleCardList)
        handleOrderPrice()
    }

    /**
     * Must be called after onCreate, since it uses mAdapter. It repeats initView's selection rules
     * on the new list; flags are only ever set to true here.
     */
    fun updateData(singleCardList: List<SingleCardBean>) {
        mSingleCardList = singleCardList
        if (mChoiceSingleCardList.isEmpty() && mSingleCardList.isNotEmpty()) {
            if (mSingleCardList[0].cardBalance.toInt() > 0) {
                mSingleCardList[0].isChecked = true
                mChoiceSingleCardList.add(mSingleCardList[0])
            }
        } else {
            mSingleCardList.forEach { singleCard ->  //设置已选卡
                mChoiceSingleCardList.forEach { choicedCard ->
                    if (singleCard.cardNo == choicedCard.cardNo) {
                        singleCard.isChecked = true
                    }
                }
            }
        }
        // setNewInstance uses this list object directly, so it must be mutable at runtime.
        mAdapter.setNewInstance(mSingleCardList as MutableList<SingleCardBean>)
    }

    /**
     * 更新总金额
     */
    fun updatePrice(price: Double) {
        mReservePrice = price
        // handleOrderPrice writes the same label again, and also resyncs check-all for the new
        // amount.
        mBinding.tvConfirm.text =
            "应付款 ¥${AmountUtils.getAmountValue(mReservePrice)}"
        handleOrderPrice()
    }
}
