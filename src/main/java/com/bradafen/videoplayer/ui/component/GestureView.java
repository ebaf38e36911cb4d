package com.bradafen.videoplayer.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradafen.videoplayer.ui.StandardVideoController;

/**
 * Shows the position a horizontal swipe will seek to, while the swipe lasts.
 */
public class GestureView extends FrameLayout implements ControlComponent {

    private final TextView mPosition;

    public GestureView(Context context) {
        super(context);
        mPosition = new TextView(context);
        mPosition.setTextColor(Color.WHITE);
        mPosition.setBackgroundColor(0x99000000);
        mPosition.setPadding(24, 12, 24, 12);
        mPosition.setVisibility(GONE);
        addView(mPosition, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void attach(StandardVideoController controller) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onSlide(int position, int duration) {
        mPosition.setVisibility(position < 0 ? GONE : VISIBLE);
        if (position >= 0) {
            mPosition.setText(VodControlView.stringForTime(position) + " / " + VodControlView.stringForTime(duration));
        }
    }
}
