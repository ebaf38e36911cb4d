/*
 * Draws the progress value as a bold percentage string centered on a given point, as the center
 * drawer for ArcProgress. Color and size default to blue and 100 unless they are passed in.
 */
package com.bratenix.core.view.progress;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class OnTextCenter implements ArcProgress.OnCenterDraw{

    private int textColor;
    private int textSize;


    public OnTextCenter() {
        this.textColor = Color.BLUE;
        this.textSize = 100;
    }

    public OnTextCenter(int textColor, int textSize) {
        this.textColor = textColor;
        this.textSize = textSize;
    }

    @Override
    public void draw(Canvas canvas, RectF oval, float circleXY, float textXY, float centerCircleRadius, int progress) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(70);
        paint.setFakeBoldText(true);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        // For example, progress 45 gives "45%". Subtracting half its measured width centers it
        // horizontally. Because ascent is negative, subtracting half of descent plus ascent puts
        // the text's vertical middle on textXY.
        String progressStr = progress + "%";
        // 文字水平、垂直居中
        canvas.drawText(progressStr, circleXY - paint.measureText(progressStr) / 2,
                textXY - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
