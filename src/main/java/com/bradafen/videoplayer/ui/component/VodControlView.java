package com.bradafen.videoplayer.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bradafen.videoplayer.player.VideoView;
import com.bradafen.videoplayer.ui.StandardVideoController;

import java.util.Locale;

/**
 * Bottom bar for on-demand video: play/pause, elapsed time, a seek bar and the duration. Shown on a
 * tap while a video is playing or paused.
 */
public class VodControlView extends FrameLayout implements ControlComponent {

    private final TextView mPlay;
    private final TextView mCurrentTime;
    private final SeekBar mSeekBar;
    private final TextView mTotalTime;
    private StandardVideoController mController;
    private boolean mShowing;
    private boolean mTracking;
    private int mPlayState;

    public VodControlView(Context context) {
        super(context);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x80000000);
        mPlay = label(context);
        mPlay.setOnClickListener(v -> {
            VideoView<?> videoView = mController.getVideoView();
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                videoView.start();
            }
        });
        mCurrentTime = label(context);
        mSeekBar = new SeekBar(context);
        mTotalTime = label(context);
        bar.addView(mPlay);
        bar.addView(mCurrentTime);
        bar.addView(mSeekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(mTotalTime);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    mCurrentTime.setText(stringForTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mTracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mTracking = false;
                mController.getVideoView().seekTo(seekBar.getProgress());
            }
        });
        update();
    }

    private static TextView label(Context context) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setPadding(16, 8, 16, 8);
        return text;
    }

    static String stringForTime(int millis) {
        int seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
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
        mPlayState = playState;
        update();
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        mShowing = isVisible;
        update();
    }

    @Override
    public void setProgress(int duration, int position) {
        mSeekBar.setMax(duration);
        if (!mTracking) {
            mSeekBar.setProgress(position);
            mCurrentTime.setText(stringForTime(position));
        }
        mTotalTime.setText(stringForTime(duration));
    }

    private void update() {
        boolean playing = mPlayState == VideoView.STATE_PLAYING || mPlayState == VideoView.STATE_BUFFERING;
        mPlay.setText(playing ? "\u275A\u275A" : "\u25B6");
        setVisibility(mShowing && (playing || mPlayState == VideoView.STATE_PAUSED) ? VISIBLE : GONE);
    }
}
