/*
 * A compound view that shows a row of sort and filter tabs above a pull-to-refresh, two-column
 * goods grid, and reports the user's choices outward instead of loading data itself. Construction
 * inflates the layout, binds the child views, builds the adapter and refresh callbacks, wires the
 * tab clicks and then paints the default tab state. A tab tap updates mCurrentFilterType and
 * mCurrentPriceSort, repaints through changeFilterViewStatus and notifies the single
 * FilterListener. Refresh and load-more gestures go to that same listener. The host pushes pages
 * back through setNewInstance and addData.
 */
package com.bradafen.common.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.bradafen.base.extension.click
import com.bradafen.base.utils.ResUtil
import com.bradafen.common.R
import com.bradafen.common.adapter.CommonGoodsAdapter
import com.bradafen.common.model.GoodsBean

/**
 * @description 筛选商品列表
 */
class FilterGoodsList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in initView during init, so it is ready as soon as the constructor returns.
     */
    private lateinit var mGoodsAdapter: CommonGoodsAdapter

    // 筛选类型 默认综合
    private var mCurrentFilterType = FilterType.OVERALL

    // 价格排序 默认未选择
    private var mCurrentPriceSort: PriceSort? = null

    // 商品列表
    private val mRvList: RecyclerView

    // 下拉刷新
    private val mRefreshLayout: SmartRefreshLayout

    // 筛选tab容器
    private val mLlFilterTitle: LinearLayout

    // 综合
    private val mTvFilterOverall: TextView

    // 销量
    private val mTvFilterSale: TextView

    // 价格
    private val mLLFilterPrice: LinearLayout
    private val mTvFilterPrice: TextView
    private val mIvPriceSort: ImageView

    // 筛选
    private val mLLFilterMore: LinearLayout
    private val mTvFilterDialog: TextView
    private val mIvFilterDialog: ImageView

    /**
     * Every call on it uses a safe call, so before setFilterListener taps still change state and
     * styling, but nobody is notified.
     */
    private var mFilterListener: FilterListener? = null

    /**
     * Each constant carries the numeric code from the comment below in value.
     */
    enum class FilterType(var value: Int) {
        // 筛选类型(1-综合 2-销量 3-价格)
        OVERALL(1), SALE(2), PRICE(3)
    }

    enum class PriceSort(var value: Int) {
        // 筛选类型(1-正序 2-降序)
        ASC(1), DESC(2)
    }

    init {
        // Attaches the inflated children to this view, so the findViewById lookups below must come
        // after it.
        LayoutInflater.from(context).inflate(R.layout.common_filter_list_layout, this)
        mRvList = findViewById(R.id.rv_list)
        mRefreshLayout = findViewById(R.id.refresh_view)
        mLlFilterTitle = findViewById(R.id.ll_filter_title)

        mTvFilterOverall = findViewById(R.id.tv_filter_overall)
        mTvFilterSale = findViewById(R.id.tv_filter_sale)
        mLLFilterPrice = findViewById(R.id.ll_filter_price)
        mTvFilterPrice = findViewById(R.id.tv_filter_price)
        mIvPriceSort = findViewById(R.id.iv_price_sort)
        mLLFilterMore = findViewById(R.id.ll_filter_more)
        mTvFilterDialog = findViewById(R.id.tv_filter_dialog)
        mIvFilterDialog = findViewById(R.id.iv_filter_dialog)

        // initView must run before any data call because it creates the adapter.
        // changeFilterViewStatus runs last so the default OVERALL tab is highlighted once every
        // view is bound.
        initView()
        initListener()
        changeFilterViewStatus()
    }

    /**
     * 根据选中的筛选条件 刷新ui展示
     */
    private fun changeFilterViewStatus() {
        // Each branch highlights the selected tab in the primary colour and bold, and resets the
        // other two to black and normal. The price arrow shows the neutral icon unless PRICE is
        // selected.
        when (mCurrentFilterType) {
            FilterType.OVERALL -> {
                mTvFilterOverall.setTextColor(ResUtil.getColor(R.color.common_color_primary))
                mTvFilterOverall.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

                mTvFilterSale.setTextColor(ResUtil.getColor(R.color.common_text_black))
                mTvFilterSale.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

                mTvFilterPrice.setTextColor(ResUtil.getColor(R.color.common_text_black))
                mTvFilterPrice.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                mIvPriceSort.setImageResource(R.mipmap.common_icon_price_none)
            }
            FilterType.SALE -> {
                mTvFilterSale.setTextColor(ResUtil.getColor(R.color.common_color_primary))
                mTvFilterSale.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

                mTvFilterOverall.setTextColor(ResUtil.getColor(R.color.common_text_black))
                mTvFilterOverall.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

                mTvFilterPrice.setTextColor(ResUtil.getColor(R.color.common_text_black))
                mTvFilterPrice.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

                mIvPriceSort.setImageResource(R.mipmap.common_icon_price_none)
            }
            FilterType.PRICE -> {
                mTvFilterPrice.setTextColor(ResUtil.getColor(R.color.common_color_primary))
                mTvFilterPrice.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

                mTvFilterSale.setTextColor(ResUtil.getColor(R.color.common_text_black))
                mTvFilterSale.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

                mTvFilterOverall.setTextColor(ResUtil.getColor(R.color.common_text_black))
                mTvFilterOverall.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

                // Any sort other than ASC shows the descending icon. The price click always sets a
                // non-null sort together with PRICE.
                if (mCurrentPriceSort == PriceSort.ASC) {
                    mIvPriceSort.setImageResource(R.mipmap.common_icon_price_asc)
                } else {
                    mIvPriceSort.setImageResource(R.mipmap.common_icon_price_desc)
                }
            }
        }
    }

    /**
     * 初始化筛选按钮点击事件
     */
    private fun initListener() {
        mTvFilterOverall.click {
            // A repeated tap on the active tab returns early, so the listener is not asked to
            // reload the same order.
            if (mCurrentFilterType == FilterType.OVERALL) {
                return@click
            }
            mCurrentFilterType = FilterType.OVERALL
            changeFilterViewStatus()
            mFilterListener?.filterType(mCurrentFilterType)
        }

        mTvFilterSale.click {
            if (mCurrentFilterType == FilterType.SALE) {
                return@click
            }
            mCurrentFilterType = FilterType.SALE
            // Unlike the overall tab, the listener is called here before the repaint.
            mFilterListener?.filterType(mCurrentFilterType)
            changeFilterViewStatus()
        }

        // There is no early return here: every tap flips the direction. null or DESC becomes ASC,
        // and ASC becomes DESC. The sort is kept when another tab is chosen. For example, price
        // gives ASC, then sale, then price again gives DESC. Only resetFilterStatus clears it to
        // null.
        mLLFilterPrice.click {
            mCurrentFilterType = FilterType.PRICE
            mCurrentPriceSort = if (mCurrentPriceSort == null || mCurrentPriceSort == PriceSort.DESC) {
                PriceSort.ASC
            } else {
                PriceSort.DESC
            }
            // Only this tab passes a sort. The other tabs rely on the default null.
            mFilterListener?.filterType(mCurrentFilterType, mCurrentPriceSort)
            changeFilterViewStatus()
        }

        // Not part of the tab state. Its highlight is set from outside through changeFilterView.
        mLLFilterMore.click {
            mFilterListener?.showFilterDialog()
        }
    }

    private fun initView() {
        mGoodsAdapter = CommonGoodsAdapter()

        // Lays the goods out in two columns.
        mRvList.layoutManager = GridLayoutManager(context, 2)
        mRvList.addItemDecoration(CommonGoodsItemDecoration(16f))
        mRvList.adapter = mGoodsAdapter

        // Both callbacks only forward the gesture. This view never finishes the refresh or
        // load-more, and getRefreshLayout exposes the layout for that.
        mRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mFilterListener?.onLoadMore()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mFilterListener?.onRefresh()
            }
        })
    }

    /**
     * 设置商品数据源
     */
    fun setNewInstance(goodsList: MutableList<GoodsBean>) {
        // For a first page or a refresh. Later pages go through addData.
        mGoodsAdapter.setNewInstance(goodsList)
    }

    /**
     * 加载更多商品数据
     */
    fun addData(goodsList: MutableList<GoodsBean>) {
        mGoodsAdapter.addData(goodsList)
    }

    fun getGoodsAdapter(): CommonGoodsAdapter {
        return mGoodsAdapter
    }

    fun getRecyclerView(): RecyclerView {
        return mRvList
    }

    fun getRefreshLayout(): SmartRefreshLayout {
        return mRefreshLayout
    }

    /**
     * The id is applied as a background resource to the tab row only, not to the list.
     */
    fun setFilterBackground(@ColorRes colorId: Int) {
        mLlFilterTitle.setBackgroundResource(colorId)
    }

    fun setFilterListener(filterListener: FilterListener) {
        this.mFilterListener = filterListener
    }

    /**
     * 重置筛选状态为默认综合
     */
    fun resetFilterStatus() {
        // Does not call the listener, so the caller must reload the list itself. It also leaves
        // the filter-dialog highlight untouched.
        mCurrentFilterType = FilterType.OVERALL
        mCurrentPriceSort = null
        changeFilterViewStatus()
    }

    /**
     * 切换筛选按钮展示效果 highlight = true 时高亮展示
     */
    fun changeFilterView(highlight: Boolean) {
        // Independent of the tab state. The host decides when extra filters count as active.
        if (highlight) {
            mTvFilterDialog.setTextColor(ResUtil.getColor(R.color.common_color_primary))
            mTvFilterDialog.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            mIvFilterDialog.setImageResource(R.mipmap.common_icon_filter_light)
        } else {
            mTvFilterDialog.setTextColor(ResUtil.getColor(R.color.common_text_black))
            mTvFilterDialog.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            mIvFilterDialog.setImageResource(R.mipmap.common_icon_filter)
        }
    }

    /**
     * 用户筛选条件监听
     */
    interface FilterListener {
        /**
         * priceSort is non-null only when filterType is PRICE.
         */
        fun filterType(filterType: FilterType, priceSort: PriceSort? = null)

        /**
         * Called on each tap of the filter entry. This view shows no dialog itself.
         */
        fun showFilterDialog()

        /**
         * Forwarded from the pull-down gesture.
         */
        fun onRefresh()

        /**
         * Forwarded from the pull-up gesture at the end of the list.
         */
        fun onLoadMore()
    }
}
