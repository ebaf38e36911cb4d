package com.bradafen.videoplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.bradafen.videoplayer.player.VideoView;
import com.bradafen.videoplayer.ui.component.ControlComponent;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Controller laid over a {@link VideoView}: hands each play state to its control components, shows
 * and hides them on a tap (hiding again after a while during playback), refreshes their progress
 * while playing, and seeks on a horizontal swipe when position changes are allowed.
 */
public class StandardVideoController extends FrameLayout {

    private static final long HIDE_DELAY_MS = 4000;

    private final Set<ControlComponent> mComponents = new LinkedHashSet<>();
    private final GestureDetector mGestureDetector;
    private VideoView<?> mVideoView;
    private boolean mShowing;
    private boolean mCanChangePosition;
    private int mSlideStartPosition;
    private int mSlidePosition = -1;

    private final Runnable mHideRunnable = () -> setShowing(false);

    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mVideoView != null && mVideoView.isPlaying()) {
                int duration = mVideoView.getDuration();
                int position = mVideoView.getCurrentPosition();
                for (ControlComponent component : mComponents) {
                    component.setProgress(duration, position);
                }
                postDelayed(this, 1000);
            }
        }
    };

    public StandardVideoController(Context context) {
        this(context, null);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                setShowing(!mShowing);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return e1 != null && slide(e2.getX() - e1.getX(), e2.getY() - e1.getY());
            }
        });
    }

    public void addControlComponent(ControlComponent... components) {
        for (ControlComponent component : components) {
            addControlComponent(component, false);
        }
    }

    /**
     * A private component is laid out by its owner elsewhere; it only receives the controller's
     * events.
     */
    public void addControlComponent(ControlComponent component, boolean isPrivate) {
        if (!mComponents.add(component)) {
            return;
        }
        component.attach(this);
        if (!isPrivate) {
            addView(component.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        component.onPlayStateChanged(mVideoView != null ? mVideoView.getCurrentPlayState() : VideoView.STATE_IDLE);
    }

    public void setCanChangePosition(boolean canChangePosition) {
        mCanChangePosition = canChangePosition;
    }

    public VideoView<?> getVideoView() {
        return mVideoView;
    }

    public void setVideoView(VideoView<?> videoView) {
        mVideoView = videoView;
    }

    /**
     * Called by the video view on each change of its play state.
     */
    public void setPlayState(int playState) {
        for (ControlComponent component : mComponents) {
            component.onPlayStateChanged(playState);
        }
        removeCallbacks(mProgressRunnable);
        removeCallbacks(mHideRunnable);
        if (playState == VideoView.STATE_PLAYING) {
            post(mProgressRunnable);
            if (mShowing) {
                postDelayed(mHideRunnable, HIDE_DELAY_MS);
            }
        } else if (playState != VideoView.STATE_PAUSED && playState != VideoView.STATE_BUFFERING) {
            setShowing(false);
        }
    }

    private void setShowing(boolean showing) {
        removeCallbacks(mHideRunnable);
        mShowing = showing;
        for (ControlComponent component : mComponents) {
            component.onVisibilityChanged(showing);
        }
        if (showing && mVideoView != null && mVideoView.isPlaying()) {
            postDelayed(mHideRunnable, HIDE_DELAY_MS);
        }
    }

    private boolean slide(float deltaX, float deltaY) {
        if (mVideoView == null || !mCanChangePosition || getWidth() == 0) {
            return false;
        }
        int state = mVideoView.getCurrentPlayState();
        boolean active = state == VideoView.STATE_PLAYING || state == VideoView.STATE_PAUSED
                || state == VideoView.STATE_BUFFERING;
        if (mSlidePosition < 0 && (!active || Math.abs(deltaX) <= Math.abs(deltaY))) {
            return false;
        }
        int duration = mVideoView.getDuration();
        if (mSlidePosition < 0) {
            mSlideStartPosition = mVideoView.getCurrentPosition();
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        mSlidePosition = Math.max(0, Math.min(duration, mSlideStartPosition + (int) (deltaX / getWidth() * duration)));
        for (ControlComponent component : mComponents) {
            component.onSlide(mSlidePosition, duration);
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mSlidePosition >= 0) {
            mVideoView.seekTo(mSlidePosition);
            mSlidePosition = -1;
            for (ControlComponent component : mComponents) {
                component.onSlide(-1, mVideoView.getDuration());
            }
        }
        return handled || super.onTouchEvent(event);
    }
}
