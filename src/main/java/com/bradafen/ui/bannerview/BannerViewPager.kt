package com.bradafen.ui.bannerview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Outline
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.bradafen.ui.R
import com.zhpan.indicator.IndicatorView
import com.zhpan.indicator.base.IIndicator
import kotlin.math.abs
import kotlin.math.min

/**
 * Banner built on ViewPager2: configure it with the chained setters, then call create(data).
 * Positions handed to callbacks and listeners are always real positions in the data, also when
 * looping. Auto-play runs only while looping over more than one page.
 */
class BannerViewPager<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun interface OnPageClickListener {
        fun onPageClick(clickedView: View, position: Int)
    }

    private val viewPager: ViewPager2
    private val indicatorLayout: FrameLayout
    private val loopHandler = Handler(Looper.getMainLooper())
    private var bannerAdapter: BaseBannerAdapter<T>? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var pageClickListener: OnPageClickListener? = null
    private var lifecycle: Lifecycle? = null
    private var scrollAnimator: ValueAnimator? = null

    private var canLoop = true
    private var autoPlay = true
    private var interval = 3000
    private var scrollDuration = 0
    private var stopLoopWhenDetached = false
    private var disallowParentIntercept = false
    private var pageMargin = 0
    private var revealWidth = 0
    private var pageStyle = PAGE_STYLE_NORMAL

    private var indicator: IIndicator? = null
    private var indicatorGravity = INDICATOR_GRAVITY_CENTER
    private val indicatorMargin = IntArray(4)
    private var sliderWidth = (8 * resources.displayMetrics.density).toInt()
    private var sliderGap = sliderWidth
    private var normalColor = 0x80FFFFFF.toInt()
    private var checkedColor = 0xFFFFFFFF.toInt()

    private var downX = 0f
    private var downY = 0f

    private val loopRunnable = object : Runnable {
        override fun run() {
            if (isLooping()) {
                showNextPage()
                loopHandler.postDelayed(this, interval.toLong())
            }
        }
    }

    private val lifecycleObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_RESUME -> startLoop()
                Lifecycle.Event.ON_PAUSE -> stopLoop()
                Lifecycle.Event.ON_DESTROY -> {
                    stopLoop()
                    source.lifecycle.removeObserver(this)
                }
                else -> Unit
            }
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.bvp_layout, this, true)
        viewPager = findViewById<ViewPager2>(R.id.vp_main)!!
        indicatorLayout = findViewById<FrameLayout>(R.id.bvp_layout_indicator)!!
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val real = realPosition(position)
                indicator?.onPageSelected(real)
                pageChangeCallback?.onPageSelected(real)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                pageChangeCallback?.onPageScrolled(realPosition(position), positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                pageChangeCallback?.onPageScrollStateChanged(state)
            }
        })
    }

    /**
     * The data handed to create().
     */
    val data: List<T>
        get() = bannerAdapter?.data ?: emptyList()

    /**
     * Real position of the page shown.
     */
    val currentItem: Int
        get() = realPosition(viewPager.currentItem)

    private fun realPosition(position: Int) = bannerAdapter?.realPosition(position) ?: position

    private fun isLooping() = autoPlay && bannerAdapter?.isLooping() == true

    fun setCanLoop(canLoop: Boolean): BannerViewPager<T> = apply { this.canLoop = canLoop }

    fun setAutoPlay(autoPlay: Boolean): BannerViewPager<T> = apply { this.autoPlay = autoPlay }

    /**
     * Auto-play interval in milliseconds.
     */
    fun setInterval(interval: Int): BannerViewPager<T> = apply { this.interval = interval }

    /**
     * Duration in milliseconds of an auto-play page change; 0 keeps ViewPager2's own smooth scroll.
     */
    fun setScrollDuration(scrollDuration: Int): BannerViewPager<T> = apply { this.scrollDuration = scrollDuration }

    fun setOffScreenPageLimit(limit: Int): BannerViewPager<T> = apply {
        // ViewPager2 accepts only a positive limit or its default.
        viewPager.offscreenPageLimit = if (limit > 0) limit else ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
    }

    /**
     * Auto-play starts when the lifecycle resumes and stops when it pauses or is destroyed.
     */
    fun setLifecycleRegistry(lifecycle: Lifecycle): BannerViewPager<T> = apply {
        this.lifecycle?.removeObserver(lifecycleObserver)
        this.lifecycle = lifecycle
        lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * The built-in indicator draws circles (style 0) whatever the style.
     */
    fun setIndicatorStyle(style: Int): BannerViewPager<T> = this

    /**
     * The indicator moves to the selected page without a slide animation whatever the mode.
     */
    fun setIndicatorSlideMode(slideMode: Int): BannerViewPager<T> = this

    fun setIndicatorSliderWidth(sliderWidth: Int): BannerViewPager<T> = apply { this.sliderWidth = sliderWidth }

    fun setIndicatorSliderGap(sliderGap: Int): BannerViewPager<T> = apply { this.sliderGap = sliderGap }

    fun setIndicatorSliderColor(normalColor: Int, checkedColor: Int): BannerViewPager<T> = apply {
        this.normalColor = normalColor
        this.checkedColor = checkedColor
    }

    /**
     * Margins in px of an indicator placed inside the banner.
     */
    fun setIndicatorMargin(left: Int, top: Int, right: Int, bottom: Int): BannerViewPager<T> = apply {
        indicatorMargin[0] = left
        indicatorMargin[1] = top
        indicatorMargin[2] = right
        indicatorMargin[3] = bottom
    }

    /**
     * Horizontal place of an indicator inside the banner: 0 centre, 2 start, 4 end.
     */
    fun setIndicatorGravity(gravity: Int): BannerViewPager<T> = apply { indicatorGravity = gravity }

    /** Shows or hides (View.GONE) the indicator. */
    fun setIndicatorVisibility(visibility: Int): BannerViewPager<T> = apply { indicatorLayout.visibility = visibility }

    /**
     * An indicator view of the caller's; one that has no parent yet is placed inside the banner.
     */
    fun setIndicatorView(indicator: IIndicator): BannerViewPager<T> = apply { this.indicator = indicator }

    /**
     * When true, a touch going down on the banner keeps the parent from intercepting it until the
     * finger moves more vertically than horizontally.
     */
    fun disallowParentInterceptDownEvent(disallow: Boolean): BannerViewPager<T> =
        apply { disallowParentIntercept = disallow }

    fun stopLoopWhenDetachedFromWindow(stop: Boolean): BannerViewPager<T> = apply { stopLoopWhenDetached = stop }

    fun setAdapter(adapter: BaseBannerAdapter<T>): BannerViewPager<T> = apply { bannerAdapter = adapter }

    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback): BannerViewPager<T> =
        apply { pageChangeCallback = callback }

    fun setOnPageClickListener(listener: OnPageClickListener): BannerViewPager<T> = apply {
        pageClickListener = listener
        bannerAdapter?.pageClickListener = listener
    }

    /**
     * Gap in px between neighbouring pages.
     */
    fun setPageMargin(pageMargin: Int): BannerViewPager<T> = apply { this.pageMargin = pageMargin }

    /**
     * Width in px of the neighbouring pages left visible on each side.
     */
    fun setRevealWidth(revealWidth: Int): BannerViewPager<T> = apply { this.revealWidth = revealWidth }

    /**
     * Clips the banner to corners of this radius in px.
     */
    fun setRoundCorner(radius: Int): BannerViewPager<T> = apply {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
            }
        }
        clipToOutline = radius > 0
    }

    /**
     * 0 one page at a time; 8 neighbouring pages shown scaled down beside the current one.
     */
    fun setPageStyle(pageStyle: Int): BannerViewPager<T> = apply { this.pageStyle = pageStyle }

    /**
     * Shows the pages of list (none when null) with the adapter and settings given so far.
     */
    fun create(list: List<T>? = null) {
        val adapter = checkNotNull(bannerAdapter) { "setAdapter must be called before create" }
        stopLoop()
        adapter.data.clear()
        list?.let { adapter.data.addAll(it) }
        adapter.canLoop = canLoop
        adapter.pageClickListener = pageClickListener
        setupPages()
        setupIndicator(adapter.data.size)
        viewPager.adapter = adapter
        val size = adapter.data.size
        // A looping banner starts mid-way on a page showing position 0, so it can move either way.
        val start = if (adapter.isLooping()) Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2) % size else 0
        viewPager.setCurrentItem(start, false)
        if (lifecycle == null || lifecycle!!.currentState.isAtLeast(Lifecycle.State.RESUMED)) startLoop()
    }

    /**
     * Shows list in place of the pages shown so far.
     */
    fun refreshData(list: List<T>?) = create(list)

    private fun setupPages() {
        val recyclerView = viewPager.getChildAt(0) as RecyclerView
        val transformer = CompositePageTransformer()
        if (pageMargin > 0) transformer.addTransformer(MarginPageTransformer(pageMargin))
        if (pageStyle == PAGE_STYLE_MULTI_PAGE_SCALE) {
            transformer.addTransformer { page, position ->
                val scale = 1f - SIDE_PAGE_SHRINK * min(1f, abs(position))
                page.scaleX = scale
                page.scaleY = scale
            }
        }
        viewPager.setPageTransformer(transformer)
        val padding = if (revealWidth > 0 || pageStyle != PAGE_STYLE_NORMAL) revealWidth + pageMargin else 0
        recyclerView.setPadding(padding, 0, padding, 0)
        recyclerView.clipToPadding = padding == 0
    }

    private fun setupIndicator(pageSize: Int) {
        val indicator = indicator ?: IndicatorView(context).also { this.indicator = it }
        val view = indicator as View
        if (view.parent == null) {
            indicatorLayout.removeAllViews()
            val horizontal = when (indicatorGravity) {
                INDICATOR_GRAVITY_START -> Gravity.START
                INDICATOR_GRAVITY_END -> Gravity.END
                else -> Gravity.CENTER_HORIZONTAL
            }
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or horizontal)
            params.setMargins(indicatorMargin[0], indicatorMargin[1], indicatorMargin[2], indicatorMargin[3])
            indicatorLayout.addView(view, params)
        }
        indicator.setup(pageSize, normalColor, checkedColor, sliderWidth, sliderGap)
    }

    private fun showNextPage() {
        val width = viewPager.width - viewPager.getChildAt(0).paddingLeft - viewPager.getChildAt(0).paddingRight
        if (scrollDuration <= 0 || width <= 0 || !viewPager.beginFakeDrag()) {
            if (!viewPager.isFakeDragging) viewPager.setCurrentItem(viewPager.currentItem + 1, true)
            return
        }
        // A fake drag over one page width, spread over scrollDuration, moves to the next page.
        var dragged = 0
        scrollAnimator = ValueAnimator.ofInt(0, width).apply {
            duration = scrollDuration.toLong()
            addUpdateListener {
                val value = it.animatedValue as Int
                if (viewPager.isFakeDragging) viewPager.fakeDragBy(-(value - dragged).toFloat())
                dragged = value
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (viewPager.isFakeDragging) viewPager.endFakeDrag()
                }
            })
            start()
        }
    }

    private fun startLoop() {
        stopLoop()
        if (isLooping()) loopHandler.postDelayed(loopRunnable, interval.toLong())
    }

    private fun stopLoop() {
        loopHandler.removeCallbacks(loopRunnable)
        scrollAnimator?.end()
        scrollAnimator = null
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                stopLoop()
                if (disallowParentIntercept) parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> if (disallowParentIntercept && abs(ev.y - downY) > abs(ev.x - downX)) {
                parent?.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> startLoop()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (stopLoopWhenDetached) startLoop()
    }

    override fun onDetachedFromWindow() {
        if (stopLoopWhenDetached) stopLoop()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val PAGE_STYLE_NORMAL = 0
        const val PAGE_STYLE_MULTI_PAGE_SCALE = 8
        const val INDICATOR_GRAVITY_CENTER = 0
        const val INDICATOR_GRAVITY_START = 2
        const val INDICATOR_GRAVITY_END = 4
        const val SIDE_PAGE_SHRINK = 0.15f
    }
}
