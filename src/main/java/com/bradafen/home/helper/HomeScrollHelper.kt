/*
 * Ties the home page header visuals to two inputs: how far the list has scrolled and how far the
 * pull-to-refresh header is dragged. Call initLayout first so the search bar starts one toolbar
 * height down. syncRecyclerViewScroll then fades the logo, slogan and top background, raises the
 * search bar and narrows it as the list scrolls. syncRefreshPullDown fades the toolbar and search
 * bar during a pull and, when setEnableTowLevel(true) was called, slides backIv2 down. Both
 * listeners write backIv1.alpha and backIv2.translationY, so the last callback to run decides
 * those values.
 */
package com.bradafen.home.helper

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.bradafen.base.extension.dp2px
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.base.utils.ResUtil
import com.bradafen.home.R
import com.bradafen.home.databinding.HomeFragmentHomePageBinding

/**
 * 首页滚动与下拉刷新联动
 */
class HomeScrollHelper(
    binding: HomeFragmentHomePageBinding,
    private val activity: Activity,
) {
    /**
     * Toolbar高度
     */
    private val toolbarHeight = dp2px(activity, 50f).toFloat()

    /**
     * 超过该滚动距离后显示返回顶部按钮
     */
    private val mToTopVisibilityDistance: Int = DisplayUtil.dp2px(600f)
    /**
     * Shown only while the list scroll offset is at least mToTopVisibilityDistance.
     */
    private val ivToTop: ImageView = binding.ivToTop

    /**
     * Toolbar
     */
    private val toolBarLayout: FrameLayout = binding.llTop

    /**
     * 搜索框
     */
    private val searchBarLayout: ConstraintLayout = binding.searchContent

    /**
     *  下拉刷新背景图
     */
    private val backIv1: ImageView = binding.ivTopBg

    /**
     * 刷新动画
     */
    private val backIv2: ImageView = binding.secondFloor

    /**
     * logo
     */
    private val logoImageView: ImageView = binding.ivHomeLogo

    /**
     * 标签
     */
    private val labelView: ImageView = binding.ivHomeSlogan

    /**
     * 状态栏
     */
    private val statusView: View = binding.viewStatusBar

    /**
     * 标题框
     */
    private val titleBgView: View = binding.titleBg

    /**
     * 搜索框背景
     */
    private val homeSearchBg = binding.homeSearchBg

    /**
     * 是否允许二楼
     */
    private var mEnableTowLevel = false


    fun initLayout() {
        //初始化搜索框的位置
        searchBarLayout.translationY = toolbarHeight
    }

    /**
     * 设置是否允许二楼（刷新动画）
     */
    fun setEnableTowLevel(isEnable: Boolean) {
        // The header listener reads this flag on every move callback, so a change applies to the
        // next callback.
        mEnableTowLevel = isEnable
    }

    /**
     *  recyclerView滑动收容器（toolbar跟随滚动）
     */
    fun syncRecyclerViewScroll(recyclerView: RecyclerView) {
        // This adds a listener rather than replacing one, so each call registers another listener
        // on the same views.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // This is the absolute offset from the list top rather than dy, so the visuals
                // depend only on the current position.
                val distance = recyclerView.computeVerticalScrollOffset()
                val searchBar = dp2px(activity, 10f)//搜索距顶部的距离
                // Worked example at density 3: toolbarHeight is 150 and distance 100 gives 150 -
                // 70 = 80, which is then raised to searchBar (30) when applied below.
                val scrollDistance = toolbarHeight - distance * 0.7f
                //显示返回顶部按钮，如果滚动距离大于等于某个值，否则隐藏。
                if (distance >= mToTopVisibilityDistance) {
                    ivToTop.isVisible = true
                } else {
                    ivToTop.isVisible = false
                }
                // Keeps the refresh image shifted up by its own height while the list scrolls.
                backIv2.translationY = -backIv2.height.toFloat()
                // distance/2 is integer division before the float divide. At density 3 the divisor
                // is 150 - 30 = 120, so distance 120 gives alpha 0.5 and distance 240 or more
                // gives 0.
                var alpha: Float = 1-distance/2 / (toolbarHeight - searchBar) // 透明度计算公式：滑动到底时为零
                if (alpha < 0f) {
                    alpha = 0f
                }
                // The outlined search background is used at alpha 0.3 or lower and the filled one
                // above that, reloaded on every scroll callback.
                if (alpha <= 0.3f) {
                    homeSearchBg.background = ResUtil.getDrawable(R.drawable.home_search_round_line_bg)
                } else if (alpha > 0.3f) {
                    homeSearchBg.background = ResUtil.getDrawable(R.drawable.home_search_round_bg)
                }
                logoImageView.alpha = alpha
                labelView.alpha = alpha
                backIv1.alpha = alpha
                // The status bar and title background fade in exactly as the logo fades out.
                statusView.alpha = 1 - alpha
                titleBgView.alpha = 1 - alpha
                //设置搜索条的滑动距离
                searchBarLayout.translationY =
                    if (scrollDistance < searchBar) searchBar.toFloat() else scrollDistance
                // 隐藏search 左右两边的区域
                val moveMax = dp2px(activity, 80f)
                // Equals min(2 * (1 - alpha), 1), so it reaches 1 once alpha falls to 0.5; alpha
                // 0.75 gives 0.5.
                val searchAlpha = if (2 * (1 - alpha) > 1f) 1f else 2 * (1 - alpha)
                val leftX = (searchAlpha * moveMax).toInt()
                val layoutParams = searchBarLayout.layoutParams as ConstraintLayout.LayoutParams
                // A right margin of searchAlpha * 80dp shrinks the search bar from its right side
                // as the page scrolls.
                layoutParams.setMargins(0, 0, leftX, 0)
                searchBarLayout.layoutParams = layoutParams
            }
        })
    }
    /**
     *  具体下拉刷新（下拉刷新
     */
    fun syncRefreshPullDown(refreshLayout: SmartRefreshLayout) {
        refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int,
            ) {
                // Past 100 px of header offset, the toolbar and search bar are fully transparent.
                if (offset > 100) { // 刷新
                    if (mEnableTowLevel) {
                        backIv1.alpha = 0f
                    }
                    toolBarLayout.alpha = 0f
                    searchBarLayout.alpha = 0f
                } else {
                    // Linear fade over the first 100 px: offset 40 gives 0.6 and offset 0 gives 1.
                    val alpha = (100 - offset) / 100f // 透明度计算公式：滑动到底时为零
                    if (mEnableTowLevel) {
                        backIv1.alpha = alpha
                    }
                    toolBarLayout.alpha = alpha
                    searchBarLayout.alpha = alpha
                }
                if (mEnableTowLevel) {
                    backIv2.isVisible = true
                    //图片高度  偏移量 + +搜索+toolbar+
                    val translationY = Math.min(
                        offset - backIv2.height +
                                toolBarLayout.height +
                                searchBarLayout.height + 320,
                        0
                    )
                    // Example: image height 1000, toolbar 150, search 120 and offset 200 give
                    // -210. Clamping at 0 stops the image at its laid-out position.
                    backIv2.translationY = translationY.toFloat()
                }
            }

            override fun onStateChanged(
                refreshLayout: RefreshLayout,
                oldState: RefreshState,
                newState: RefreshState,
            ) {
                // Once refreshing ends, the image is hidden but keeps its layout space.
                if (newState == RefreshState.None) {
                    backIv2.isInvisible = true
                }
            }
        })
    }
}
