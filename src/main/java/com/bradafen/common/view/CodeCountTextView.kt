/*
 * A text view used as a resend countdown label. Every constructor builds a 59-second timer that
 * ticks once a second. startCountDown disables and deselects the view, then starts the timer. Each
 * tick rewrites the text with the seconds left, and on finish the view is re-enabled and selected
 * with resend text.
 */
package com.bradafen.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.bradafen.common.utils.CountDownUtil

class CodeCountTextView : AppCompatTextView {
    /**
     * Built by initCountDown in every constructor, so start and cancel find it set; the ?. calls
     * skip it only while it is null.
     */
    private var mCountDownUtil: CountDownUtil? = null
    var isCountDownStart = false
        private set

    constructor(context: Context) : super(context) {
        initCountDown()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initCountDown()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initCountDown()
    }

    /**
     * 倒计时
     */
    private fun countDown(millisInFuture: Long, countDownInterval: Long) {
        mCountDownUtil = CountDownUtil.countDownTimer
            .setMillisInFuture(millisInFuture)
            .setCountDownInterval(countDownInterval)
            .setTickDelegate(object : CountDownUtil.TickDelegate {
                @SuppressLint("SetTextI18n")
                override fun onTick(pMillisUntilFinished: Long) {
                    // Integer division plus one rounds the seconds up: with 58400 ms left, 58400 /
                    // 1000 = 58, plus 1 shows 59.
                    text = (pMillisUntilFinished / 1000 + 1).toString() + "可重新发送"
                }
            })
            .setFinishDelegate(object : CountDownUtil.FinishDelegate {
                override fun onFinish() {
                    // Undoes the flag and view state that startCountDown set.
                    isCountDownStart = false
                    isEnabled = true
                    isSelected = true
                    text = "重新发送"
                }
            })
    }

    /**
     * 取消倒计时
     */
    fun cancelCountTown() {
        mCountDownUtil?.cancel()
    }

    /**
     * 初始化倒计时
     */
    fun initCountDown() {
        countDown(59 * 1000, 1000)
    }

    /**
     * 开始倒计时
     */
    fun startCountDown() {
        isCountDownStart = true
        // A disabled view gets no clicks, so a second countdown can't be started while one runs.
        isEnabled = false
        isSelected = false
        mCountDownUtil?.start()
    }
}
