/*
 * Binds the goods row (view type 2) of an order detail from an OrderDetailRes: image, safeguard
 * label, name, quantity, prices, after-sales views and a spec or recharge line. The after-sales
 * button is hidden when ifSupportAfterSale is 0, and the after-sales note when refundOrderSn is
 * null or empty. The discount price text is filled but its view is set gone.
 */
package com.bradafen.user.adapter.provider

import android.text.TextUtils
import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.bradafen.common.utils.AmountUtils
import com.bradafen.user.R
import com.bradafen.user.model.IOrderDetailType
import com.bradafen.user.model.OrderDetailRes
import com.bradafen.user.model.SpecItem
import rxhttp.wrapper.utils.GsonUtil

class OrderDetailGoodsProvider : BaseItemProvider<IOrderDetailType>() {

    override val layoutId: Int
        get() = R.layout.user_item_order_detail_goods_layout

    override val itemViewType: Int
        get() = 2

    override fun convert(helper: BaseViewHolder, data: IOrderDetailType) {

        data as OrderDetailRes

        val goodIV = helper.getView<ImageView>(R.id.iv_goods_img)
        goodIV.load(data.skuImgUrl) {
            placeholder(com.bradafen.common.R.color.common_color_placeholder)
            error(com.bradafen.common.R.color.common_color_placeholder)
        }

        // The safeguard label is hidden exactly when its text is null or empty.
        helper.setGone(R.id.tv_safeguard, data.safeguard.isNullOrEmpty())
        helper.setText(R.id.tv_safeguard, data.safeguard)

        //商品名称
        val goodsName = if (TextUtils.isEmpty(data.skuName)) {
            data.spuName
        } else {
            data.skuName
        }
        // skuName is shown unless it is null or empty, in which case spuName is used.
        helper.setText(R.id.tv_good_name, goodsName)

        //商品数量
        helper.setText(R.id.tv_num, "×${data.unit}")

        //价格 商品原价
        helper.setText(R.id.tv_sale_price, "¥" + AmountUtils.getAmountValue(data.unitPrice?.toDouble()))

        //价格 商品售价
        helper.setGone(R.id.tv_fukayuan_price, true)
        helper.setText(
            R.id.tv_fukayuan_price,
            AmountUtils.getAmountValue(data.discountPrice?.toDouble()) + " 福卡元"
        )

        //申请售后服务 按钮
        helper.setGone(R.id.tv_apply_after_sales_service, data.ifSupportAfterSale == 0)

        //售后描述文字
        helper.setGone(R.id.tv_after_sales_service_desc, data.refundOrderSn.isNullOrEmpty())

        //规格 或者 充值账号
        if (data.goodsSpuType == 1 || data.goodsSpuType == 23 || data.goodsSpuType == 0) {
            // Goods types 1, 23 and 0 show the parsed spec; every other type shows the recharge
            // account instead.
            val tempSb = StringBuffer()
            //添加实体 规格
            val listType = object : TypeToken<List<SpecItem>>() {
            }.type
            // specJson is turned into text and parsed by Gson as a list of SpecItem.
            val specItems: List<SpecItem> =
                GsonUtil.fromJson(data.specJson.toString(), listType)
            for (item in specItems) {
                // Each item adds name【value】 and a space, so Color/Red and Size/L give "Color【Red】
                // Size【L】 ".
                tempSb.append(item.name + "【" + item.value + "】 ")
            }
            helper.setGone(R.id.tv_goods_spec, false)
            helper.setText(R.id.tv_goods_spec, tempSb.toString())
        } else {
            //充值账号
            helper.setGone(R.id.tv_goods_spec, data.rechargeMobile.isNullOrEmpty())
            // The view is hidden when rechargeMobile is null or empty.
            helper.setText(R.id.tv_goods_spec, "充值账号：" + data.rechargeMobile)
        }

    }
}
