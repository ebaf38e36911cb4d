/*
 * Bottom dialog that lists cancellation reasons from a CancelReasonBean and reports the chosen
 * reason's id, together with a 0/1 flag from a checkbox, through reasonCallBack. onCreate inflates
 * the binding before initView wires the list and buttons. Because binding and mAdapter are
 * lateinit, clearSelectReason and updateGoodsSpuType can only be called after onCreate. The
 * selection is kept both as isChecked flags on the items and as cancelReasonItem, and confirm is
 * enabled only while a reason is selected.
 */
package com.bradafen.user.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.base.utils.ToastUtil
import com.bradafen.ui.dialog.CustomDialog
import com.bradafen.user.R
import com.bradafen.user.databinding.UserDialogCancelReasonBinding
import com.bradafen.user.model.CancelReasonBean
import com.bradafen.user.model.CancelReasonItem

@SuppressLint("NotifyDataSetChanged")
class CancelReasonDialog(
    context: Context,
    cancelReasonBean: CancelReasonBean?,
    var reasonCallBack: (Int, Int) -> Unit
) : CustomDialog(context) {

    private lateinit var binding: UserDialogCancelReasonBinding
    private var mCancelReasonBean: CancelReasonBean? = cancelReasonBean
    /**
     * Null when the bean or its list is null; the adapter then shows an empty list.
     */
    private var mReasonList = mCancelReasonBean?.orderCancelReasonResList
    private lateinit var mAdapter: CancelReasonAdapter
    /**
     * The selected reason: null until a row is tapped, and null again after clearSelectReason.
     */
    private var cancelReasonItem: CancelReasonItem? = null
    /**
     * Only read by updateGoodsSpuType, where 1 shows rlAddCart and any other value hides it.
     */
    private var mGoodsSpuType: Int = 1

    private fun initView() {
        binding.cancelReasonTipTv.text = mCancelReasonBean?.reminder
        // Confirm starts disabled and unselected until a row is picked.
        binding.cancelReasonConfirm.isEnabled = false
        binding.cancelReasonConfirm.isSelected = false
        binding.rvList.layoutManager = LinearLayoutManager(context)
        // The adapter is given the same list as mReasonList (or an empty one when there is none),
        // so an adapter position and a list index name the same reason.
        mAdapter = CancelReasonAdapter((mReasonList ?: ArrayList<CancelReasonItem>()) as ArrayList<CancelReasonItem>)
        binding.rvList.adapter = mAdapter
        // Single choice: every item is unchecked, then the tapped one is checked, so at most one
        // flag is true. For example, tapping position 2 after position 0 clears item 0 and checks
        // item 2.
        mAdapter.setOnItemClickListener { _, _, position ->
            for (data in mAdapter.data) {
                data.isChecked = false
            }
            mAdapter.data[position].isChecked = true
            cancelReasonItem = mReasonList?.get(position)
            // Rebinds all rows so each checkbox shows its item's new isChecked.
            mAdapter.notifyDataSetChanged()
            binding.cancelReasonConfirm.isEnabled = cancelReasonItem != null
            binding.cancelReasonConfirm.isSelected = cancelReasonItem != null
        }


        binding.ivClose.setOnClickListener {
            // Closing resets the selection, so the dialog starts with nothing chosen if it is
            // shown again.
            clearSelectReason()
            dismiss()
        }
        binding.cancelReasonConfirm.setOnClickListener {
            // The checkbox becomes the callback's second argument: 1 when checked, 0 otherwise.
            val i = if (binding.cancelReasonCb.isChecked) 1 else 0
            // Without a selection a toast is shown instead. Confirm does not dismiss the dialog
            // itself; that is left to reasonCallBack.
            if (cancelReasonItem == null) ToastUtil.show("请选择取消原因") else reasonCallBack(cancelReasonItem!!.id, i)
        }
    }

    fun clearSelectReason() {
        cancelReasonItem = null
        for (data in mAdapter.data) {
            data.isChecked = false
        }
        mAdapter.notifyDataSetChanged()
        binding.cancelReasonConfirm.isEnabled = false
        binding.cancelReasonConfirm.isSelected = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = UserDialogCancelReasonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView runs last because it uses the views of the binding inflated and set as content
        // above.
        super.onCreateToBottom(savedInstanceState)
        setCanceledOnTouchOutside(true)
        initView()
    }

    override fun onStart() {
        super.onStart()
        val attr = window?.attributes
        // A fixed 590 dp height, converted to pixels, is applied in onStart once the window
        // exists.
        attr?.height = DisplayUtil.dp2px(590f)
        window?.attributes = attr
    }

    fun updateGoodsSpuType(goodsSpuType: Int) {
        mGoodsSpuType = goodsSpuType
        binding.rlAddCart.visibility = if (mGoodsSpuType == 1) View.VISIBLE else View.GONE
    }

    inner class CancelReasonAdapter(data: ArrayList<CancelReasonItem>) :
        BaseQuickAdapter<CancelReasonItem, BaseViewHolder>(R.layout.user_item_dialog_cancel_reason, data) {

        init {
            addChildClickViewIds(R.id.checkbox)
        }

        override fun convert(helper: BaseViewHolder, item: CancelReasonItem) {
            // isChecked may be null, and only true counts as checked.
            helper.getView<CheckBox>(com.bradafen.common.R.id.checkbox).isChecked = (item.isChecked == true)
            helper.setText(R.id.tv_reason, item.cancelReason)
        }
    }
}
