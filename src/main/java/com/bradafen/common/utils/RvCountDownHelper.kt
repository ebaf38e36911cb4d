package com.bradafen.common.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.recyclerview.widget.RecyclerView

/**
 * Ticks the countdowns shown in a list's rows: once a second each registered position gets a
 * partial change with an [Index] carrying the time elapsed since this helper was created, so the
 * row can show its own remaining time. Rows register while counting and drop out when done.
 */
class RvCountDownHelper(private val adapter: RecyclerView.Adapter<*>) {

    /** The payload of a tick: payload 1 means "count down", timemill the elapsed milliseconds. */
    class Index(val payload: Int, val timemill: Long)

    private val positions = LinkedHashSet<Int>()
    private val handler = Handler(Looper.getMainLooper())
    private val startTime = SystemClock.elapsedRealtime()
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            val elapsed = SystemClock.elapsedRealtime() - startTime
            positions.toList().forEach { adapter.notifyItemChanged(it, Index(1, elapsed)) }
            if (positions.isEmpty()) running = false else handler.postDelayed(this, 1000)
        }
    }

    fun addPosition2CountDown(position: Int) {
        if (position < 0) return
        positions.add(position)
        if (!running) {
            running = true
            handler.postDelayed(tick, 1000)
        }
    }

    fun removeCountDownPosition(position: Int) {
        positions.remove(position)
    }

    fun destroy() {
        positions.clear()
        handler.removeCallbacks(tick)
        running = false
    }
}
