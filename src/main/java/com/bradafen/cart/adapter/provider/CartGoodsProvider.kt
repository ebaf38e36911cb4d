/*
 * Binds a cart goods row (view type 3) in a multi-type adapter. The full convert fills the image,
 * name, tags, sale and stock badges, quantity stepper, prices, spec text and checkbox from the
 * row's goodsInfo, then sets bottom padding and background from the type of the row that follows.
 * Checkbox clicks and stepper add/reduce events go to two listeners set from outside, while
 * stepper amount changes are written straight into goodsInfo.num. mIsEdit is only read during a
 * bind, so changing it shows only after rows are rebound. The payload overload redraws just the
 * checkbox for PAYLOAD_GOODS and does a full bind when there is no payload.
 */
package com.bradafen.cart.adapter.provider

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.extension.click
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.base.utils.ResUtil
import com.bradafen.base.utils.ToastUtil
import com.bradafen.cart.R
import com.bradafen.cart.listener.OnCartAmountChangeListener
import com.bradafen.cart.listener.OnCheckChangeListener
import com.bradafen.cart.model.CartGoodsModel
import com.bradafen.cart.model.ICartType
import com.bradafen.common.model.SkuSpec
import com.bradafen.common.utils.AmountUtils
import com.bradafen.ui.amount.AmountView

/**
 *   description: 商品item
 **/
class CartGoodsProvider : BaseItemProvider<ICartType>() {

    //是否处于编辑模式
    var mIsEdit = false

    //数量加减监听
    private var mOnAmountChangeListener: OnCartAmountChangeListener? = null

    //监听刷新结算状态
    private var mOnCheckChangeListener: OnCheckChangeListener? = null

    /**
     * The adapter routes rows to this provider by this value, and convert compares the next row's
     * itemType with the same 3 to tell whether it is another goods row.
     */
    override val itemViewType: Int
        get() = 3

    override val layoutId: Int
        get() = R.layout.cart_item_goods_layout


    /**
     * Until this is set, add and reduce events from the stepper are dropped, because they go
     * through a safe call on the nullable field.
     */
    fun setOnAmountChangeListener(listener: OnCartAmountChangeListener) {
        this.mOnAmountChangeListener = listener
    }

    fun setOnCheckChangeListener(listener: OnCheckChangeListener) {
        this.mOnCheckChangeListener = listener
    }

