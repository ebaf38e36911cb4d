/*
 * Shows a fixed-height bottom dialog whose title is the given single-card service-amount tip and
 * whose list holds one row per tip string. In onCreate, inflation and setting the content come
 * before the base bottom-dialog setup, and the views are filled right after. onStart then sets the
 * window height to 400 dp. Confirm simply dismisses.
 */
package com.bradafen.user.dialog

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.ui.dialog.CustomDialog
import com.bradafen.user.R
import com.bradafen.user.databinding.UserDialogServiceChargeBinding

class UserServiceChargeDialog(context: Context, private val mTipList: MutableList<String>?,
                              private val mSingleCardServiceAmountTip: String) : CustomDialog(context) {

    private lateinit var binding: UserDialogServiceChargeBinding
    private lateinit var mAdapter: ServiceChargeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = UserDialogServiceChargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreateToBottom(savedInstanceState)
        setCanceledOnTouchOutside(true)
        initView()
    }

    override fun onStart() {
        super.onStart()
        val lp = window?.attributes
        // The 400 dp height is converted to pixels and reapplied on each start, whatever the
        // number of tips in the list.
        lp?.height = DisplayUtil.dp2px(400f)
        window?.attributes = lp
    }

    private fun initView() {
        binding.tvServiceChargeTitle.text = mSingleCardServiceAmountTip

        binding.rvList.layoutManager = LinearLayoutManager(context)
        mAdapter = ServiceChargeAdapter(mTipList)
        binding.rvList.adapter = mAdapter

        binding.tvConfirm.setOnClickListener {
            dismiss()
        }
    }

    /**
     * A null tip list gives the adapter an empty list, so no rows are bound.
     */
    inner class ServiceChargeAdapter(data: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.user_item_dialog_service_charge, data) {

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_service_charge_content, item)
        }
    }
}
