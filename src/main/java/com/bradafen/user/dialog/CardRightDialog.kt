/*
 * Dialog that shows a title and a list of CreditRightContent entries, each with a title and a
 * detail text, and closes when tvAgree is tapped. onCreate inflates the binding and sets it as
 * content, then runs initView and initListener, which both need the lateinit binding. onStart
 * sizes the window to the screen width minus 64 dp.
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
import com.bradafen.user.databinding.UserDialogCardRightBinding
import com.bradafen.user.model.CreditRightContent

class CardRightDialog(
    context: Context,
    title: String,
    dataList: List<CreditRightContent>
) : CustomDialog(context) {

    private val mDataList = dataList
    private val mTitle = title
    private lateinit var mAdapter: TextAdapter
    private lateinit var mBinding: UserDialogCardRightBinding

    private fun initListener() {
        // tvAgree only closes the dialog and passes no result back.
        mBinding.tvAgree.setOnClickListener {
            dismiss()
        }
    }

    private fun initView() {
        mBinding.tvTip.text = mTitle
        mBinding.rvList.layoutManager = LinearLayoutManager(getContext())
        mAdapter = TextAdapter(mDataList)
        mBinding.rvList.adapter = mAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = UserDialogCardRightBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        super.onCreate(savedInstanceState)
        // Touching outside the dialog dismisses it.
        setCanceledOnTouchOutside(true)
        initView()
        initListener()
    }

    override fun onStart() {
        super.onStart()
        val attr = window?.attributes
        // Example: on a 1080 px wide screen at 3 px per dp, the width is 1080 - 192 = 888 px,
        // which leaves 64 dp shared between the two sides.
        attr?.width = DisplayUtil.getDisplayWidthInPx(getContext()) - DisplayUtil.dp2px(64f)
        window?.attributes = attr
    }

    inner class TextAdapter(dataList: List<CreditRightContent>) :
        BaseQuickAdapter<CreditRightContent, BaseViewHolder>(
            R.layout.user_dialog_item_right,
            dataList as MutableList<CreditRightContent>
        ) {
        override fun convert(helper: BaseViewHolder, item: CreditRightContent) {
            helper.setText(R.id.tv_title, item.contentTitle)
            helper.setText(R.id.tv_des, item.contentDetail)
        }

    }
}
