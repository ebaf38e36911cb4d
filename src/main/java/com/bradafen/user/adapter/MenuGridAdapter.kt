/*
 * Binds each credit-right entry to a menu cell with an icon, a title, and an optional description
 * and label. A tap on the cell opens a dialog that lists the entry's right contents and logs an
 * analytics event. eventName is read when the tap happens, so a value set after binding still
 * reaches the event.
 */
package com.bradafen.user.adapter

import android.text.TextUtils
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.ability.umeng.analyse.AnalyseUtil
import com.bradafen.user.R
import com.bradafen.user.dialog.CardRightDialog
import com.bradafen.user.model.YufuCredit

@NBSInstrumented
@StabilityInferred(parameters = 0)
class MenuGridAdapter(menuList: List<YufuCredit>) : BaseQuickAdapter<YufuCredit, BaseViewHolder>(R.layout.user_menu_item, menuList as MutableList<YufuCredit>) {
    override fun convert(helper: BaseViewHolder, item: YufuCredit) {
        val ivIcon = helper.getView<ImageView>(R.id.item_menu_icon)
        ivIcon.load(item.iconUrl)

        helper.setText(R.id.item_menu_title, item.title)
        // A null or empty brief hides the view as gone, so it takes no space. Otherwise the view
        // is made visible again, because a recycled holder may still be gone from an earlier item.
        if (TextUtils.isEmpty(item.brief)) {
            helper.setGone(R.id.item_menu_des, true)
        } else {
            helper.setVisible(R.id.item_menu_des, true)
            helper.setText(R.id.item_menu_des, item.brief)
        }

        if (TextUtils.isEmpty(item.rightTypeName)) {
            helper.setGone(R.id.item_menu_label, true)
        } else {
            helper.setVisible(R.id.item_menu_label, true)
            helper.setText(R.id.item_menu_label, item.rightTypeName)
        }

        // The listener is replaced on each bind. If the content list is null or empty, a tap opens
        // no dialog and sends no event.
        helper.itemView.setOnClickListener { view ->
            if (!item.creditRightContentList.isNullOrEmpty()) {
                item.creditRightContentList?.let {
                    val dialog = CardRightDialog(
                        context,
                        item.title,
                        it
                    )
                    dialog.show()
                    // The event text is eventName followed by the title. With the default empty
                    // eventName, the text is the title alone.
                    AnalyseUtil.fuCreditTraceEvent("unionPayEquity", "${eventName}${item.title}")
                }
            }

        }
    }

    /**
     * 信用卡中心的信用卡权益点击埋点事件名称
     */
    var eventName = ""
}
