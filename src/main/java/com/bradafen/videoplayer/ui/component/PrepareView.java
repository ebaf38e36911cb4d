package com.bradafen.videoplayer.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bradafen.videoplayer.R;
import com.bradafen.videoplayer.ui.StandardVideoController;
import com.bradafen.videoplayer.player.VideoView;

/**
 * Cover shown before playback: the thumb image (id {@code thumb}) with a play mark, and a loading
 * spinner while the player prepares. Gone once the video plays.
 */
public class PrepareView extends FrameLayout implements ControlComponent {

    private final TextView mStartPlay;
    private final ProgressBar mLoading;

    public PrepareView(Context context) {
        this(context, null);
    }

    public PrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageView thumb = new ImageView(context);
        thumb.setId(R.id.thumb);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mStartPlay = new TextView(context);
        mStartPlay.setText("\u25B6");
        mStartPlay.setTextSize(40);
        mStartPlay.setTextColor(Color.WHITE);
        addView(mStartPlay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mLoading = new ProgressBar(context);
        mLoading.setVisibility(GONE);
        addView(mLoading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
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
        boolean idle = playState == VideoView.STATE_IDLE;
        boolean preparing = playState == VideoView.STATE_PREPARING;
        setVisibility(idle || preparing ? VISIBLE : GONE);
        mStartPlay.setVisibility(idle ? VISIBLE : GONE);
        mLoading.setVisibility(preparing ? VISIBLE : GONE);
    }
}
