/*
 * Binds the main information row of a goods detail list: price, guarantee text, stock state,
 * payment tips, name with an optional overseas icon, spec, address, delivery fee, monthly sales
 * and instalments. convert(helper, data) does the full bind. The payload overload refreshes only
 * the address, fee or spec-and-price views when given a companion constant. Taps on the spec and
 * address rows reach onChildClick and go to the constructor's listener.
 */
package com.bradafen.mall.adapter.provider

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.common.utils.AmountUtils
import com.bradafen.mall.R
import com.bradafen.mall.adapter.ProviderGoodsDetailAdapter
import com.bradafen.mall.model.GoodsInfoModel
import com.bradafen.mall.model.IGoodsDetailType

/**
 * Both convert methods cast the item to GoodsInfoModel without checking, so any other
 * IGoodsDetailType routed here throws ClassCastException.
 */
class GoodsInfoProvider(listener: ProviderGoodsDetailAdapter.ActionListener)
    : BaseItemProvider<IGoodsDetailType>() {
    private var mChildClickListener = listener

    init {
        // The library passes to onChildClick only clicks on ids registered here, so a new tappable
        // row needs its id added here and in onChildClick's when.
        addChildClickViewIds(R.id.rl_spec_content, R.id.rl_address_content)
    }

    /**
     * The multi-type adapter picks this provider for items of view type 2, so the value must
     * differ from the other providers' types (7, 8 and 9 below).
     */
    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.mall_item_goods_info

    /**
     * The payload overload of convert compares only the first payload with these values, so each
     * must stay unique.
     */
    companion object {
        const val PAYLOAD_SPEC = 0x00_00_00_01;//商品规格
        const val PAYLOAD_ADDRESS = 0x00_00_00_02;//地址
        const val PAYLOAD_FEE = 0x00_00_00_03;//运费
    }

    override fun convert(helper: BaseViewHolder, data: IGoodsDetailType) {
        val info = (data as GoodsInfoModel).info
        val tvSalePrice = helper.getView<TextView>(R.id.tv_sale_price)
        // Differing min and max prices show the formatted minimum plus ' 起'. Equal prices show the
        // amount alone. Both cases use 16sp and the same orange.
        if (info.minSalePrice != info.maxSalePrice) {
            SpanUtils.with(tvSalePrice)
                .append("¥ " + (AmountUtils.getAmountValue(info.minSalePrice)?:"") + " 起")
                .setFontSize(16, true)
                .setForegroundColor(Color.parseColor("#FF5000"))
                .create()
        } else {
            SpanUtils.with(tvSalePrice)
                .append("¥ " + (AmountUtils.getAmountValue(info.minSalePrice)))
                .setFontSize(16, true)
                .setForegroundColor(Color.parseColor("#FF5000"))
                .create()
        }
        // The guarantee row and its divider hide together when the text is null or empty.
        helper.setGone(R.id.v_line_safeguard, info.safeguard.isNullOrEmpty())
        helper.setGone(R.id.ll_safeguard, info.safeguard.isNullOrEmpty())
        helper.setText(R.id.tv_safeguard, info.safeguard)
        // stockState 1 hides the out-of-stock tip and makes the address black. Any other value
        // shows the tip and makes the address grey.
        helper.setGone(R.id.tv_out_of_stock_tip, info.stockState == 1)
        if (info.stockState == 1) {
            helper.getView<TextView>(R.id.tv_address)
                .setTextColor(context.resources.getColor(com.bradafen.common.R.color.common_text_black))
        } else {
            helper.getView<TextView>(R.id.tv_address)
                .setTextColor(context.resources.getColor(com.bradafen.common.R.color.common_text_gray))
        }

        // Present tips make both views visible again, so a recycled holder does not keep them
        // hidden.
        if (info.tips.isNullOrEmpty()) {
            helper.setGone(R.id.ll_digital_pay, true)
            helper.setGone(R.id.v_line_instalments, true)
        } else {
            helper.setVisible(R.id.ll_digital_pay, true)
            helper.setVisible(R.id.v_line_instalments, true)
            helper.setText(R.id.tv_digital_card_pay_content, info.tips)
        }
        val goodsName = StringBuilder()
        // For overseas goods a '#sea# ' placeholder precedes the name, and the image span below
        // covers exactly that placeholder; both ifOverseasTao checks must agree.
        if (info.ifOverseasTao == 1) {
            goodsName.append("#sea#" + " ")
        }
        goodsName.append(info.name)

        val ssGoodsName = SpannableString(goodsName.toString())
        if (info.ifOverseasTao == 1) {
            // ImageSpan sizes and draws the drawable from its bounds, so they are set first, here
            // to its intrinsic size.
            val drawable: Drawable = context.resources.getDrawable(com.bradafen.common.R.mipmap.common_icon_over_sea)
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            // ALIGN_CENTER exists only from API 29, so older devices use ImageSpan's default
            // alignment.
            ssGoodsName.setSpan(
                if (Build.VERSION.SDK_INT >= 29)
                    ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER)
                else
                    ImageSpan(drawable),
                goodsName.indexOf("#sea#"),
                goodsName.indexOf("#sea#") + 5, // "#sea#"长度为5
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        helper.setText(R.id.tv_good_name, ssGoodsName)
        if (TextUtils.isEmpty(info.goodsSpec)) {
            helper.setText(R.id.tv_goods_spec, "请选择")
        } else {
            helper.setText(R.id.tv_goods_spec, info.goodsSpec)
        }
        // Address parts are joined in order without separators, skipping nulls. For example, 'A',
        // null, 'B', null and detail 'C' give 'ABC'.
        if (info.memberAddress != null) {
            val addressBean = info.memberAddress
            if (addressBean != null) {
                val address = StringBuilder()
                if (addressBean.firstName != null) {
                    address.append(addressBean.firstName)
                }
                if (addressBean.secondName != null) {
                    address.append(addressBean.secondName)
                }
                if (addressBean.thirdName != null) {
                    address.append(addressBean.thirdName)
                }
                if (addressBean.fourthName != null) {
                    address.append(addressBean.fourthName)
                }
                if (addressBean.detail != null) {
                    address.append(addressBean.detail)
                }
                helper.setText(R.id.tv_address, address.toString())
            }
        } else {
            helper.setText(R.id.tv_address, "请选择地址")
        }

        // A null fee leaves the view's previous text.
        if (info.deliveryFeeString != null) {
            helper.setText(R.id.tv_trans_price, info.deliveryFeeString)
        }
        helper.setText(R.id.tv_sale_count, "月售" + info.monthSaleCount)
        // Only types 1 and 23 keep the sales count, market price, address and fee rows and the
        // address and spec dividers.
        if (info.type != 1 && info.type != 23) {
            helper.setGone(R.id.tv_sale_count, true)
            helper.setGone(R.id.tv_market_price, true)
            helper.setGone(R.id.rl_address_content, true)
            helper.setGone(R.id.ll_trans_price, true)
            helper.setGone(R.id.v_line_address, true)
            helper.setGone(R.id.v_line_spec, true)
        }
        // Any value other than 1, null included, hides the instalments row and the digital-pay
        // divider. For example, maxInstalmentsNum 12 shows '最高支持 12 期分期'.
        if (info.ifInstalments != null && info.ifInstalments == 1) {
            helper.setVisible(R.id.ll_instalments, true)
            helper.setVisible(R.id.v_line_digital_pay, true)
            helper.setText(R.id.tv_instalments_flag, info.instalmentsFree)
            helper.setText(R.id.tv_instalments_num, "最高支持 ${info.maxInstalmentsNum} 期分期")
        } else {
            helper.setGone(R.id.ll_instalments, true)
            helper.setGone(R.id.v_line_digital_pay, true)
        }
    }

    /**
     * With no payload this does a full bind. Otherwise only the first payload is read and only
     * that constant's views change. A payload matching no constant updates nothing.
     */
    override fun convert(
        helper: BaseViewHolder, data: IGoodsDetailType, payloads: List<Any>
    ) {
        super.convert(helper, data, payloads)
        if (payloads.isEmpty()) {
            convert(helper, data)
        } else {
            if (payloads[0] == PAYLOAD_ADDRESS) {
                val info = (data as GoodsInfoModel).info
                if (info.memberAddress == null) {
                    helper.setText(R.id.tv_address, "请选择地址")
                } else {
                    val addressBean = info.memberAddress
                    if (addressBean != null) {
                        val address = StringBuilder()
                        if (addressBean.firstName != null) {
                            address.append(addressBean.firstName)
                        }
                        if (addressBean.secondName != null) {
                            address.append(addressBean.secondName)
                        }
                        if (addressBean.thirdName != null) {
                            address.append(addressBean.thirdName)
                        }
                        if (addressBean.fourthName != null) {
                            address.append(addressBean.fourthName)
                        }
                        if (addressBean.detail != null) {
                            address.append(addressBean.detail)
                        }
                        helper.setText(R.id.tv_address, address.toString())
                    }
                }
            } else if (payloads[0] == PAYLOAD_FEE) {
                val info = (data as GoodsInfoModel).info
                // Unlike the full bind, a null fee is passed on here, which clears the text.
                helper.setText(R.id.tv_trans_price, info.deliveryFeeString)
            } else if (payloads[0] == PAYLOAD_SPEC) {
                val info = (data as GoodsInfoModel).info
                // With no spec chosen, the prompt and base price come back, with ' 起' only when
                // min and max differ.
                if (TextUtils.isEmpty(info.goodsSpec)) {
                    helper.setText(R.id.tv_goods_spec, "请选择")
                    helper.setGone(R.id.iv_fky, true)
                    SpanUtils.with(helper.getView(com.bradafen.common.R.id.tv_sale_price))
                        .append("¥ " + (AmountUtils.getAmountValue(info.minSalePrice) ?: "") + (if (info.minSalePrice != info.maxSalePrice) " 起" else ""))
                        .setFontSize(16, true)
                        .setForegroundColor(Color.parseColor("#FF5000"))
                        .create()
                } else {
                    // With a spec chosen, the price switches to getSkuPriceDes without ' 起'. An
                    // empty skuPrice leaves the earlier price.
                    helper.setGone(R.id.iv_fky, true)
                    helper.setText(R.id.tv_goods_spec, info.goodsSpec)
                    if (!TextUtils.isEmpty(info.skuPrice)) {
                        SpanUtils.with(helper.getView(com.bradafen.common.R.id.tv_sale_price))
                            .append("¥ " + (AmountUtils.getAmountValue(info.getSkuPriceDes()) ?: ""))
                            .setFontSize(16, true)
                            .setForegroundColor(Color.parseColor("#FF5000"))
                            .create()
                    }
                }
            }
        }


    }

    override fun onChildClick(
        helper: BaseViewHolder, view: View, data: IGoodsDetailType, position: Int
    ) {
        // Each registered id maps to one listener call, and other ids are ignored.
        when (view.id) {
            R.id.rl_spec_content -> {
                mChildClickListener.choiceGoodsSpec()

            }
            R.id.rl_address_content -> {
                mChildClickListener.choiceAddress()
            }
        }
    }
}
