/*
 * Shows one goods row of an order from an OrderDetailRes. Each constructor inflates the same item
 * layout into this RelativeLayout and caches its six child views. setData then writes the cover
 * image, the optional safeguard text, the name, the attributes, the price and the quantity into
 * those views. The cached views are nullable, so each write is skipped silently when a lookup
 * found nothing. setData can be called again to rebind the row.
 */
package com.bradafen.user.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import coil.load

import com.google.gson.reflect.TypeToken
import com.bradafen.common.extension.changeMoneyStyle
import com.bradafen.common.utils.AmountUtils
import com.bradafen.user.R
import com.bradafen.common.R as commonR
import com.bradafen.user.model.OrderDetailRes
import com.bradafen.user.model.SpecItem

import rxhttp.wrapper.utils.GsonUtil

//订单中商品展示View
class OrderGoodsView : RelativeLayout {
    var ivGoodsCover: AppCompatImageView? = null
    var tvGoodsName: TextView? = null
    var tvGoodsAttrs: TextView? = null
    var tvGoodsPrice: TextView? = null
    var tvGoodsNum: TextView? = null
    var tvSafeguard: TextView? = null

    constructor(context: Context) : super(context) {
        // The layout is attached with this view as its root, so the findViewById calls below
        // search the inflated children. All three constructors repeat this exact sequence.
        View.inflate(context, R.layout.user_item_myorder_goodsinfo, this)
        ivGoodsCover = findViewById(R.id.iv_goods_cover)
        tvGoodsName = findViewById(R.id.tv_goods_name)
        tvGoodsAttrs = findViewById(R.id.tv_goods_attrs)
        tvGoodsPrice = findViewById(R.id.tv_goods_price)
        tvGoodsNum = findViewById(R.id.tv_goods_num)
        tvSafeguard = findViewById(R.id.tv_safeguard)
    }

    @SuppressLint("SetTextI18n")
    fun setData(orderGoodDetail: OrderDetailRes) {
        //商品图片
        ivGoodsCover?.load(orderGoodDetail.skuImgUrl) {
            // The same placeholder colour is used while loading and on failure, so a null or
            // broken URL still leaves the cover area filled.
            placeholder(commonR.color.common_color_placeholder)
            error(commonR.color.common_color_placeholder)
        }
        //保障服务
        if (orderGoodDetail.safeguard.isNullOrEmpty()) {
            // Null and empty safeguard text are treated alike. GONE collapses the space instead of
            // leaving a gap.
            tvSafeguard?.visibility = View.GONE
        } else {
            tvSafeguard?.visibility = View.VISIBLE
            tvSafeguard?.text = orderGoodDetail.safeguard
        }

        //商品名字
        val goodsName =
            if (TextUtils.isEmpty(orderGoodDetail.skuName)) orderGoodDetail.spuName else orderGoodDetail.skuName
        // When skuName is null or empty, spuName is shown in its place.
        tvGoodsName?.text = goodsName
        //商品属性
        if (orderGoodDetail.goodsSpuType == 1 || orderGoodDetail.goodsSpuType == 23) {
            // For goods types 1 and 23, the attributes come from specJson as a list of SpecItem.
            // For example, [{name:Color,value:Red},{name:Size,value:L}] becomes "Color【Red】
            // Size【L】 ", with a trailing space.
            val body = StringBuffer()
            val specJson = orderGoodDetail.specJson
            if (!TextUtils.isEmpty(specJson)){
                val type = object : TypeToken<List<SpecItem>>() {}.type
                var specList :List<SpecItem>  = GsonUtil.fromJson(specJson, type)
                for (item in specList){
                    body.append("${item.name}【${item.value}】 ")
                }
                // This is reached only when specJson is non-empty. Otherwise the attribute view
                // keeps the text it held before, which matters when a row is rebound.
                tvGoodsAttrs?.text = body.toString()
            }
        } else {
            // Every other goods type shows the recharge account instead, with an empty value when
            // rechargeMobile is null.
            tvGoodsAttrs?.text = "充值账号：${orderGoodDetail.rechargeMobile ?: ""}"
        }
        //商品价格和数量
        tvGoodsPrice?.text = "¥${AmountUtils.getAmountValue(orderGoodDetail.unitPrice.toString())}".changeMoneyStyle()
        // The quantity is prefixed with ×, so a unit of 3 shows as ×3.
        tvGoodsNum?.text = "×${orderGoodDetail.unit}"
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.user_item_myorder_goodsinfo, this)
        ivGoodsCover = findViewById(R.id.iv_goods_cover)
        tvGoodsName = findViewById(R.id.tv_goods_name)
        tvGoodsAttrs = findViewById(R.id.tv_goods_attrs)
        tvGoodsPrice = findViewById(R.id.tv_goods_price)
        tvGoodsNum = findViewById(R.id.tv_goods_num)
        tvSafeguard = findViewById(R.id.tv_safeguard)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        View.inflate(context, R.layout.user_item_myorder_goodsinfo, this)
        ivGoodsCover = findViewById(R.id.iv_goods_cover)
        tvGoodsName = findViewById(R.id.tv_goods_name)
        tvGoodsAttrs = findViewById(R.id.tv_goods_attrs)
        tvGoodsPrice = findViewById(R.id.tv_goods_price)
        tvGoodsNum = findViewById(R.id.tv_goods_num)
        tvSafeguard = findViewById(R.id.tv_safeguard)
    }
}
