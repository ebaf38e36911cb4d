package com.bratenix.core.view.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆弧进度：底色整圆上按进度(0-100)画弧，圆心处的内容交给 OnCenterDraw 绘制。
 */
public class ArcProgress extends View {

    public interface OnCenterDraw {
        void draw(Canvas canvas, RectF oval, float circleXY, float textXY, float centerCircleRadius, int progress);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mProgress;
    private OnCenterDraw mOnCenterDraw;

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setOnCenterDraw(OnCenterDraw onCenterDraw) {
        mOnCenterDraw = onCenterDraw;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        float half = size / 2f;
        mPaint.setStrokeWidth(stroke);
        mOval.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(Color.BLUE);
        canvas.drawArc(mOval, -90, 360f * mProgress / 100, false, mPaint);
        if (mOnCenterDraw != null) {
            mOnCenterDraw.draw(canvas, mOval, half, half, half - stroke, mProgress);
        }
    }
}
