package com.bradafen.user.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.utils.ToastUtil
import com.bradafen.ui.dialog.CustomDialog
import com.bradafen.user.R
import com.bradafen.user.databinding.UserDialogRefundReasonBinding
import com.bradafen.user.model.RefundReasonBean

/**
 * The refund reasons as a bottom sheet, the earlier choice ticked; confirming hands the ticked one
 * to the listener and closes.
 */
@SuppressLint("NotifyDataSetChanged")
class RefundReasonDialog(
    context: Context,
    private var choice: RefundReasonBean?,
    private val reasons: List<RefundReasonBean>,
    private val listener: OnReasonChoiceListener,
) : CustomDialog(context) {

    interface OnReasonChoiceListener {
        fun onChoice(reason: RefundReasonBean)
    }

    lateinit var binding: UserDialogRefundReasonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = UserDialogRefundReasonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreateToBottom(savedInstanceState)
        setCanceledOnTouchOutside(true)
        val adapter = object : BaseQuickAdapter<RefundReasonBean, BaseViewHolder>(R.layout.user_item_dialog_refund_reason, reasons.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: RefundReasonBean) {
                holder.setText(R.id.tv_reason, item.value)
                holder.getView<CheckBox>(R.id.checkbox).isChecked = item.key == choice?.key
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            choice = reasons[position]
            adapter.notifyDataSetChanged()
        }
        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.adapter = adapter
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            val chosen = choice
            if (chosen == null) {
                ToastUtil.show("请选择退款原因")
            } else {
                listener.onChoice(chosen)
                dismiss()
            }
        }
    }
}
