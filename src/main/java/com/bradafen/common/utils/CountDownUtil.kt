package com.bradafen.common.utils

import android.os.CountDownTimer

/**
 * A countdown set up step by step: length, tick interval, what to do on each tick and at the end.
 * start() begins it from the full length; cancel() stops it without calling the finish delegate.
 */
class CountDownUtil {
    private var millisInFuture = 0L
    private var countDownInterval = 1000L
    private var tickDelegate: TickDelegate? = null
    private var finishDelegate: FinishDelegate? = null
    private var timer: CountDownTimer? = null

    interface TickDelegate {
        fun onTick(pMillisUntilFinished: Long)
    }

    interface FinishDelegate {
        fun onFinish()
    }

    fun setMillisInFuture(millisInFuture: Long): CountDownUtil {
        this.millisInFuture = millisInFuture
        return this
    }

    fun setCountDownInterval(countDownInterval: Long): CountDownUtil {
        this.countDownInterval = countDownInterval
        return this
    }

    fun setTickDelegate(delegate: TickDelegate?): CountDownUtil {
        tickDelegate = delegate
        return this
    }

    fun setFinishDelegate(delegate: FinishDelegate?): CountDownUtil {
        finishDelegate = delegate
        return this
    }

    fun start() {
        timer?.cancel()
        timer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                tickDelegate?.onTick(millisUntilFinished)
            }

            override fun onFinish() {
                finishDelegate?.onFinish()
            }
        }.start()
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }

    companion object {
        /** A new, unstarted countdown. */
        val countDownTimer: CountDownUtil
            get() = CountDownUtil()
    }
}
