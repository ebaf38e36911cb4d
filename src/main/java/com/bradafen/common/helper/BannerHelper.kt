/*
 * Sets up a home-page BannerViewPager of Element items in one builder chain and binds the given
 * list to it. When a page is clicked, the code looks up that page's Element by position in
 * bannerList. It passes that Element's targetAction, with the caller's from tag and a fixed
 * home-banner component name, to CommonComponentClickHelper.homeComponentClick.
 */
package com.bradafen.common.helper

import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.base.utils.ResUtil
import com.bradafen.common.R
import com.bradafen.common.adapter.CommonHomeBannerAdapter
import com.bradafen.common.model.Element
import com.bradafen.ui.bannerview.BannerViewPager

object BannerHelper {
    /**
     * 初始化banner
     */
    fun initHomeBanner(
        lifecycleRegistry: Lifecycle,
        bannerViewPager: BannerViewPager<Element>,
        bannerList: List<Element>?,
        isAuto: Boolean = true,
        from:String=""
    ) {

        // Every option is set before the final create(bannerList), so the adapter and both
        // listeners are in place when the list is bound; isAuto switches auto-play and
        // lifecycleRegistry is handed to the pager.
        bannerViewPager.setScrollDuration(600)
            .setOffScreenPageLimit(2)
            .setAutoPlay(isAuto)
            .setLifecycleRegistry(lifecycleRegistry)
            .setIndicatorStyle(0)
            .setIndicatorSlideMode(3)
            .setIndicatorSliderWidth(DisplayUtil.dp2px(4F))
            .setIndicatorSliderGap(DisplayUtil.dp2px(4F))
            .setIndicatorMargin(0, 0, 0, DisplayUtil.dp2px(4F))
            .setIndicatorSliderColor(
                ResUtil.getColor(R.color.common_color_main_15),
                ResUtil.getColor(R.color.common_color_light)
            )
            .setInterval(3000)
            .disallowParentInterceptDownEvent(true)
            .stopLoopWhenDetachedFromWindow(true)
            .setAdapter(CommonHomeBannerAdapter()).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                }
            })
            .setOnPageClickListener { view, i ->
                bannerList?.get(i)?.targetAction?.let {
                    // Runs only when bannerList is non-null and the Element at the clicked
                    // position has a non-null targetAction; otherwise the click does nothing.
                    CommonComponentClickHelper.homeComponentClick(it,from,"首页banner")
                }
            }.create(bannerList)
    }
}
