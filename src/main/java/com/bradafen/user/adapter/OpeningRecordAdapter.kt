/*
 * Inflates the opening-record layout for each member record but binds no fields. Each row
 * therefore shows only what the layout itself contains.
 */
package com.bradafen.user.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.user.R
import com.bradafen.user.model.MemberRecordBean

/**
 * 开通记录
 */
@StabilityInferred(parameters = 0)
class OpeningRecordAdapter : BaseQuickAdapter<MemberRecordBean, BaseViewHolder>(R.layout.user_item_opening_record) {
    override fun convert(helper: BaseViewHolder, item: MemberRecordBean) {
    }
}
