/*
 * Binds the home menu component. The menu elements are handed to PageMenuLayout along with a
 * holder creator that uses home_menu_item for each entry, fills in its icon and title, and routes
 * taps to CommonComponentClickHelper. After the pages are set, the ViewPagerIndicator is attached
 * to the layout's ViewPager2 using the adapter's item count. When menuData or its elements are
 * null, nothing on this card is rebound.
 */
package com.bradafen.home.adapter.provider

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.extension.click
import com.bradafen.common.helper.CommonComponentClickHelper
import com.bradafen.common.model.Element
import com.bradafen.common.utils.RegularUtils
import com.bradafen.home.R
import com.bradafen.home.model.HomeTopComponent
import com.bradafen.home.model.IHomeRecommendType
import com.bradafen.ui.indicator.ViewPagerIndicator
import com.bradafen.ui.pagemenu.PageMenuLayout
import com.bradafen.ui.pagemenu.holder.AbstractHolder
import com.bradafen.ui.pagemenu.holder.PageMenuViewHolderCreator

/**
 * @Description:     分栏组件 封装
 */
class HomeTopComponentProvider : BaseItemProvider<IHomeRecommendType>()  {
    override val layoutId get() = R.layout.home_item_top_component_layout

    override val itemViewType get() = 8

    override fun convert(helper: BaseViewHolder, data: IHomeRecommendType) {
        // After this cast, data is smart-cast to HomeTopComponent for the rest of convert; any
        // other item type throws ClassCastException here.
        data as HomeTopComponent

        val homeMenu = helper.getView<View>(R.id.home_menu_layout)
        val homeIndicator = helper.getView<View>(R.id.home_menu_indicator)

        val elements = data.menuData?.elements
        elements?.let {
            val mHomeMenuLayout = homeMenu as PageMenuLayout
            // The indicator below reads viewPager2.adapter, so it is attached only after
            // setPageData has run.
            mHomeMenuLayout.setPageData(elements, object : PageMenuViewHolderCreator<Element> {
                override fun createHolder(itemView: View?): AbstractHolder<Element> {
                    // itemView!! throws NullPointerException if PageMenuLayout passes a null view.
                    return object : AbstractHolder<Element>(itemView!!) {
                        private var ivIcon: ImageView? = null
                        private var tvName: TextView? = null
                        override fun initView(itemView: View) {
                            ivIcon = itemView.findViewById<ImageView>(R.id.item_menu_icon)
                            tvName = itemView.findViewById<TextView>(R.id.item_menu_title)
                        }

                        override fun bindView(
                            holder: RecyclerView.ViewHolder?,
                            data: Element,
                            pos: Int
                        ) {
                            tvName?.text = data.text.value
                            // The title color changes only for a non-null color that passes
                            // RegularUtils.isValidColor; otherwise the holder's text view keeps
                            // its previous color.
                            data.text.color?.let {
                                if (RegularUtils.isValidColor(it)) {
                                    tvName?.setTextColor(Color.parseColor(it))
                                }
                            }

                            ivIcon?.let {
                                it.load(data.image)
                            }
                            // The listener goes on the holder's item view and is skipped when
                            // holder is null. It captures this entry's data, so the tap reports
                            // the entry's targetAction and title.
                            holder?.itemView?.click {
                                CommonComponentClickHelper.homeComponentClick(
                                    data.targetAction,
                                    "首页菜单",
                                    data.text.value
                                )
                            }
                        }
                    }
                }

                override fun getLayoutId(): Int {
                    return R.layout.home_menu_item
                }

            })

            // When the ViewPager2 has no adapter, the indicator is left unattached; otherwise it
            // is set up with the adapter's itemCount.
            mHomeMenuLayout.viewPager2.adapter?.let {
                (homeIndicator as ViewPagerIndicator).setViewPager2(mHomeMenuLayout.viewPager2, it.itemCount )
            }
        }
    }
}
