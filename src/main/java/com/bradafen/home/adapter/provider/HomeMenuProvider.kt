/*
 * Binds the home menu card: an optional background, then a paged grid of menu entries with a page
 * indicator. The module's elements go to PageMenuLayout.setPageData together with a holder
 * creator. Each created holder looks up its icon and title once in initView and fills them per
 * element in bindView. After the pages are set, the indicator is attached to the layout's
 * ViewPager2 with that pager's page count.
 */
package com.bradafen.home.adapter.provider

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.extension.click
import com.bradafen.common.extension.loadBg
import com.bradafen.common.helper.CommonComponentClickHelper
import com.bradafen.common.model.Element
import com.bradafen.common.utils.RegularUtils
import com.bradafen.home.R
import com.bradafen.home.model.HomeMenu
import com.bradafen.home.model.IHomeRecommendType
import com.bradafen.ui.indicator.ViewPagerIndicator
import com.bradafen.ui.pagemenu.PageMenuLayout
import com.bradafen.ui.pagemenu.holder.AbstractHolder
import com.bradafen.ui.pagemenu.holder.PageMenuViewHolderCreator

class HomeMenuProvider : BaseItemProvider<IHomeRecommendType>() {

    companion object {
        const val HOME_MENU_PAGE_SIZE = 8
    }

    /**
     * Items whose type is 2 are bound by this provider.
     */
    override val itemViewType: Int get() = 2

    override val layoutId: Int get() = R.layout.home_item_menu_layout

    override fun convert(helper: BaseViewHolder, data: IHomeRecommendType) {
        val menuLayout = helper.getView<View>(R.id.home_menu_layout)
        val menuIndicator = helper.getView<View>(R.id.home_menu_indicator)
        val homeMenu = data as HomeMenu
        val elements = homeMenu.module.elements
        val container = helper.getView<ConstraintLayout>(R.id.container)
        val background = homeMenu.module.background
        if (background != null) {
            // Applies the module's background image and colour to the container through loadBg,
            // also passing home_menu_bg; skipped when the module has no background.
            container.loadBg(context, background.image, background.color, R.drawable.home_menu_bg, true)
        }
        // With null elements, neither the pages nor the indicator are touched.
        elements?.let {
            (menuLayout as PageMenuLayout).setPageData(it, object : PageMenuViewHolderCreator<Element> {
                override fun createHolder(itemView: View?): AbstractHolder<Element> {
                    // itemView!! throws NullPointerException if the page layout hands in no view.
                    return object : AbstractHolder<Element>(itemView!!) {
                        private var ivIcon: ImageView? = null
                        private var tvName: TextView? = null
                        override fun initView(itemView: View) {
                            ivIcon = itemView.findViewById(R.id.item_menu_icon)
                            tvName = itemView.findViewById(R.id.item_menu_title)
                        }

                        /**
                         * Runs for each element shown; the views found in initView are reused, so
                         * only text, colour, image and click are set here.
                         */
                        override fun bindView(holder: RecyclerView.ViewHolder?, data: Element, pos: Int) {
                            tvName?.text = data.text?.value
                            val textColor = data.text?.color
                            // Color.parseColor throws IllegalArgumentException on an unparsable
                            // string, so the colour is applied only after
                            // RegularUtils.isValidColor accepts it; otherwise the title keeps its
                            // current colour.
                            if (textColor != null && RegularUtils.isValidColor(textColor)) {
                                tvName?.setTextColor(Color.parseColor(textColor))
                            }
                            ivIcon?.let { img ->
                                Coil.imageLoader(img.context).enqueue(
                                        ImageRequest.Builder(img.context).data(data.image).target(img).build()
                                )
                            }
                            // The click goes on the holder's row view rather than the icon, so the
                            // whole entry is tappable; a missing title text is sent as an empty
                            // string.
                            holder?.itemView?.let {
                                it.click {
                                    CommonComponentClickHelper.homeComponentClick(data.targetAction, "首页菜单", data.text?.value ?: "")
                                }
                            }
                        }
                    }
                }

                // Layout inflated for each menu entry.
                override fun getLayoutId(): Int = R.layout.home_menu_item
            })

            /**
             * 页码指示器
             */
            if (menuLayout.viewPager2.adapter != null) {
                (menuIndicator as ViewPagerIndicator).setViewPager2(menuLayout.viewPager2, menuLayout.viewPager2.adapter!!.itemCount)
            }
        }
    }
}
