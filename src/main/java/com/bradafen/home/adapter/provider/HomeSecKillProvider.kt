/*
 * Binds the flash-sale module of the home feed. The outer card gets its background, a colored
 * title and an optional top-right "more" entry, shown either as an image or as styled text. A
 * horizontal RecyclerView lists the module's elements through the inner CouponAdapter. Taps on the
 * two "more" views come back through onChildClick because their ids are registered in init, while
 * taps on each goods cell are handled inside CouponAdapter. CouponAdapter reads mScreenWidth from
 * the enclosing provider.
 */
package com.bradafen.home.adapter.provider

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.extension.click
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.common.extension.changeMoneyStyle
import com.bradafen.common.extension.loadBg
import com.bradafen.common.helper.CommonComponentClickHelper
import com.bradafen.common.model.Element
import com.bradafen.common.utils.AmountUtils
import com.bradafen.common.utils.RegularUtils
import com.bradafen.home.R
import com.bradafen.home.model.HomeSeckill
import com.bradafen.home.model.IHomeRecommendType
import com.bradafen.home.widget.HomeHorizontalDecoration
import com.bradafen.ui.imageview.RoundedImageView

class HomeSecKillProvider(context: Activity?) : BaseItemProvider<IHomeRecommendType>() {

    override val layoutId get() = R.layout.home_item_recommend_seckill
    override val itemViewType get() = 10

    /**
     * Replaced on every convert, so this field only refers to the adapter of the most recently
     * bound flash-sale card.
     */
    private lateinit var mCouponAdapter: CouponAdapter
    /**
     * Construction fails if context is null or is not a FragmentActivity.
     */
    private val activity = context as FragmentActivity

    private var mScreenWidth: Int = 0

    init {
        // Registering both ids makes the adapter deliver taps on them to onChildClick; the
        // branches below decide which of the two is visible.
        addChildClickViewIds(R.id.tv_more)
        addChildClickViewIds(R.id.iv_more)
        // Measured once per provider; CouponAdapter uses it to fit four cells across the screen.
        mScreenWidth = DisplayUtil.getDisplayWidthInPx(activity)
    }

    override fun convert(helper: BaseViewHolder, data: IHomeRecommendType) {
        val topic = (data as HomeSeckill)

        val secKill = topic.module
        val elements = secKill.elements

        // 背景
        val container = helper.getView<ConstraintLayout>(R.id.container)
        secKill.background?.let {
            container.loadBg(
                context,
                it.image,
                it.color,
                R.drawable.home_coupon_bg,
                true
            )
        }

        // 标题
        secKill.title?.let {
            helper.getView<TextView>(R.id.tv_title).apply {
                text = it.value
                // The color is applied only when RegularUtils.isValidColor accepts it; otherwise
                // the title keeps its current text color.
                if (RegularUtils.isValidColor(it.color)) {
                    setTextColor(Color.parseColor(it.color))
                }
            }
        }
        //更多标题
        if (secKill.topRightCorner != null) {
            val more = secKill.topRightCorner?.text
            // A background image takes priority over text. When bgImage is set, the text view is
            // hidden and the image is shown, with the flash-sale icon as both placeholder and
            // error image.
            if (more?.bgImage != null) {
                //有背景图片
                helper.setVisible(R.id.tv_more, false)
                helper.setVisible(R.id.iv_more, true)
                helper.getView<ImageView>(R.id.iv_more).load(more.bgImage) {
                    placeholder(R.mipmap.home_icon_flash_sale)
                    error(R.mipmap.home_icon_flash_sale)
                }
            } else {
                //文本
                more?.apply {
                    helper.setText(R.id.tv_more, value)
                    color?.let {
                        if (RegularUtils.isValidColor(it)) {
                            helper.setTextColor(R.id.tv_more, Color.parseColor(it))
                        }
                    }
                    bgColor?.let {
                        if (RegularUtils.isValidColor(it)) {
                            // mutate() gives this view its own drawable state, so the new fill
                            // color does not spread to other views that share the same background
                            // resource. The cast that follows assumes the background is a
                            // GradientDrawable.
                            val shape = helper.getView<TextView>(R.id.tv_more).background.mutate()
                            shape as GradientDrawable
                            shape.setColor(Color.parseColor(it))
                        }
                    }
                }
                helper.setVisible(R.id.iv_more, false)

                helper.setVisible(R.id.tv_more, true)
            }
        } else {
            // With no topRightCorner, both "more" views are hidden, so onChildClick cannot be
            // reached for this card.
            helper.setVisible(R.id.tv_more, false)
            helper.setVisible(R.id.iv_more, false)
        }
        // 列表
        val mRvGoodsList = helper.getView<RecyclerView>(R.id.rv_goods_list)
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mRvGoodsList.layoutManager = linearLayoutManager

        // This check stops a recycled RecyclerView from stacking another HomeHorizontalDecoration,
        // which would add the spacing again on each bind.
        if (mRvGoodsList.itemDecorationCount == 0) {
            mRvGoodsList.addItemDecoration(HomeHorizontalDecoration(10f))
        }

        mCouponAdapter = CouponAdapter()
        mRvGoodsList.adapter = mCouponAdapter
        // elements is cast to a mutable list and given to the new adapter as its data.
        mCouponAdapter.setNewInstance(elements as MutableList<Element>)

    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: IHomeRecommendType,
        position: Int
    ) {
        val item = data as HomeSeckill
        // Both "more" views lead to the same target; nothing happens when topRightCorner or its
        // targetAction is null.
        if (view.id == R.id.tv_more || view.id == R.id.iv_more) {
            item.module.topRightCorner?.targetAction?.let {
                CommonComponentClickHelper.homeComponentClick(it, "首页秒杀", "限时抢购")
            }
        }
    }

    /**
     * Declared inner so that convert can read the provider's mScreenWidth.
     */
    inner class CouponAdapter(layoutResId: Int = R.layout.home_seckill_item) :
        BaseQuickAdapter<Element, BaseViewHolder>(layoutResId) {

        override fun convert(helper: BaseViewHolder, item: Element) {
            val layoutParams = helper.itemView.layoutParams
            // Four cells share the width left after 80dp of spacing. With a 1080px screen and 80dp
            // at 240px, each cell is (1080 - 240) / 4 = 210px wide.
            layoutParams.width = (mScreenWidth - DisplayUtil.dp2px(80f)) / 4
            helper.itemView.layoutParams = layoutParams

            val ivGoodsImg = helper.itemView.findViewById<RoundedImageView>(R.id.iv_goods_img)

            helper.setText(
                R.id.tv_price,
                "¥${AmountUtils.getAmountValue(item.spuInfo?.minSalePrice)}".changeMoneyStyle()
            )

            // The element's own image is preferred; a null or empty one falls back to the
            // product's headImageUrl.
            if (item.image != null && !TextUtils.isEmpty(item.image)) {
                ivGoodsImg.load(item.image) {
                    placeholder(com.bradafen.common.R.color.common_color_placeholder)
                    error(com.bradafen.common.R.color.common_color_placeholder)
                }
            } else {
                ivGoodsImg.load(item.spuInfo?.headImageUrl) {
                    placeholder(com.bradafen.common.R.color.common_color_placeholder)
                    error(com.bradafen.common.R.color.common_color_placeholder)
                }
            }

            // The click is reported with the product id; if spuInfo is null, the concatenation
            // produces the text null after the prefix.
            helper.itemView.click {
                CommonComponentClickHelper.homeComponentClick(
                    item.targetAction,
                    "首页秒杀",
                    "商品ID" + item.spuInfo?.id
                )
            }
        }
    }
}
