/*
 * Pull-down header for a SmartRefreshLayout: a LinearLayout holding one gray 12sp TextView, built
 * by initView from every constructor. The layout drives it through RefreshHeader callbacks, and
 * onStateChanged is the only one that acts, rewriting the label for each RefreshState.
 * setEnableTowLevel switches which hint the release state shows. Movement, color and animation
 * callbacks are empty, and the header keeps a 60dp minimum height.
 */
package com.bradafen.home.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.base.utils.ResUtil
import com.bradafen.common.R

/**
 * @Description 刷新头部
 */
class HomeRefreshHeader : LinearLayout, RefreshHeader {

    /**
     * Nullable but assigned in initView, which each constructor calls, so the safe calls here find
     * it after construction.
     */
    private var mHeaderText: TextView? = null
    /**
     * Read only by the ReleaseToRefresh branch; false by default, giving the plain release hint.
     */
    private var mIsTowLevel = false

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate //指定为平移，不能null
    }

    override fun getView(): View {
        return this//真实的视图就是自己，不能null
    }

    @SuppressLint("RestrictedApi")
    override fun setPrimaryColors(vararg colors: Int) {
        //颜色改变的回调，不需要可以留空

    }

    @SuppressLint("RestrictedApi")
    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    @SuppressLint("RestrictedApi")
    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    @SuppressLint("RestrictedApi")
    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    @SuppressLint("RestrictedApi")
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    @SuppressLint("RestrictedApi")
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // The same delay is returned whether the refresh succeeded or failed.
        return 500  //延迟500毫秒之后再弹回
    }

    @SuppressLint("RestrictedApi")
    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false //是否支持水平滑动
    }

    @SuppressLint("RestrictedApi")
    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState,
    ) {
        // Only newState matters; oldState is ignored, so the label depends solely on the state the
        // drag has reached.
        when (newState) {
            RefreshState.None -> {
                mHeaderText?.text = ""
            }
            RefreshState.PullDownToRefresh -> { //下拉刷新
                mHeaderText?.text = "下拉刷新"
            }
            RefreshState.ReleaseToRefresh -> { //释放刷新
                // With setEnableTowLevel(true), pulling past the refresh threshold shows the
                // keep-pulling hint instead of the release-to-refresh text.
                if (mIsTowLevel) {
                    mHeaderText?.text = "继续下拉有惊喜"
                } else {
                    mHeaderText?.text = "释放刷新"
                }
            }
            RefreshState.ReleaseToTwoLevel -> { //释放进入二楼
                mHeaderText?.text = "松手得惊喜"
            }
            RefreshState.RefreshReleased, RefreshState.Refreshing -> { //刷新中
                mHeaderText?.text = "刷新中"
            }
            RefreshState.Loading -> { //加载中
                mHeaderText?.text = "正在加载"
            }
            RefreshState.RefreshFinish -> { //刷新完成
                mHeaderText?.text = "刷新完成"
            }
            else -> {
                mHeaderText?.text = "刷新完成"
            }
        }
    }

    /**
     * Returns false for every call and does nothing else.
     */
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }

    fun setEnableTowLevel(isTowLevel : Boolean) {
        //启用二楼提示文案
        mIsTowLevel = isTowLevel
    }

    /**
     * Text set here lasts only until the next onStateChanged call, which overwrites it.
     */
    fun setHeaderText(headerText: String) {
        mHeaderText?.text = headerText
    }

    private fun initView(context: Context) {
        // Bottom gravity keeps the label against the lower edge while the header's visible height
        // changes during a pull.
        gravity = Gravity.BOTTOM or Gravity.CENTER
        mHeaderText = TextView(context).also {
            it.text = ""
            it.setTextColor(ResUtil.getColor(R.color.common_text_gray))
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            val layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            addView(it, layoutParams)
        }
        // A 60dp floor converted with DisplayUtil.dp2px sets the header's smallest height.
        minimumHeight = DisplayUtil.dp2px(60f)
    }
}
