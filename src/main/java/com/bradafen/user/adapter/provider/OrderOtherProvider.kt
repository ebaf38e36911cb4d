/*
 * Binds one order row of view type 3 in a multi-type order list. The full convert fills in the
 * prices, the merchant name and icon, and the goods, and shows or hides each action button by
 * order status and goods type. Orders with two or more goods entries use a horizontal nested list;
 * the rest get OrderGoodsView children. Rows whose pay countdown is above one second are
 * registered with an RvCountDownHelper, and its tick payloads redraw only the countdown. When the
 * countdown runs out, the row is marked cancelled and orderCancelRemoveData gets its position.
 */
package com.bradafen.user.adapter.provider

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.extension.click
import com.bradafen.common.extension.changeMoneyStyle
import com.bradafen.common.utils.AmountUtils
import com.bradafen.common.utils.OrderStatusEnum
import com.bradafen.common.utils.RvCountDownHelper
import com.bradafen.user.R
import com.bradafen.user.activity.MainOrderDetailActivity
import com.bradafen.user.activity.SubOrderDetailActivity
import com.bradafen.user.adapter.ManyGoodsAdapter
import com.bradafen.user.model.OrderListBean
import com.bradafen.user.widget.OrderGoodsView
import java.text.SimpleDateFormat
import java.util.TimeZone
import com.bradafen.common.R as baseR

class OrderOtherProvider : BaseItemProvider<OrderListBean>() {


    /**
     * Formats a remaining time in milliseconds as minutes and seconds; for example, 125000 ms is
     * shown as 02:05 once the zone is set to GMT+0.
     */
    private var mFormatter: SimpleDateFormat? = SimpleDateFormat("mm:ss")
    /**
     * Set from outside; while it is null, registering and unregistering rows for countdown ticks
     * is skipped.
     */
    var countDownHelper: RvCountDownHelper? = null
    /**
     * Callback that receives the adapter position of a row whose pay countdown has just expired in
     * the payload overload.
     */
    var orderCancelRemoveData: ((Int) -> Unit)? = null
    override val layoutId: Int
        get() = R.layout.user_item_myorder
    override val itemViewType: Int
        get() = 3

