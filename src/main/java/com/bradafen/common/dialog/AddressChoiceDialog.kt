/*
 * Bottom dialog that lists addresses with checkboxes and returns the chosen one through a
 * callback. On creation it marks the address whose id matches the preselected one. Each checkbox
 * tap clears every mark, checks the tapped row and stores it as the current choice. Confirm
 * dismisses the dialog and calls the callback only when a choice exists. The caller's list is
 * shared, and its isChecked flags are changed in place.
 */
package com.bradafen.common.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.common.R
import com.bradafen.common.databinding.CommonDialogAddressChoiceBinding
import com.bradafen.common.model.AddressBean
import com.bradafen.ui.dialog.CustomDialog

class AddressChoiceDialog(context: Context,
        choiceAddressBean:AddressBean?,
        addressList:List<AddressBean>,
        selectCallBack:(addressBean:AddressBean)->Unit) : CustomDialog(context) {

    private var mAddressList:List<AddressBean> = addressList
    private lateinit var mAdapter:AddressAdapter
    private lateinit var binding: CommonDialogAddressChoiceBinding
    private var mChoiceAddress:AddressBean? = choiceAddressBean
    var selectCallBack:((addressBean:AddressBean)->Unit) = selectCallBack

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = CommonDialogAddressChoiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreateToBottom(savedInstanceState)
        setCanceledOnTouchOutside(true)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Fixes the height at 400dp each time the dialog starts, keeping the other window
        // attributes.
        val lp = window?.attributes
        if (lp != null) {
            lp.height = DisplayUtil.dp2px(400f)
        }
        window?.attributes = lp
    }

    private fun initView(){
        // With a null preselection, addresses whose id is null also match, since null equals null.
        mAddressList.forEach {
            if (it.id == mChoiceAddress?.id){
                it.isChecked = true
            }
        }
        binding.rvList.layoutManager = LinearLayoutManager(context)
        // The cast requires the caller's list to be an ArrayList at runtime; any other List type
        // throws ClassCastException.
        mAdapter = AddressAdapter(mAddressList as ArrayList<AddressBean>)
        binding.rvList.adapter = mAdapter
        binding.tvConfirm.setOnClickListener{
            dismiss()
            if (mChoiceAddress!=null){
                selectCallBack(mChoiceAddress!!)
            }
        }

        // Only the checkbox is registered as a child click view, so this runs on checkbox taps,
        // with i as the tapped row's position.
        mAdapter.setOnItemChildClickListener { _, _, i ->
            mAdapter.data.forEach {
                it.isChecked = false
            }
            mAdapter.data[i].isChecked = true
            mChoiceAddress = mAdapter.data[i]
            // A full refresh redraws every row, so the previously checked box shows unchecked.
            mAdapter.notifyDataSetChanged()
        }

        binding.ivClose.setOnClickListener{
            dismiss()
        }
    }

    inner class AddressAdapter(data:ArrayList<AddressBean>)
        : BaseQuickAdapter<AddressBean, BaseViewHolder>(R.layout.common_item_dialog_address,data){

        init {
            addChildClickViewIds(R.id.checkbox)
        }

        override fun convert(helper: BaseViewHolder, item: AddressBean) {
            // A null isChecked shows as unchecked.
            helper.getView<CheckBox>(R.id.checkbox).isChecked = item.isChecked == true
            // ifDefault 1 shows the default badge and any other value hides it; the label block
            // below sets the label's visibility either way.
            if (item.ifDefault==1){
                helper.setVisible(R.id.tv_default,true)
            }else{
                helper.setGone(R.id.tv_default,true)
                helper.setText(R.id.tv_label,item.label)
            }
            if (TextUtils.isEmpty(item.label)){
                helper.setGone(R.id.tv_label,true)
            }else{
                helper.setGone(R.id.tv_label,false)
                helper.setText(R.id.tv_label,item.label)
            }
            // Joins the four name levels with no separator and skips null ones; for example,
            // firstName A, a null secondName and thirdName C give AC.
            val builder= StringBuilder()
            if (item.firstName!=null){
                builder.append(item.firstName)
            }
            if (item.secondName!=null){
                builder.append(item.secondName)
            }
            if (item.thirdName!=null){
                builder.append(item.thirdName)
            }
            if (item.fourthName!=null){
                builder.append(item.fourthName)
            }
            helper.setText(R.id.tv_address,builder.toString())
            helper.setText(R.id.tv_address_detail,item.detail)
        }
    }
}
