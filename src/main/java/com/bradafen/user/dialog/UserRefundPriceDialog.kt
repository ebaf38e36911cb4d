/*
 * Shows a fixed-height bottom dialog with the maximum refundable amount and one row per payment
 * detail, each value formatted as a ¥ amount. onCreate sets the bound layout as content before
 * handing off to the base bottom-dialog setup, then fills the views. onStart later fixes the
 * window height. The confirm button only dismisses.
 */
package com.bradafen.user.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.common.extension.changeMoneyStyle
import com.bradafen.common.utils.AmountUtils
import com.bradafen.ui.dialog.CustomDialog
import com.bradafen.user.R
import com.bradafen.user.databinding.UserDialogRefundPriceBinding
import com.bradafen.user.model.PayDetail

class UserRefundPriceDialog(context: Context, private val mPayDetailList: MutableList<PayDetail>?,
                            private val mRefundMaxPrice: String?, private val mRefundTotalPrice: String?
) : CustomDialog(context) {

    private lateinit var binding: UserDialogRefundPriceBinding
    private lateinit var mAdapter: RefundDetailAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = UserDialogRefundPriceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreateToBottom(savedInstanceState)
        setCanceledOnTouchOutside(true)
        initView()
    }

    override fun onStart() {
        super.onStart()
        val lp = window?.attributes
        // Height is a fixed 450 dp, converted to pixels on every start; the width in the window
        // attributes is left unchanged.
        lp?.height = DisplayUtil.dp2px(450f)
        window?.attributes = lp
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // The nullable maximum price goes through AmountUtils.getAmountValue, and the ¥ sign is
        // added before changeMoneyStyle is applied to the whole string.
        binding.tvMaxRefundPriceValue.text = "¥${AmountUtils.getAmountValue(mRefundMaxPrice)}".changeMoneyStyle()

        binding.rvList.layoutManager = LinearLayoutManager(context)
        mAdapter = RefundDetailAdapter(mPayDetailList)
        binding.rvList.adapter = mAdapter

        binding.tvConfirm.setOnClickListener {
            dismiss()
        }
    }

    /**
     * A null list is accepted; BaseQuickAdapter then starts with an empty list, so no rows are
     * bound.
     */
    inner class RefundDetailAdapter(data: MutableList<PayDetail>?) : BaseQuickAdapter<PayDetail, BaseViewHolder>(R.layout.user_item_dialog_refund_price, data) {

        override fun convert(holder: BaseViewHolder, item: PayDetail) {
            holder.setText(R.id.tv_refund_key, item.key)
            holder.setText(R.id.tv_refund_value, "¥${AmountUtils.getAmountValue(item.value)}".changeMoneyStyle())
        }
    }
}
