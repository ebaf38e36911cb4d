/*
 * Renders the coupon row: module background and title, a top-right "more" entry shown either as an
 * image or as styled text, a fixed coupon image, and a horizontal AutoScrollRecyclerView of
 * coupons. convert fills all of these from a HomeCoupon module. onChildClick handles the three
 * child views registered in init and forwards their target actions to CommonComponentClickHelper.
 * The inner CouponAdapter wraps positions around its data so the list can keep scrolling. The
 * screen width is read once at construction and sizes both the fixed coupon and every list cell.
 */
package com.bradafen.home.adapter.provider

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.extension.click
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.common.extension.loadBg
import com.bradafen.common.helper.CommonComponentClickHelper
import com.bradafen.common.model.Element
import com.bradafen.common.utils.RegularUtils
import com.bradafen.home.R
import com.bradafen.home.model.HomeCoupon
import com.bradafen.home.model.IHomeRecommendType
import com.bradafen.home.widget.AutoScrollRecyclerView
import com.bradafen.home.widget.HomeHorizontalDecoration

class HomeCouponProvider(context: Activity?) : BaseItemProvider<IHomeRecommendType>() {
    /**
     * Declared above the init block, so it is already set when init reads the display width; a
     * null or non-FragmentActivity context fails here.
     */
    private val activity = context as FragmentActivity

    override val layoutId: Int get() = R.layout.home_item_recommend_coupon

    override val itemViewType: Int get() = 9

    /**
     * Screen width in pixels, captured once in init and not updated afterwards.
     */
    private var mScreenWidth = 0

    init {
        // Registering these ids makes the library deliver clicks on these views to onChildClick.
        addChildClickViewIds(R.id.tv_more)
        addChildClickViewIds(R.id.iv_more)
        addChildClickViewIds(R.id.iv_fix_coupon)
        mScreenWidth = DisplayUtil.getDisplayWidthInPx(activity)
    }

