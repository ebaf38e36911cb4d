/*
 * Shows a bottom dialog where the user picks at most one coupon and gets the choice back through
 * selectCallBack on confirm. onCreate inflates the binding and then runs initView. initView marks
 * the item that matches the incoming choice and wires the adapter and click handlers. Tapping an
 * item's checkbox rewrites every isChecked flag, updates choiceCouponBean and refreshes the header
 * amount. The flags are written onto the CouponBean objects the caller passed in, because the same
 * list backs the adapter.
 */
package com.bradafen.cart.dialog

import android.content.Context
import android.os.Bundle
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.extension.click
import com.bradafen.base.utils.DateUtil
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.base.utils.ResUtil
import com.bradafen.cart.R
import com.bradafen.cart.databinding.CartDialogCouponChoiceBinding
import com.bradafen.common.extension.changeMoneyStyle
import com.bradafen.common.model.CouponBean
import com.bradafen.common.utils.AmountUtils
import com.bradafen.ui.dialog.CustomDialog

class CouponChoiceDialog(
    context: Context,
    private var choiceCouponBean: CouponBean?,
    private val mCouponList: List<CouponBean>,
    var selectCallBack: (coupon: CouponBean?) -> Unit
) : CustomDialog(context) {
    private lateinit var binding: CartDialogCouponChoiceBinding
    private lateinit var mAdapter: CouponAdapter


    private fun initView() {
        mCouponList.forEach {
            // Items match by subCode, so a different instance with the same subCode counts as
            // chosen. With a null choice, every item is unchecked.
            it.isChecked = choiceCouponBean != null && it.subCode == choiceCouponBean?.subCode
        }
        choiceCouponBean?.let {
            // Shows the amount as it is, without AmountUtils formatting. With no initial choice,
            // the text keeps its layout value.
            binding.tvCouponAmount.text = ("¥" + it.amount).changeMoneyStyle()
        }
        binding.rvList.layoutManager = LinearLayoutManager(context)
        // The cast requires the caller's list to be an ArrayList at runtime. Otherwise it throws a
        // ClassCastException.
        mAdapter = CouponAdapter(mCouponList as ArrayList<CouponBean>)
        binding.rvList.adapter = mAdapter

        // The two tabs only swap their text colors. The list itself is not filtered.
        binding.tvCouponUsable.click {
            binding.tvCouponUsable.setTextColor(ResUtil.getColor(com.bradafen.common.R.color.common_text_black))
            binding.tvCouponDisable.setTextColor(ResUtil.getColor(com.bradafen.common.R.color.common_text_gray))
        }

        binding.tvCouponDisable.click {
            binding.tvCouponUsable.setTextColor(ResUtil.getColor(com.bradafen.common.R.color.common_text_gray))
            binding.tvCouponDisable.setTextColor(ResUtil.getColor(com.bradafen.common.R.color.common_text_black))
        }

        // Tapping a checked coupon clears the choice; otherwise it becomes the only checked one
        mAdapter.setOnItemChildClickListener { _, _, position ->
            if (mAdapter.data[position].isChecked) {
                mAdapter.data[position].isChecked = false
                choiceCouponBean = null
            } else {
                mAdapter.data.forEach { couponBean ->
                    couponBean.isChecked = false
                }
                mAdapter.data[position].isChecked = true
                choiceCouponBean = mAdapter.data[position]
            }
            mAdapter.notifyDataSetChanged()
            // The header follows the current choice. It falls back to ¥0 once the choice is
            // cleared.
            if (choiceCouponBean != null) {
                binding.tvCouponAmount.text =
                    ("¥" + AmountUtils.getAmountValue(choiceCouponBean!!.amount.toDouble())).changeMoneyStyle()
            } else {
                binding.tvCouponAmount.text = "¥0".changeMoneyStyle()
            }
        }

        // Closing does not call selectCallBack.
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.tvConfirm.click {
            // Passes null when the user unchecked the coupon before confirming.
            selectCallBack.invoke(choiceCouponBean)
            dismiss()

        }

    }

    inner class CouponAdapter(data: ArrayList<CouponBean>) :
        BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.cart_item_dialog_coupon, data) {
        init {
            // Only checkbox taps reach the child-click listener. Taps elsewhere on the row are
            // ignored.
            addChildClickViewIds(R.id.checkbox)
        }

        override fun convert(holder: BaseViewHolder, item: CouponBean) {
            // The checkbox is set on every bind because recycled views keep their old state.
            holder.getView<CheckBox>(R.id.checkbox).isChecked = item.isChecked
            holder.setText(
                R.id.tv_coupon_amount,
                ("¥" + AmountUtils.getAmountValue(item.amount.toDouble())).changeMoneyStyle()
            )
            // The limit line reads 满<amount>可用, using the AmountUtils-formatted limitAmount.
            holder.setText(
                R.id.tv_coupon_limit_amount,
                "满${AmountUtils.getAmountValue(item.limitAmount.toDouble())}可用"
            )
            holder.setText(
                R.id.tv_coupon_date,
                "有效期至${DateUtil.getDate(item.expireTime, "yyyy年MM月dd日")}"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = CartDialogCouponChoiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreateToBottom(savedInstanceState)
        this.setCanceledOnTouchOutside(true)
        // Runs after the binding is inflated and set as content, because initView reads binding
        // views.
        initView()
    }

    override fun onStart() {
        super.onStart()
        window?.attributes?.also {
            // The height is fixed at 400dp converted to pixels, and the other window attributes
            // are kept.
            it.height = DisplayUtil.dp2px(400f)
            window?.attributes = it
        }

    }
}
