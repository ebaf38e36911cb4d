package com.bradafen.videoplayer.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradafen.videoplayer.player.VideoView;
import com.bradafen.videoplayer.ui.StandardVideoController;

/**
 * Shown when playback completes; a tap plays the video again.
 */
public class CompleteView extends FrameLayout implements ControlComponent {

    private StandardVideoController mController;

    public CompleteView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setVisibility(GONE);
        TextView replay = new TextView(context);
        replay.setText("重新播放");
        replay.setTextColor(Color.WHITE);
        addView(replay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> mController.getVideoView().replay());
    }

    @Override
    public void attach(StandardVideoController controller) {
        mController = controller;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_PLAYBACK_COMPLETED ? VISIBLE : GONE);
    }
}
