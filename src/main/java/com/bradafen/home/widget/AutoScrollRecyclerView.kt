/*
 * Turns a RecyclerView into a carousel: a main-thread Handler reposts one Runnable every DURATION
 * ms, and each tick smooth-scrolls to a position counter that starts at the last visible item.
 * start() and stop() are gated by isLooping. Touch down stops the loop and touch up or cancel
 * restarts it, as do window attach and detach. Once registered via setLifecycleRegistry, it also
 * stops on pause or destroy and resumes only if stopped earlier and still attached.
 */
package com.bradafen.home.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AutoScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RecyclerView(context, attrs, defStyleAttr), DefaultLifecycleObserver {
    private val mHandler = Handler(Looper.getMainLooper())
    private var isLooping = false        // 是否轮播
    private var isStop = false            // 是否需要恢复轮播
    private var mCurrentLastPosition = 0 // 最后一个可见的位置
    private var isAttachedWindow = false // 是否加载到Window

    /**
     * 轮播runnable
     */
    private val mRunnable = Runnable { handlePosition() }

    companion object {
        //轮播间隔时间
        const val DURATION = 1500L
    }

    /**
     * 获取最后一个可见的item的下标
     * @return Int
     */
    private fun getLastVisibleItem(): Int {
        // Only a LinearLayoutManager is asked; any other layout manager yields 0, which keeps
        // handlePosition from ever scrolling.
        return if (layoutManager is LinearLayoutManager) (layoutManager as LinearLayoutManager).findLastVisibleItemPosition() else 0
    }

    /**
     * 处理轮播
     */
    private fun handlePosition() {
        // Postfix increment: with the counter at 4, this tick scrolls to 4 and the next tick to 5.
        // A counter of 0 or less skips scrolling and only re-reads the last visible position
        // before reposting.
        if (mCurrentLastPosition > 0) {
            smoothScrollToPosition(mCurrentLastPosition++)
        } else {
            mCurrentLastPosition = getLastVisibleItem()
        }
        mHandler.postDelayed(mRunnable, DURATION)
    }

    /**
     * 触摸事件处理
     * @param ev MotionEvent
     * @return Boolean
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Forcing isLooping true makes stop() run its body even if the loop was idle, so
                // isStop is set and pending ticks are removed.
                isLooping = true
                stop()
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP, MotionEvent.ACTION_OUTSIDE -> {
                // Cleared first so start() passes its guard and reposts the Runnable.
                isLooping = false
                start()
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isAttachedWindow = true
        start()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        stop()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isAttachedWindow = false
        stop()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        if (isLooping) {
            stop()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (isStop && isAttachedWindow) {
            start()
        }
    }

    /**
     * 设置生命周期监听
     */
    fun setLifecycleRegistry(lifecycleRegistry: Lifecycle) {
        lifecycleRegistry.addObserver(this)
    }

    /**
     * 开始轮播
     */
    fun start() {
        if (!isLooping) {
            // Re-read on every start, so a resumed loop continues from what is on screen rather
            // than from the old counter.
            mCurrentLastPosition = getLastVisibleItem()
            mHandler.postDelayed(mRunnable, DURATION)
            isLooping = true
        }
    }

    /**
     * 停止轮播
     */
    fun stop() {
        if (isLooping) {
            isLooping = false
            isStop = true
            mHandler.removeCallbacks(mRunnable)
        }
    }
}