    override fun convert(helper: BaseViewHolder, item: IHomeRecommendType) {
        val homeCoupon = item as HomeCoupon
        val module = homeCoupon.module
        val list = homeCoupon.module.elements

        val container = helper.getView<ConstraintLayout>(R.id.container)
        val background = homeCoupon.module.background
        if (background != null) {
            container.loadBg(
                context, background.image, background.color, R.drawable.home_coupon_bg, true
            )
        }

        //title
        val title = module.title
        if (null != title) {
            val tvTitle = helper.getView<TextView>(R.id.tv_title)
            tvTitle.text = title.value
            if (RegularUtils.isValidColor(title.color)) {
                tvTitle.setTextColor(Color.parseColor(title.color))
            }
        }
        //顶部 右上角更多
        if (null != homeCoupon.module.topRightCorner) {
            val topRightCorner = homeCoupon.module.topRightCorner?.text
            // A background image takes precedence: the image view is shown with the bundled more
            // icon as placeholder and error fallback, and the text view is hidden.
            if (topRightCorner?.bgImage != null) {
                helper.setVisible(R.id.tv_more, false)
                helper.setVisible(R.id.iv_more, true)
                val ivMore = helper.getView<ImageView>(R.id.iv_more)
                val topRightCorner = topRightCorner?.bgImage
                ivMore.load(topRightCorner) {
                    target(ivMore)
                    placeholder(R.mipmap.home_icon_more)
                    error(R.mipmap.home_icon_more)
                }
            } else {
                topRightCorner?.let {
                    helper.setText(R.id.tv_more, it.value)
                }
                topRightCorner?.apply {
                    color?.takeIf { RegularUtils.isValidColor(it) }?.let {
                        helper.setTextColor(R.id.tv_more, Color.parseColor(it))
                    }

                    bgColor?.takeIf { RegularUtils.isValidColor(it) }?.let {
                        // mutate() keeps the colour change from reaching other views that share
                        // this drawable's state. The cast requires tv_more's background to be a
                        // GradientDrawable.
                        var drawable = helper.getView<TextView>(R.id.tv_more).background.mutate() as GradientDrawable
                        drawable.setColor(Color.parseColor(it))
                    }
                }
                helper.setVisible(R.id.iv_more, false)
                helper.setVisible(R.id.tv_more, true)
            }
        } else {
            helper.setVisible(R.id.tv_more, false)
            helper.setVisible(R.id.iv_more, false)
        }

        //列表
        mRecyclerView = helper.getView(R.id.rv_list)

        //固定卡劵
        val fixCoupons = homeCoupon.module.fixedElements
        val ivFix = helper.getView<ImageView>(R.id.iv_fix_coupon)
        val layoutParams = ivFix.layoutParams
        // Width is a quarter of the screen minus 80dp; for example, a 1080 px screen at density 3
        // gives (1080 - 240) / 4 = 210 px, the same width each list cell gets.
        layoutParams.width = (mScreenWidth - DisplayUtil.dp2px(80f)) / 4
        ivFix.layoutParams = layoutParams
        // A null or empty fixed list hides the image; otherwise only the first fixed element is
        // shown.
        if (fixCoupons.isNullOrEmpty()) {
            helper.setGone(R.id.iv_fix_coupon, true)
        } else {
            val imgUrl = fixCoupons?.get(0)?.image
            ivFix.load(imgUrl) {
                target(ivFix)
            }
            helper.setVisible(R.id.iv_fix_coupon, true)
        }

        // Overrides smooth scrolling to use a slower scroller: 3 / density ms per pixel, so at
        // density 3 each pixel takes 1 ms.
        val layoutManager: LinearLayoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
            override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
                val linearSmoothScroller = object : LinearSmoothScroller(recyclerView?.context) {
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                        return 3f / (displayMetrics?.density ?: 1.0f)
                    }
                }
                linearSmoothScroller.targetPosition = position
                startSmoothScroll(linearSmoothScroller)
            }
        }
        mRecyclerView?.layoutManager = layoutManager
        // Added only once, because recycled holders keep their decorations.
        if (mRecyclerView?.itemDecorationCount == 0) {
            mRecyclerView?.addItemDecoration(HomeHorizontalDecoration(10f))
        }
        mCouponAdapter = CouponAdapter()
        mRecyclerView?.adapter = mCouponAdapter
        // A new adapter is created and attached on each bind before the lifecycle is handed to the
        // list.
        mCouponAdapter.setNewInstance(list as MutableList<Element>?)
        mRecyclerView?.setLifecycleRegistry(activity.lifecycle)
    }

    /**
     * Both fields hold the views of the most recent bind only.
     */
    private var mRecyclerView: AutoScrollRecyclerView? = null

    private lateinit var mCouponAdapter: CouponAdapter

    /**
     * Reads the row's data again at click time and branches by the clicked view's id.
     */
    override fun onChildClick(helper: BaseViewHolder, view: View, data: IHomeRecommendType, position: Int) {
        val homeCoupon = data as HomeCoupon
        val fixCoupons = homeCoupon.module.fixedElements
        when (view.id) {
            R.id.tv_more, R.id.iv_more -> {
                val topRightCorner = homeCoupon.module.topRightCorner
                // Clicks on either form of the "more" entry go to the same target; nothing happens
                // if the corner or its targetAction is null.
                topRightCorner?.apply {
                    targetAction?.let {
                        CommonComponentClickHelper.homeComponentClick(it, "首页卡劵", "更多品牌")
                    }
                }
            }

            R.id.iv_fix_coupon -> {
                // The same emptiness check as in convert, so only the first fixed element is ever
                // used.
                if (!fixCoupons.isNullOrEmpty()) {
                    CommonComponentClickHelper.homeComponentClick(fixCoupons[0].targetAction, "首页卡劵", "热门卡劵")
                }
            }
        }
    }

    inner class CouponAdapter(layoutResId: Int = R.layout.home_coupon_item) :
        BaseQuickAdapter<Element, BaseViewHolder>(layoutResId) {
        override fun getItemViewType(position: Int): Int {
            // Folds the position into the real range before asking the base class; for example,
            // with 5 items and no header, position 12 maps to 2. coerceAtLeast(1) avoids a modulo
            // by zero when data and headers are empty.
            return super.getItemViewType(position % (data.size + headerLayoutCount).coerceAtLeast(1))
        }

        override fun convert(holder: BaseViewHolder, item: Element) {
            val layoutParams = holder.itemView.layoutParams
            layoutParams.width = (mScreenWidth - DisplayUtil.dp2px(80f)) / 4
            holder.itemView.layoutParams = layoutParams
            // Sets the cell to the same quarter-width as the fixed coupon before filling its name,
            // optional text colour and image.
            holder.setText(R.id.tv_name, item.text.value)

            item.text.color?.takeIf {
                RegularUtils.isValidColor(it)
            }?.let {
                holder.getView<TextView>(R.id.tv_name).setTextColor(Color.parseColor(it))
            }

            val ivImg = holder.getView<ImageView>(R.id.iv_img)
            val imgUrl = item.image
            ivImg.load(imgUrl) {
                target(ivImg)
            }

            holder.itemView.click {
                // The item's own text is sent as the click label alongside the fixed section
                // label.
                CommonComponentClickHelper.homeComponentClick(item.targetAction, "首页卡劵", item.text.value)
            }
        }

        // Positions wrap around the data so the list can scroll endlessly
        override fun getItem(position: Int): Element {
            // With 5 items, position 7 reads index 2. Because getItemCount returns 0 for empty
            // data, the list requests no positions that would divide by zero.
            return data[position % data.size]
        }

        override fun getItemCount(): Int {
            // A non-empty list reports Integer.MAX_VALUE items so scrolling practically never
            // reaches an end.
            return if (data.isEmpty()) 0 else Integer.MAX_VALUE
        }
    }
}
