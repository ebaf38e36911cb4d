/*
 * Binds the remarks input row of the order-confirmation list. It applies an emoji-excluding input
 * filter and forwards each edit, together with the row's position, to the updateRemarks callback
 * set by the owner.
 */
package com.bradafen.cart.adapter.provider

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.cart.R
import com.bradafen.cart.model.IOrderType
import com.bradafen.common.filter.EmojiExcludeFilter

class OrderConfirmShopRemarksProvider : BaseItemProvider<IOrderType>() {

    override val layoutId: Int
        get() = R.layout.cart_item_order_confirm_shop_remarks_layout

    override val itemViewType: Int
        get() = 3

    /**
     * Stays null until the owner assigns it; while null, edits are still typed but are not
     * reported anywhere.
     */
    var updateRemarks: ((Editable, Int) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, data: IOrderType) {
        val et_remarks = helper.itemView.findViewById<EditText>(R.id.et_remark)
        // Assigning the filters replaces any filters already on the EditText, so only the emoji
        // filter applies.
        et_remarks.filters = arrayOf<InputFilter>(EmojiExcludeFilter())
        (et_remarks.getTag(R.id.et_remark) as? TextWatcher)?.let { et_remarks.removeTextChangedListener(it) }
        val watcher = object :TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every change is passed on, including clearing the field.
                if (s != null) {
                    // adapterPosition is read when the text changes, not when the row is bound, so
                    // the callback gets the row's current position.
                    updateRemarks?.invoke( s, helper.adapterPosition)
                }
            }
        }
        et_remarks.addTextChangedListener(watcher)
        et_remarks.setTag(R.id.et_remark, watcher)
    }
}
