// Stand-in for the indicator interface of zhpan's view pager indicator library, which no registry
// serves: what com.bradafen.ui.bannerview.BannerViewPager asks of a page indicator view.
package com.zhpan.indicator.base

interface IIndicator {

    /**
     * Page count and slider look (colours, slider width and gap in px) before the pages are shown.
     */
    fun setup(pageSize: Int, normalColor: Int, checkedColor: Int, sliderWidth: Int, sliderGap: Int)

    /**
     * The real (not looped) position of the page now shown.
     */
    fun onPageSelected(position: Int)
}
