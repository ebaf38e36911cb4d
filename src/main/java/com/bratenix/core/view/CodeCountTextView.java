package com.bratenix.core.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 获取短信验证码按钮：startCountDown 后禁用并显示60秒倒计时，结束后恢复可点并回调 CountDownCall。
 */
public class CodeCountTextView extends AppCompatTextView {

    private static final long COUNT_DOWN_MILLIS = 60 * 1000;

    public interface CountDownCall {
        void finishDelegate();
    }

    private CountDownTimer mTimer;
    private CountDownCall mCountDownCall;
    private boolean mCountDownStart;

    public CodeCountTextView(Context context) {
        super(context);
    }

    public CodeCountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CodeCountTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCountDownCall(CountDownCall countDownCall) {
        this.mCountDownCall = countDownCall;
    }

    public boolean isCountDownStart() {
        return mCountDownStart;
    }

    public void startCountDown() {
        cancleCountDown();
        mCountDownStart = true;
        setEnabled(false);
        mTimer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                mTimer = null;
                mCountDownStart = false;
                setEnabled(true);
                setText("重新获取");
                if (mCountDownCall != null) {
                    mCountDownCall.finishDelegate();
                }
            }
        }.start();
    }

    /**
     * 停止倒计时，不回调 CountDownCall。
     */
    public void cancleCountDown() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mCountDownStart) {
            mCountDownStart = false;
            setEnabled(true);
            setText("获取验证码");
        }
    }
}