    override fun convert(helper: BaseViewHolder, data: OrderListBean) {
        // The formatter treats a duration as an instant, so a zero offset is needed or the device
        // time zone would shift the minutes shown.
        mFormatter?.timeZone = TimeZone.getTimeZone("GMT+00:00");
        val totalPrice =
            changeMoneyStyle("¥${AmountUtils.getAmountValue(data.totalPrice?.toDouble())}")
        helper.setText(
            R.id.tv_shop_name,
            data.merchantName
        )
        helper.setText(R.id.tv_total_price, totalPrice)
        // A missing discount counts as 0, so both the formatted amount and the noDiscount check
        // have a value.
        val discountPrice = data.discountPrice ?: 0
        helper.setText(
            R.id.tv_discount_price,
            changeMoneyStyle("¥${AmountUtils.getAmountValue(discountPrice.toDouble())}")
        )
        helper.setText(
            R.id.tv_shop_name,
            data.merchantName
        )

        val noDiscount = discountPrice == 0
        // The discount amount is always hidden; only its tip label follows noDiscount.
        helper.setGone(R.id.tv_discount_price, true)
        helper.setGone(R.id.tv_discount_price_tip, noDiscount)
        //已支付的订单计算实付
        val realPrice = if (data.realPrice==null || data.realPrice?.toInt() == 0) {
            // A null or zero realPrice falls back to reservePrice; for example, realPrice 0 with
            // reservePrice 5000 shows the 5000 amount.
            data.reservePrice
        } else {
            data.realPrice
        }
        helper.setText(
            R.id.tv_actual_pay_total_price,
            changeMoneyStyle("¥${AmountUtils.getAmountValue(realPrice?.toDouble())}")
        )
        //未支付或超时取消显示应付款，否则显示实付款
        if (data.orderStatus == OrderStatusEnum.ORDER_NONPAYMENT.code||data.orderStatus==OrderStatusEnum.ORDER_OVERTIME_CANCEL.code) {
            helper.setText(R.id.tv_actual_pay_total_price_tip, "应付款")
        } else {
            helper.setText(R.id.tv_actual_pay_total_price_tip, "实付款")
        }
        // The label and the amount hide together only when the chosen price is null, which happens
        // when the fallback reservePrice is null too.
        helper.setGone(R.id.tv_actual_pay_total_price_tip, realPrice == null)
        helper.setGone(R.id.tv_actual_pay_total_price, realPrice == null)
        //确认收货
        helper.setGone(
            R.id.tv_confrm_harvest,
            !(data.orderStatus == OrderStatusEnum.ORDER_NONRECEIVE.code)
        )
        //联系商家
        helper.setGone(
            R.id.tv_concant_merchant,
            !(data.orderStatus == OrderStatusEnum.ORDER_NONDELEVER_GOODS.code || data.orderStatus == OrderStatusEnum.ORDER_AFTER_SALES.code)
        )
        //是否显示查看卡密按钮
        var isViewCardSecret: Boolean =
            data.orderStatus == OrderStatusEnum.ORDER_BUSINESS_COMPLETE.code && data.goodsSpuType == 9
        // The card secret button appears only for ORDER_BUSINESS_COMPLETE orders with goodsSpuType
        // 9.
        helper.setGone(R.id.tv_card_secret, !isViewCardSecret)

        helper.setGone(
            R.id.tv_topay,
            !(data.orderStatus == OrderStatusEnum.ORDER_NONPAYMENT.code)
        )

        val ivShopIcon = helper.itemView.findViewById<AppCompatImageView>(R.id.iv_shop_icon)
        val imagePath = data.merchantImg
        ivShopIcon.load(imagePath) {
            placeholder(baseR.color.common_color_placeholder)
            error(baseR.color.common_color_placeholder)
        }

        val layoutGoods = helper.itemView.findViewById<LinearLayout>(R.id.ll_goods)
        val ryGoods = helper.itemView.findViewById<RecyclerView>(R.id.goods_recyclerview)
        // Two or more entries use the nested list; a null list or one of size 0 or 1 uses the
        // inline layout.
        if ((data.orderDetailResList?.size ?: 0) > 1) {
            // A new adapter is made on each bind, so its click listener captures this row's data
            // and not a recycled row's data.
            val mAdapter = ManyGoodsAdapter()
            mAdapter.setOnItemClickListener { _, view, position ->
                val orderStatus = data.orderStatus
                // Orders past ORDER_NONPAYMENT that have an orderSn open the sub order detail; all
                // others open the main order detail, and nothing opens if mainOrderSn is null.
                if (orderStatus != OrderStatusEnum.ORDER_NONPAYMENT.code && (!data.orderSn.isNullOrEmpty())) {
                    data.orderSn?.let {
                        SubOrderDetailActivity.start(
                            context = context,
                            subOrderSn = it
                        )
                    }
                } else {
                    data.mainOrderSn?.let {
                        MainOrderDetailActivity.start(
                            context = context,
                            mainOrderSn = it
                        )
                    }
                }

            }
            ryGoods.layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            ryGoods.adapter = mAdapter
            mAdapter.setNewInstance(data.orderDetailResList)
            ryGoods.visibility = View.VISIBLE
            // Both containers are toggled on every bind because a recycled holder may still show
            // the other layout.
            layoutGoods.visibility = View.GONE

            helper.setGone(
                R.id.tv_safeguard,
                data.safeguard.isNullOrEmpty()
            )
            helper.setText(R.id.tv_safeguard, data.safeguard)
        } else {
            layoutGoods.visibility = View.VISIBLE
            ryGoods.visibility = View.GONE
            helper.setGone(R.id.tv_safeguard, true)
            // Clears the goods views left from whatever order this holder showed before.
            layoutGoods.removeAllViews()
            data.orderDetailResList?.forEach {
                val goods = OrderGoodsView(helper.itemView.context)
                // Copies the order-level goodsSpuType and rechargeMobile into each goods entry
                // before setData, which changes the list items themselves.
                it.goodsSpuType = data.goodsSpuType
                it.rechargeMobile = data.rechargeMobile
                goods.setData(it)
                layoutGoods.addView(goods)
            }
        }
        // Logistics shows only when packageCount is at least 1 and goodsSpuType is 1 or 23; a null
        // count hides it.
        helper.setGone(
            R.id.tv_view_logistics,
            if (data.packageCount != null) !(data.packageCount!! >= 1 && (data.goodsSpuType == 1 || data.goodsSpuType == 23)) else true
        )

        helper.setGone(
            R.id.tv_delete_order_right,
            !(data.orderStatus == OrderStatusEnum.ORDER_OVERTIME_CANCEL.code)
        )
        helper.setGone(
            R.id.tv_order_cancel,
            !(data.orderStatus == OrderStatusEnum.ORDER_NONPAYMENT.code)
        )
        // The refund button shows only when ifRefund is 1 and the status is neither
        // ORDER_NONRECEIVE nor ORDER_BUSINESS_COMPLETE.
        helper.setGone(
            R.id.tv_order_refund_apply,
            (data.ifRefund != 1 || data.orderStatus == OrderStatusEnum.ORDER_NONRECEIVE.code || data.orderStatus == OrderStatusEnum.ORDER_BUSINESS_COMPLETE.code)
        )
        helper.setGone(
            R.id.tv_refund_revoke,
            !(data.orderStatus == OrderStatusEnum.ORDER_AFTER_SALES.code)
        )
        helper.setGone(
            R.id.tv_refund_detail,
            data.refundSn.isNullOrEmpty()
        )
        // orderPayCountdown is the remaining time in milliseconds at bind; the payload path
        // subtracts elapsed time from this same stored value.
        var surplusTime = (data.orderPayCountdown ?: 0L)
        // At 1000 ms or less the label is hidden and the row is unregistered, so expired orders
        // stop receiving ticks.
        if (surplusTime > 1000) {
            helper.setText(
                R.id.tv_order_close_time,
                "支付剩余" + mFormatter?.format(surplusTime)
            )
            // Registering the position lets the helper send tick payloads to this row.
            countDownHelper?.addPosition2CountDown(helper.adapterPosition)
            helper.setVisible(R.id.tv_order_close_time, true)
        } else {
            helper.setGone(R.id.tv_order_close_time, true)
            countDownHelper?.removeCountDownPosition(helper.adapterPosition)
        }
        helper.setText(R.id.tv_order_status, data.orderStatusStr)
        val goStore = helper.itemView.findViewById<RelativeLayout>(R.id.rl_go_shop)
        helper.setGone(R.id.ivIcon, !(data.goodsSpuType == 1 || data.goodsSpuType == 23))
        goStore.click {
        }
        // A click on the whole row follows the same routing as a click on the nested goods list.
        helper.itemView.click {
            if (data.orderStatus != OrderStatusEnum.ORDER_NONPAYMENT.code && (!data.orderSn.isNullOrEmpty())) {
                data?.let {
                    it.orderSn?.let { orderSn ->
                        SubOrderDetailActivity.start(
                            context = context,
                            subOrderSn = orderSn
                        )
                    }
                }
            } else {
                data.mainOrderSn?.let {
                    MainOrderDetailActivity.start(
                        context = context,
                        mainOrderSn = it
                    )
                }
            }

        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, data: OrderListBean, payloads: List<Any>) {
        super.convert(helper, data, payloads)
        val delete = helper.itemView.findViewById<TextView>(R.id.tv_delete_order_right)
        val status = helper.itemView.findViewById<TextView>(R.id.tv_order_status)
        // An empty payload list means a full bind, so all fields are filled through the
        // two-argument convert.
        if (payloads.isEmpty()) {
            convert(helper, data)
        } else {
            val temTime = helper.itemView.findViewById<TextView>(R.id.tv_order_close_time)
            // Only the first payload is checked, and it acts only if it is an Index whose payload
            // is 1.
            if (payloads[0] is RvCountDownHelper.Index) {
                val index = payloads[0] as RvCountDownHelper.Index
                if (1 == index.payload) {
                    // Elapsed timemill is subtracted from the stored countdown; for example, 65000
                    // minus 5000 leaves 60000, which shows as 01:00.
                    var surplusTime = (data.orderPayCountdown ?: 0L) - index.timemill
                    if (surplusTime > 1000) {
                        temTime.text = "支付剩余" + mFormatter?.format(surplusTime)
                        // The position stays registered, so the next tick updates this row again.
                        countDownHelper?.addPosition2CountDown(helper.adapterPosition)
                        temTime.visibility = View.VISIBLE
                    } else {
                        // On expiry the views change in place without a rebind: the timer hides,
                        // the status reads cancelled and the delete button appears.
                        temTime.text = "支付剩余00:00"
                        temTime.visibility = View.GONE
                        status.text = "已取消"
                        delete.visibility = View.VISIBLE
                        // The owner is told the position before the row is unregistered from the
                        // helper.
                        orderCancelRemoveData?.invoke(helper.adapterPosition)
                        countDownHelper?.removeCountDownPosition(helper.adapterPosition)
                    }

                }
            }

        }
    }
}
