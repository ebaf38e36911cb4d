/*
 * Configures a BannerViewPager of recommendation items in one builder chain and opens an item's
 * link when it is tapped. Paging speed, indicator look, autoplay and lifecycle binding are set
 * first. The adapter, listeners and finally create(bannerList) follow, and create() is where the
 * data is applied. Click handling reads from the passed list and records an analytics event tagged
 * with the caller's label.
 */
package com.bradafen.common.utils

import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.bradafen.ability.umeng.analyse.AnalyseUtil
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.base.utils.ResUtil
import com.bradafen.common.R
import com.bradafen.common.adapter.CommonBannerAdapter
import com.bradafen.common.model.item.HomeRecommendItemBean
import com.bradafen.common.router.RouterActivityStart
import com.bradafen.ui.bannerview.BannerViewPager

/**
 * bannerView 封装 跳到推荐端
 */
object BannerUtils {
    /**
     * isAuto turns on autoplay, which is tied to the given Lifecycle. from is the label attached
     * to click analytics and defaults to an empty string.
     */
    fun initBanner(
        lifecycleRegistry: Lifecycle,
        bannerViewPager: BannerViewPager<HomeRecommendItemBean>,
        bannerList: MutableList<HomeRecommendItemBean>?,
        isAuto: Boolean = true,
        from :String = "",
    ) {
        // A 600 ms page-scroll animation is combined with a 3000 ms autoplay interval, so each
        // item stays still for roughly 2.4 s before the next slide starts.
        bannerViewPager.setScrollDuration(600)
            // 设置离屏页面限制数
            .setOffScreenPageLimit(2)
            // 是否自动轮播
            .setAutoPlay(isAuto)
            // 设置周期轮播时的生命周期Lifecycle
            .setLifecycleRegistry(lifecycleRegistry)
            //设置指示器的显示样式
            .setIndicatorStyle(0)
            //设置指示器的滚动模式
            .setIndicatorSlideMode(3)
            //设置指示器的宽度
            .setIndicatorSliderWidth(
                DisplayUtil.dp2px(
                    4f
                )
            )
            //设置指示器的间隔
            .setIndicatorSliderGap(
                DisplayUtil.dp2px(
                    4f
                )
            )
            //设置指示器的外边距
            .setIndicatorMargin(
                0,
                0,
                0,
                DisplayUtil.dp2px(
                    4f
                )
            )
            //设置指示器的点样式颜色
            .setIndicatorSliderColor(
                ResUtil.getColor(
                    R.color.common_color_main_15
                ), ResUtil.getColor(R.color.common_color_light)
            )
            // 自动轮播时间间隔，单位：毫秒
            .setInterval(3000)
            // 设置 当有滑动事件时是否对 父 disallow
            .disallowParentInterceptDownEvent(true)
            // 从窗口分离时停止轮播
            .stopLoopWhenDetachedFromWindow(true)
            .setAdapter(CommonBannerAdapter())
            // 页面滑动监听
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Reads the newly selected item from the pager's own data, while clicks read from
                // bannerList.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val homeRecommendItemBean = bannerViewPager.data[position]
                }
            })
            // 页面点击监听
            .setOnPageClickListener { clickedView, position ->
                val item = bannerList?.get(position)
                // A null bannerList gives a null item here, so the tap does nothing.
                item?.let {
                    // Only items that have a url navigate. The router opens the url as a scheme,
                    // and then the click is logged with from and the item's title.
                    it.url?.let { url ->
                        RouterActivityStart.startForScheme(url)
                        AnalyseUtil.bannerClick(from, it.title)
                    }


                }

            }.create(bannerList)
    }
}
