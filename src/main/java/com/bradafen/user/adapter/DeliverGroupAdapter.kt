/*
 * Binds one shipment group of an order. The header and express details depend on whether a
 * delivery number exists and whether carrier info was matched to it. Each row also builds its own
 * horizontal goods list from the group's goods. Taps on the info button and on the copy-number
 * button reach whatever child-click listener the owner of this adapter has registered.
 */
package com.bradafen.user.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.user.R
import com.bradafen.user.model.DeliverGroupModel
import com.bradafen.user.model.OrderDetailRes

/**
 * 物流状态列表适配器
 */
class DeliverGroupAdapter : BaseQuickAdapter<DeliverGroupModel, BaseViewHolder>(R.layout.user_item_deliver_group) {


    init {
        // Registering these ids here makes BaseQuickAdapter send taps on them to its child-click
        // listener rather than handling them in this class.
        addChildClickViewIds(R.id.tv_go_info, R.id.tv_express_num_copy)
    }
    override fun convert(helper: BaseViewHolder, item: DeliverGroupModel) {
        // A null or empty delivery number means the goods have not shipped yet, so the express
        // block and the connecting line are hidden.
        if (item.deliverySn.isNullOrEmpty()) {
            //发货物流单号为空
            helper.setText(R.id.tv_deliver_status, "已下单未发货")
            helper.setImageResource(R.id.iv_deliver_icon,R.mipmap.user_icon_deliver_dark)
            helper.setGone(R.id.ll_express_info,true)
            helper.setGone(R.id.v_line,true)
        } else {
            helper.setText(R.id.tv_deliver_status, "卖家已发货")
            helper.setImageResource(R.id.iv_deliver_icon,R.mipmap.user_icon_deliver_light)
            helper.setGone(R.id.ll_express_info,false)
            helper.setGone(R.id.v_line,false)
            // When carrier info is present, the carrier name, logo and its own number are shown.
            // Otherwise only the raw delivery number is shown, and the name and logo are hidden.
            // Every branch sets visibility both ways, so a recycled row never keeps the previous
            // group's state.
            if (item.deliverNodeInfo != null) {
                //物流单号匹配成功
                helper.setText(R.id.tv_express_name, item.deliverNodeInfo?.textName)
                helper.setText(R.id.tv_express_num, item.deliverNodeInfo?.mailNo)
                helper.getView<ImageView>(R.id.iv_express_logo).apply {
                    val url = item.deliverNodeInfo?.logo
                    Coil.imageLoader(this.context).enqueue(
                        ImageRequest.Builder(this.context).data(url).target(this).build()
                    )
                }
                helper.setGone(R.id.tv_express_name, false)
                helper.setGone(R.id.iv_express_logo, false)
            } else {
                //物流单号匹配失败
                helper.setText(R.id.tv_express_num, item.deliverySn)
                helper.setGone(R.id.tv_express_name, true)
                helper.setGone(R.id.iv_express_logo, true)
            }
        }

        helper.setText(R.id.tv_goods_count, "共${item.unit}件商品")

        // A new goods adapter and layout manager are made on every bind, so a recycled row drops
        // its old inner list and shows only this group's goods.
        val adpater = ManyGoodsAdapter()
        val rv = helper.getView<RecyclerView>(R.id.rv_goods_list)
        val layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        rv.layoutManager = layoutManager
        rv.adapter = adpater
        adpater.setNewData(item.goodsDetailList as ArrayList<OrderDetailRes>)


    }


}
