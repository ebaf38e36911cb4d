/*
 * Binds one after-sales refund record per row: serial number, status text, refund type label and
 * icon, description, and the goods the refund covers. The goods display depends on the size of
 * skuDetailList. With no entries the goods block is hidden. With one entry the row shows a single
 * cover, name and spec with its price. With several entries they feed a nested horizontal list,
 * and the price moves to a separate total row. Taps on tv_go_detail are registered as child
 * clicks, so the host handles them through the adapter's child click listener.
 */
package com.bradafen.user.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.common.extension.changeMoneyStyle
import com.bradafen.common.utils.AmountUtils
import com.bradafen.user.R
import com.bradafen.user.model.OrderDetailRes
import com.bradafen.user.model.RefundBean
import com.bradafen.user.model.getRefundStatusByCode
import com.bradafen.user.model.getRefundTypeByCode
import com.bradafen.user.model.RefundCloseTypeEnum
import com.bradafen.user.model.RefundStatusEnum
import com.bradafen.user.model.RefundTypeEnum
import com.bradafen.webview.util.DescriptionFormatter

class RefundListAdapter : BaseQuickAdapter<RefundBean, BaseViewHolder>(R.layout.user_item_refund_list) {
    init {
        // Registering the id here sends taps on the detail button to the child click listener
        // instead of the row click.
        addChildClickViewIds(R.id.tv_go_detail)
    }

    override fun convert(helper: BaseViewHolder, item: RefundBean) {
        if (item != null) {
            helper.setText(R.id.tv_refund_sn, "售后单号 ${item.refundSn}")
            // A closed refund whose close type is either refusal code reads "商家已拒绝". Every other
            // case uses the status label looked up by code, or an empty string when the code is
            // unknown.
            helper.setText(R.id.tv_refund_status,
                if (item.refundStatus == RefundStatusEnum.CLOSE.code && (item.closeType == RefundCloseTypeEnum.AFTER_SALES_REFUSE.code
                            || item.closeType == RefundCloseTypeEnum.TAKE_DELIVERY_REFUSE.code)) "商家已拒绝" else getRefundStatusByCode(
                    item.refundStatus
                )?.value ?: "")
            helper.setText(R.id.tv_refund_type, getRefundTypeByCode(item.refundType)?.value ?: "")
            // Only the goods-and-money refund type gets its own icon; all other types share the
            // second icon.
            if (item.refundType == RefundTypeEnum.REFUND_GOODS_MONEY.code) {
                helper.setImageResource(R.id.iv_refund_type, R.mipmap.user_icon_refund_type_goods_money)
            } else {
                helper.setImageResource(R.id.iv_refund_type, R.mipmap.user_icon_refund_sales_item_right)
            }
            helper.setText(R.id.tv_refund_status_des, DescriptionFormatter.format(item.detailDesc))
            val flGoodsSingle = helper.itemView.findViewById<RelativeLayout>(R.id.rl_goods_info)
            val rvGoodsRank = helper.itemView.findViewById<RecyclerView>(R.id.rv_goods_list)
            // A null list and an empty list both hide the whole goods block.
            if (item.skuDetailList.isNullOrEmpty()) {
                helper.setGone(R.id.fl_goods_info, true)
            } else {
                helper.setVisible(R.id.fl_goods_info, true)
                // Both branches set the nested list, the single-goods layout and the price row
                // explicitly, so a recycled row never keeps the other branch's visibility.
                if (item.skuDetailList!!.size > 1) {
                    // A new adapter and horizontal layout manager are created on every bind, so
                    // the nested list always shows this row's goods.
                    val goodsAdapter = ManyGoodsAdapter()
                    val linearLayoutManager = LinearLayoutManager(context)
                    linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                    rvGoodsRank.layoutManager = linearLayoutManager
                    rvGoodsRank.adapter = goodsAdapter
                    goodsAdapter.setNewInstance(item.skuDetailList as MutableList<OrderDetailRes>?)
                    rvGoodsRank.visibility = View.VISIBLE //商品信息控制
                    flGoodsSingle.visibility = View.GONE //商品信息控制
                    helper.setVisible(R.id.ll_refund_price, true)
                    helper.setText(
                        R.id.tv_refund_total_price,
                        ("¥" + AmountUtils.getAmountValue(item.totalPrice)).changeMoneyStyle()
                    )
                } else {
                    // With exactly one entry, the price goes into tv_refund_price beside the goods
                    // and the separate total row is hidden.
                    rvGoodsRank.visibility = View.GONE
                    flGoodsSingle.visibility = View.VISIBLE
                    helper.setGone(R.id.ll_refund_price, true)
                    val orderDetailResDto = item.skuDetailList!![0]
                    val img = helper.itemView.findViewById<ImageView>(R.id.iv_goods_cover)
                    img.load(orderDetailResDto.skuImgUrl) {
                        placeholder(com.bradafen.common.R.color.common_color_placeholder)
                        error(com.bradafen.common.R.color.common_color_placeholder)
                    }
                    // Falls back to spuName when skuName is null or empty.
                    helper.setText(R.id.tv_goods_name,
                                if (TextUtils.isEmpty(orderDetailResDto.skuName)) orderDetailResDto.spuName else orderDetailResDto.skuName)
                    helper.setText(R.id.tv_goods_spec, orderDetailResDto.spec)
                    helper.setText(
                        R.id.tv_refund_price,
                        ("¥" + AmountUtils.getAmountValue(item.totalPrice)).changeMoneyStyle()
                    )
                }
            }
        }
    }
}