    /**
     * The cast is unchecked, so a view type 3 row that is not a CartGoodsModel throws
     * ClassCastException here.
     */
    override fun convert(helper: BaseViewHolder, data: ICartType) {
        val goods = data as CartGoodsModel
        val goodsInfo = goods.goodsInfo
        //商品图片
        val goodsImg = helper.getView<ImageView>(R.id.iv_goods_img)
        goodsImg.load(goodsInfo.goodsImg) {
            placeholder(com.bradafen.common.R.color.common_color_placeholder)
            error(com.bradafen.common.R.color.common_color_placeholder)
        }
        //商品名称
        val spuName = if (TextUtils.isEmpty(goodsInfo.skuName))
            goodsInfo.spuName
        else goodsInfo.skuName
        // Shows skuName when it has text and falls back to spuName when skuName is null or empty.
        helper.setText(R.id.tv_good_name, spuName)
        //商城类型，1 为自营
        if (goodsInfo.merType == 1) {
            // setGone(false) makes the view visible and setGone(true) removes it from the layout,
            // so only merType 1 shows the self-operated tag.
            helper.setGone(R.id.tv_self_support_tag, false)
        } else {
            helper.setGone(R.id.tv_self_support_tag, true)
        }
        // 是否售卖和是否有货
        if (goodsInfo.saleState) {
            helper.setGone(R.id.iv_not_sale, true)
            // While on sale, the out-of-stock badge is hidden when ifHasStock is true and shown
            // when it is false.
            helper.setGone(R.id.iv_out_of_stock, goodsInfo.ifHasStock)
        } else {
            // 未售卖
            helper.setGone(R.id.iv_not_sale, false)
            // When not on sale, only the not-on-sale badge shows, even if the item is also out of
            // stock.
            helper.setGone(R.id.iv_out_of_stock, true)
        }
        val amountView = helper.getView<AmountView>(R.id.amount_view)
        // A row is buyable only if both flags are true. For example, on sale but with ifHasStock
        // false gives 0.5 alpha and a stepper that cannot be clicked.
        if (goodsInfo.saleState && goodsInfo.ifHasStock) {
            // 可购买
            helper.itemView.findViewById<View>(R.id.csl_goods_info).alpha = 1.0f
            helper.itemView.findViewById<View>(R.id.iv_goods_img).alpha = 1.0f
            helper.setVisible(R.id.cb_goods, true)
            helper.setVisible(R.id.iv_not_buy, false)
            amountView.setClickEnable(true)
        } else {
            // 不可购买
            helper.itemView.findViewById<View>(R.id.csl_goods_info).alpha = 0.5f
            helper.itemView.findViewById<View>(R.id.iv_goods_img).alpha = 0.5f
            // Outside edit mode, an unbuyable row swaps its checkbox for the not-buy marker, so it
            // cannot be ticked. In edit mode the checkbox comes back. setVisible uses INVISIBLE,
            // so the hidden view keeps its space.
            if (!mIsEdit) {
                helper.setVisible(R.id.cb_goods, false)
                helper.setVisible(R.id.iv_not_buy, true)
            } else {
                helper.setVisible(R.id.cb_goods, true)
                helper.setVisible(R.id.iv_not_buy, false)
            }
            amountView.setClickEnable(false)
        }
        //是否为海淘商品
        if (goodsInfo.ifOverseasTao == 1) {
            helper.setVisible(R.id.tv_over_sea_tag, true)
        } else {
            // This hides the tag with setGone, but it is shown with setVisible, so a hidden
            // overseas tag takes up no space.
            helper.setGone(R.id.tv_over_sea_tag, true)
        }
        //初始化数量
        amountView.setAmount(goodsInfo.num)
        // stock is nullable. When it is null, setGoodsStorage is skipped for this bind.
        goodsInfo.stock?.let {
            amountView.setGoodsStorage(it.toInt())
        }
        helper.setGone(R.id.tv_discount_price, true)
        // 折扣价
        SpanUtils.with(helper.getView<TextView>(R.id.tv_discount_price))
            .append(AmountUtils.getAmountValue(goodsInfo.discountPrice).orEmpty())
            .setTypeface(Typeface.DEFAULT_BOLD).setFontSize(16, true)
            .append(" 福卡元").setFontSize(12, true).create()
        // salePriceDes is shown exactly as the model gives it, with no formatting here.
        helper.setText(R.id.tv_sale_price, goodsInfo.salePriceDes);
        // 规格
        val goodsSpecList: List<SkuSpec>? = goodsInfo.goodsSkuSpecValueResList
        if (goodsSpecList.isNullOrEmpty()) {
            helper.setGone(R.id.tv_goods_spec, true)
        } else {
            //多个规格之间用空格隔开 最后一个不用
            val sb = StringBuilder()
            // Example: spec values Red and XL give "Red XL".
            for (i in goodsSpecList.indices) {
                val specMap = goodsSpecList[i]
                if (i == goodsSpecList.lastIndex) {
                    sb.append(specMap.value)
                } else {
                    sb.append("${specMap.value} ")
                }
            }
            helper.setText(R.id.tv_goods_spec, sb.toString())
            helper.setGone(R.id.tv_goods_spec, false)
        }
        val cbGoods = helper.getView<CheckBox>(R.id.cb_goods)
        cbGoods.isChecked = goodsInfo.selectState
        // This is a click listener, not a checked-change listener, so setting isChecked in code
        // (above or in the payload bind) does not fire the callbacks. At click time isChecked
        // already holds the new state. getAdapter()!! throws if the provider is not attached to an
        // adapter.
        cbGoods.setOnClickListener {
            //调用回调函数
            mOnCheckChangeListener?.onCheckedChanged(getAdapter()!!.data, helper.adapterPosition, cbGoods.isChecked, data.itemType)
            mOnCheckChangeListener?.onCalculateChanged(data)
        }
        //设置购物车加减
        amountView.setOnAmountChangeListener(object : AmountView.OnAmountChangeListener {
            // Only the skuId is forwarded. The listener is not given the amount or max.
            override fun onAdd(view: View?, amount: Int, max: Int) {
                mOnAmountChangeListener?.onAdd(goodsInfo.skuId)
            }

            // Keeps the model in step with the stepper, so a rebind shows the changed quantity.
            override fun onAmountChange(view: View?, amount: Int, max: Int) {
                goodsInfo.num = amount
            }

            override fun onReduce(view: View?, amount: Int, max: Int) {
                mOnAmountChangeListener?.onReduce(goodsInfo.skuId)
            }

            override fun showNoStockMsg() {
                ToastUtil.show("商品库存不足")
            }

        })
        // 根据下一项的类型设置底部间距和背景
        val clGoods = helper.getView<ConstraintLayout>(R.id.cart_item_goods_ll)
        // Looks up the same view as clGoods. The padding is applied through this reference.
        val clGoodsView = helper.itemView.findViewById<ConstraintLayout>(R.id.cart_item_goods_ll)
        // Starts at 10dp. A following goods row keeps 10dp and a flat white background. Any other
        // following type, or being the last row, gives 15dp and a bottom-rounded background.
        // Example: for goods, goods, notice, the first row gets 10dp white and the second gets
        // 15dp rounded.
        var pb = DisplayUtil.dp2px(10f)
        if (helper.bindingAdapterPosition + 1 < getAdapter()!!.data.size) {
            val model = getAdapter()!!.data[helper.bindingAdapterPosition + 1]
            // A null next item leaves pb at 10dp and keeps whatever background the view already
            // had.
            model?.let {
                if (it.itemType == 3) {
                    pb = DisplayUtil.dp2px(10f)
                    clGoods.setBackgroundColor(ResUtil.getColor(com.bradafen.common.R.color.white))
                } else {
                    pb = DisplayUtil.dp2px(15f)
                    clGoods.setBackgroundResource(com.bradafen.common.R.drawable.common_white_bottom_round_bg)
                }
            }
        } else {
            pb = DisplayUtil.dp2px(15f)
            clGoods.setBackgroundResource(com.bradafen.common.R.drawable.common_white_bottom_round_bg)
        }
        // Left, top and right padding are fixed at 10dp, and only the bottom varies.
        clGoodsView.setPadding(DisplayUtil.dp2px(10f), DisplayUtil.dp2px(10f), DisplayUtil.dp2px(10f), pb)
        helper.itemView.click {
        }
    }

    /**
     * Payloads let the adapter update the selection state without rebinding the whole row.
     */
    override fun convert(helper: BaseViewHolder, data: ICartType, payloads: List<Any>) {
        super.convert(helper, data, payloads)
        if (payloads.isEmpty()) {
            convert(helper, data)
        } else {
            // Only an Int payload equal to PAYLOAD_GOODS is handled. Any other payload does
            // nothing beyond the super call.
            if (payloads[0] is Int && PAYLOAD_GOODS == payloads[0] as Int) {
                // 选中状态
                val goodsInfo = data as CartGoodsModel
                val cbGoods = helper.getView<CheckBox>(R.id.cb_goods)
                // goodsInfo!! throws if the model holds no goods info.
                cbGoods.isChecked = goodsInfo.goodsInfo!!.selectState
            }
        }
    }

    companion object {
        const val PAYLOAD_GOODS = 1
    }

}
