/*
 * Shows a bottom-sheet dialog where the user picks one or more stored-value cards to pay an order.
 * The caller passes the full card list, a mutable list of cards already chosen, and the amount
 * still owed. The card rows and the check-all box change each card's isChecked flag and the shared
 * choice list. Every change is reported through selectCallBack. The caller is expected to answer
 * with updatePrice, or updatePriceError if pricing failed. Confirm then calls payCallBack, and the
 * close icon calls payCancel.
 */
package com.bradafen.payment.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.base.extension.click
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.base.utils.ToastUtil
import com.bradafen.common.model.SingleCardBean
import com.bradafen.common.router.RouterActivityStart
import com.bradafen.common.utils.AmountUtils
import com.bradafen.payment.R
import com.bradafen.payment.databinding.PaymentDialogSingleCardChoiceBinding
import com.bradafen.ui.dialog.CustomDialog
import java.math.BigDecimal

/**
 * Card taps and updatePrice both read mReservePrice. A value at or below zero means nothing is
 * left to pay, which blocks new selections and shows check-all as ticked.
 */
@NBSInstrumented
class PaySingleCardChoiceDialog(
    context: Context,
    choiceCardList: MutableList<SingleCardBean>?,
    singleCardList: List<SingleCardBean>,
    private var mReservePrice: Double,
    var selectCallBack: (singleCardList: List<SingleCardBean>?) -> Unit,
    var payCallBack: () -> Unit,
    var payCancel: () -> Unit
) : CustomDialog(context) {


    private lateinit var mBinding: PaymentDialogSingleCardChoiceBinding
    private var mSingleCardList: List<SingleCardBean> = singleCardList
    /**
     * The caller's own list, changed in place, so the caller sees the selection without copying.
     * If it is null, adds and clears do nothing and confirm always shows the choose-a-card toast.
     */
    private var mChoiceSingleCardList: MutableList<SingleCardBean>? = choiceCardList
    private lateinit var mAdapter: CardAdapter

    /**
     * Cleared by updatePriceError and set again only by updatePrice, so confirm stays blocked
     * until a price calculation succeeds.
     */
    private var isPay = true


    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding must exist before setContentView and before initView, which reads its views.
        mBinding = PaymentDialogSingleCardChoiceBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        super.onCreateToBottom(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
    }

    override fun onStart() {
        super.onStart()
        val attr = window?.attributes
        // Sets a fixed 480dp height, converted to pixels, on each start.
        attr?.height = DisplayUtil.dp2px(480f)
        window?.attributes = attr
    }

    /**
     * Builds the list header row that opens the add-card screen; it is not a card and carries no
     * checkbox state.
     */
    private fun getAddCardView(): View {
        val layout =
            this.layoutInflater.inflate(R.layout.payment_item_dialog_add_single_card, null)
        val tvSingleCardInfo = layout.findViewById<TextView>(R.id.tv_single_card_info)
        tvSingleCardInfo.text = "添加新恒通e卡支付"
        layout.click {
            RouterActivityStart.startAddSingleCardActivity(1)
        }
        return layout
    }

    inner class CardAdapter(data: ArrayList<SingleCardBean>) :
        BaseQuickAdapter<SingleCardBean, BaseViewHolder>(
            R.layout.payment_item_dialog_single_card, data
        ) {
        init {
            addChildClickViewIds(R.id.checkbox)
        }

        /**
         * Binds one card row. The checkbox mirrors isChecked, and a null flag shows as unchecked.
         */
        override fun convert(holder: BaseViewHolder, item: SingleCardBean) {
            holder.getView<CheckBox>(R.id.checkbox).isChecked = item.isChecked == true
            var cardNo = item.cardNo
            // Keeps only the last four characters, e.g. "6200001234" becomes "1234"; shorter
            // numbers are shown whole.
            if (cardNo.length > 4) {
                cardNo = cardNo.substring(cardNo.length - 4, cardNo.length)
            }
            holder.setText(R.id.tv_single_card_info, "恒通e卡($cardNo)")

            // cardBalance is in cents, so "1250" gives a balance of 12.5.
            val balance = BigDecimal(item.cardBalance).divide(BigDecimal(100))
            holder.setText(
                R.id.tv_single_card_balance,
                "可用余额 ¥${AmountUtils.getAmountValue(balance.toDouble())}"
            )

            // Expects year, month and day digits run together, 8 characters long. A 5- or
            // 6-character value shows only the year, a 7-character value shows year and month, and
            // 4 or fewer leave all three blank.
            val cardDate = item.cardExpiryDate
            val year = if (cardDate.length > 4) cardDate.substring(0, 4) else ""
            val month = if (cardDate.length > 6) cardDate.substring(4, 6) else ""
            val day = if (cardDate.length >= 8) cardDate.substring(6, cardDate.length) else ""
            holder.setText(R.id.tv_single_card_date, "有效期至${year}年${month}月${day}日")
            // Cards with no balance get a grey background and lose their checkbox, so they cannot
            // be tapped.
            if (balance.toDouble() <= 0) {
                holder.setBackgroundResource(R.id.cl_content, com.bradafen.common.R.color.common_color_page_bg)
                holder.setGone(R.id.checkbox, true)
            } else {
                holder.setBackgroundResource(R.id.cl_content, com.bradafen.common.R.color.common_white)
                holder.setGone(R.id.checkbox, false)
            }
        }
    }

    /**
     * Runs after the check-all box has already flipped, so isChecked is the new state.
     */
    private fun handleCheckAll() {
        if (mBinding.cbCheckAll.isChecked) {
            var totalPrice = BigDecimal(0)
            var i = 0
            for (it in mSingleCardList) {
                // The check happens before each card is added, so the total can pass the amount
                // owed by one card. For example, with 50 owed and cards of 30, 30 and 30, the
                // first two are added (total 60) and the loop stops at the third.
                if (totalPrice.toDouble() > mReservePrice) {
                    break
                }
                // i counts every card examined, including skipped ones, so at most 100 cards are
                // looked at.
                if (i > 99) { // 最多选择卡的数量
                    break
                }
                val price = BigDecimal(it.cardBalance).divide(BigDecimal(100))
                // Cards that are already selected are skipped, so they are not added to the choice
                // list twice and not counted in the total.
                if ((it.isChecked == false || it.isChecked == null) && price.toDouble() > 0) {
                    totalPrice = totalPrice.add(price)
                    it.isChecked = true
                    mChoiceSingleCardList?.add(it)
                }
                i++
            }
            mAdapter.notifyDataSetChanged()
        } else {
            for (it in mSingleCardList) {
                mChoiceSingleCardList?.clear()
                it.isChecked = false
                mAdapter.notifyDataSetChanged()
            }
        }
        // Reports the new selection, then syncs the check-all box with it.
        selectCallBack(mChoiceSingleCardList)
        handleOrderPrice()
    }

    /**
     * Only ticks or unticks check-all when something is selected. If nothing is selected, the box
     * keeps whatever state it had.
     */
    private fun handleOrderPrice() {
        // 是否超过应付金额
        if (mChoiceSingleCardList?.isNotEmpty() == true) {
            if (mReservePrice <= 0) {
                mBinding.cbCheckAll.isChecked = true
            } else {
                // Ticked only when every card, including zero-balance ones, is in the choice list.
                mBinding.cbCheckAll.isChecked = mChoiceSingleCardList!!.size == mSingleCardList.size
            }
        }
    }

    private fun initView() {
        mBinding.tvTitle.text = "选择恒通e卡支付"
        // The first card is picked by default only if its balance parses as a positive integer.
        if (mChoiceSingleCardList?.isEmpty() == true) { // 如果已选金额为空. 默认选中第一张
            if (mSingleCardList.isNotEmpty() && mSingleCardList[0].cardBalance.toInt() > 0) {
                mSingleCardList[0].isChecked = true
                mChoiceSingleCardList?.add(mSingleCardList[0])
            }
        } else {
            // Matches cards by cardNo, so a caller's list made of other objects still marks the
            // right rows.
            for (single in mSingleCardList) {
                for (choice in mChoiceSingleCardList.orEmpty()) {
                    if (single.cardNo == choice.cardNo) {
                        single.isChecked = true
                    }
                }
            }
        }
        mBinding.rvList.layoutManager = LinearLayoutManager(context)
        mAdapter = CardAdapter(mSingleCardList as ArrayList)
        mBinding.rvList.adapter = mAdapter

        // Confirm dismisses the dialog before payCallBack runs.
        mBinding.tvConfirm.setOnClickListener {
            if (!isPay) {
                ToastUtil.show("请重新选择恒通e卡")
                return@setOnClickListener
            }
            if (mChoiceSingleCardList == null || mChoiceSingleCardList!!.size == 0) {
                ToastUtil.show("请选择恒通e卡")
                return@setOnClickListener
            }
            dismiss()
            payCallBack()
        }
        mBinding.cbCheckAll.setOnClickListener {

            handleCheckAll()
        }

        // Only the checkbox child is registered, so taps elsewhere on a row do nothing.
        mAdapter.setOnItemChildClickListener { _, _, position ->
            val singleCardBean = mAdapter.data[position]
            if (singleCardBean.isChecked == true) {
                singleCardBean.isChecked = false
                // 取消选中
                if (mChoiceSingleCardList?.contains(singleCardBean) == true) {
                    mChoiceSingleCardList?.remove(singleCardBean)
                }
                // Unchecking any single card always clears check-all.
                mBinding.cbCheckAll.isChecked = false
            } else {
                // 超出金额提示
                if (mReservePrice <= 0) {
                    // When the amount owed is already covered, the tap is refused and the card
                    // stays unchecked.
                    ToastUtil.show("已选金额大于应付金额")
                } else {
                    // 选中
                    singleCardBean.isChecked = true
                    if (mChoiceSingleCardList?.contains(singleCardBean) == false) {
                        mChoiceSingleCardList?.add(singleCardBean)
                    }
                }
            }
            // The order matters: notify the caller, redraw the rows, then sync check-all.
            selectCallBack(mChoiceSingleCardList)
            mAdapter.notifyDataSetChanged()
            handleOrderPrice()
        }

        // The header sits above the cards; position in the child-click listener still maps to data
        // without the header offset.
        mAdapter.addHeaderView(getAddCardView())

        mBinding.ivClose.setOnClickListener {
            payCancel()
            dismiss()
        }
        // Sends the caller the starting selection, including any default pick, so it can price it.
        selectCallBack(mChoiceSingleCardList)
        handleOrderPrice()
    }

    /**
     * Replaces the card list after a reload and applies the same default-pick or cardNo matching
     * as initView.
     */
    fun updateData(singleCardList: List<SingleCardBean>) {
        mSingleCardList = singleCardList
        if (mChoiceSingleCardList?.isEmpty() == true) { // 如果已选金额为空. 默认选中第一张
            if (mSingleCardList.isNotEmpty() && mSingleCardList[0].cardBalance.toInt() > 0) {
                mSingleCardList[0].isChecked = true
                mChoiceSingleCardList?.add(mSingleCardList[0])
            }
        } else {
            for (single in mSingleCardList) {
                for (choice in mChoiceSingleCardList.orEmpty()) {
                    if (single.cardNo == choice.cardNo) {
                        single.isChecked = true
                    }
                }
            }
        }
        mAdapter.setNewInstance(mSingleCardList as MutableList<SingleCardBean>)
    }

    @SuppressLint("SetTextI18n")
    fun updatePrice(price: Double, singCardPayPrice: String?, singCardFee: Double) {
        isPay = true
        this.mReservePrice = price

        if (singCardFee > 0) {
            mBinding.tvSingCardServiceTip.text =
                "使用恒通e卡需加收￥${singCardFee}手续费"
            mBinding.tvSingCardServiceTip.visibility = View.VISIBLE
        } else {
            mBinding.tvSingCardServiceTip.visibility = View.GONE
        }

        // Confirm is disabled when the card-paid amount is missing or zero.
        if (singCardPayPrice.isNullOrEmpty() || singCardPayPrice.toDouble() == 0.0) {
            mBinding.tvConfirm.isEnabled = false
            mBinding.tvConfirm.setBackgroundResource(com.bradafen.common.R.drawable.common_btn_not_click_bg)
        } else {
            mBinding.tvConfirm.isEnabled = true
            mBinding.tvConfirm.setBackgroundResource(com.bradafen.common.R.drawable.common_btn_primary_bg)
        }
        mBinding.tvConfirm.text = "确认抵扣 ¥${AmountUtils.getAmountValue(singCardPayPrice)}"

        handleOrderPrice()
    }

    /**
     * Blocks confirm (through isPay and the disabled button) until the next updatePrice call.
     */
    fun updatePriceError() {
        isPay = false
        mBinding.tvConfirm.isEnabled = false
        mBinding.tvConfirm.setBackgroundResource(com.bradafen.common.R.drawable.common_btn_not_click_bg)
        mBinding.tvConfirm.text = "确认抵扣 ¥0"
    }
}
