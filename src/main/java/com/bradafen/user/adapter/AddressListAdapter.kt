/*
 * Fills one address list row per AddressBean: a default tag, an optional label, the joined region
 * names, the detail line, and the contact with the mobile number. init registers the edit icon and
 * the whole row as child click views, so the host can tell the two taps apart by view id.
 */
package com.bradafen.user.adapter

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.common.model.AddressBean
import com.bradafen.user.R

class AddressListAdapter : BaseQuickAdapter<AddressBean, BaseViewHolder>(R.layout.user_item_addresss_manager){

   override fun convert(helper: BaseViewHolder, item:  AddressBean) {

       // An ifDefault value of exactly 1 shows the tag, and any other value hides it.
       if (item.ifDefault == 1){
           helper.setVisible(R.id.tv_default, true)
       }else{
           helper.setGone(R.id.tv_default, true)
           helper.setText(R.id.tv_label, item.label)
       }

       // This step alone decides the label's final state: a null or empty label is hidden, and
       // anything else is shown.
       if (TextUtils.isEmpty(item.label)){
           helper.setGone(R.id.tv_label, true)
       }else{
           helper.setGone(R.id.tv_label, false)
           helper.setText(R.id.tv_label, item.label)
       }

       // Null parts are skipped and the rest are joined with no separator, so parts "A", null and
       // "C" give "AC".
       val addressStr = StringBuilder()

       if (item.firstName != null){
           addressStr.append(item.firstName)
       }
       if (item.secondName != null){
           addressStr.append(item.secondName)
       }
       if (item.thirdName != null){
           addressStr.append(item.thirdName)
       }
       if (item.fourthName != null){
           addressStr.append(item.fourthName)
       }
       helper.setText(R.id.tv_address, addressStr.toString())
       helper.setText(R.id.tv_address_detail, item.detail)
       // The contact and the mobile are separated by two spaces.
       helper.setText(R.id.tv_mobile, "${item.contacts}  ${item.contactMobile}")

    }

    init {
        addChildClickViewIds(R.id.iv_edit_address)
        addChildClickViewIds(R.id.rl_itemview_address)
    }
}
