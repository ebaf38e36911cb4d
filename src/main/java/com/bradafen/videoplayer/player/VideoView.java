package com.bradafen.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.bradafen.videoplayer.cache.Logger;
import com.bradafen.videoplayer.core.ijk.IjkPlayer;
import com.bradafen.videoplayer.ui.StandardVideoController;

/**
 * Video view: a FrameLayout showing the video on a TextureView, with the controller (and the control
 * components added to it) on top. The player comes from {@link VideoViewManager}'s factory on the
 * first {@link #start()}; once prepared it plays at once. {@link #release()} frees it.
 */
public class VideoView<P extends IjkPlayer> extends FrameLayout
        implements IjkPlayer.EventListener, TextureView.SurfaceTextureListener {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;

    /**
     * Screen scale type that fills the view and crops the video's overflow; every other type fits
     * the whole video inside the view.
     */
    public static final int SCREEN_SCALE_CENTER_CROP = 5;

    protected P mPlayer;
    private StandardVideoController mController;
    private RenderView mRenderView;
    private Surface mSurface;
    private String mUrl;
    private boolean mMute;
    private int mScreenScaleType;
    private int mVideoWidth;
    private int mVideoHeight;
    private int mState = STATE_IDLE;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setVideoController(StandardVideoController controller) {
        if (mController != null) {
            removeView(mController);
        }
        mController = controller;
        if (controller != null) {
            controller.setVideoView(this);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setPlayState(mState);
        }
    }

    public void setScreenScaleType(int screenScaleType) {
        mScreenScaleType = screenScaleType;
        if (mRenderView != null) {
            mRenderView.requestLayout();
        }
    }

    public void start() {
        if (mPlayer == null || mState == STATE_IDLE || mState == STATE_ERROR) {
            startPrepare();
        } else if (mState == STATE_PLAYBACK_COMPLETED) {
            replay();
        } else if (mState == STATE_PAUSED || mState == STATE_PREPARED) {
            mPlayer.start();
            setState(STATE_PLAYING);
        }
    }

    /**
     * Plays again from the start after completion; after an error it prepares the player afresh.
     */
    public void replay() {
        if (mPlayer != null && mState == STATE_PLAYBACK_COMPLETED) {
            mPlayer.seekTo(0);
            mPlayer.start();
            setState(STATE_PLAYING);
        } else {
            startPrepare();
        }
    }

    @SuppressWarnings("unchecked")
    private void startPrepare() {
        releasePlayer();
        if (TextUtils.isEmpty(mUrl)) {
            setState(STATE_ERROR);
            return;
        }
        mPlayer = (P) VideoViewManager.getConfig().mPlayerFactory.createPlayer();
        mPlayer.setEventListener(this);
        mPlayer.setVolume(mMute ? 0f : 1f);
        if (mRenderView == null) {
            mRenderView = new RenderView(getContext());
            mRenderView.setSurfaceTextureListener(this);
            addView(mRenderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
        try {
            mPlayer.setDataSource(mUrl);
            if (mSurface != null) {
                mPlayer.setSurface(mSurface);
            }
            mPlayer.prepareAsync();
            setState(STATE_PREPARING);
        } catch (Exception e) {
            Logger.d("prepare failed: " + e);
            setState(STATE_ERROR);
        }
    }

    public void pause() {
        if (isPlaying()) {
            mPlayer.pause();
            setState(STATE_PAUSED);
        }
    }

    public boolean isPlaying() {
        return mPlayer != null && (mState == STATE_PLAYING || mState == STATE_BUFFERING);
    }

    public void release() {
        releasePlayer();
        if (mRenderView != null) {
            removeView(mRenderView);
            mRenderView = null;
        }
        setState(STATE_IDLE);
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mVideoWidth = 0;
        mVideoHeight = 0;
    }

    public void setMute(boolean mute) {
        mMute = mute;
        if (mPlayer != null) {
            mPlayer.setVolume(mute ? 0f : 1f);
        }
    }

    public boolean isMute() {
        return mMute;
    }

    public int getCurrentPlayState() {
        return mState;
    }

    public int getDuration() {
        return mPlayer != null && mState >= STATE_PREPARED ? mPlayer.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return mPlayer != null && mState >= STATE_PREPARED ? mPlayer.getCurrentPosition() : 0;
    }

    public void seekTo(int position) {
        if (mPlayer != null && mState >= STATE_PREPARED) {
            mPlayer.seekTo(position);
        }
    }

    private void setState(int state) {
        Logger.d("play state " + mState + " -> " + state);
        mState = state;
        setKeepScreenOn(state == STATE_PLAYING || state == STATE_BUFFERING);
        if (mController != null) {
            mController.setPlayState(state);
        }
    }

    @Override
    public void onPrepared() {
        setState(STATE_PREPARED);
        mPlayer.start();
        setState(STATE_PLAYING);
    }

    @Override
    public void onCompletion() {
        setState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public void onError(int what, int extra) {
        Logger.d("player error " + what + "/" + extra);
        setState(STATE_ERROR);
    }

    @Override
    public void onInfo(int what) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && mState == STATE_PLAYING) {
            setState(STATE_BUFFERING);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mState == STATE_BUFFERING) {
            setState(STATE_PLAYING);
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        if (mRenderView != null) {
            mRenderView.requestLayout();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        if (mPlayer != null) {
            mPlayer.setSurface(mSurface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mPlayer != null) {
            mPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    /**
     * Sizes itself to the video's aspect ratio: inside the view, or over it (cropped) for
     * {@link #SCREEN_SCALE_CENTER_CROP}.
     */
    private final class RenderView extends TextureView {

        RenderView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            if (mVideoWidth > 0 && mVideoHeight > 0 && width > 0 && height > 0) {
                boolean videoWider = (long) mVideoWidth * height > (long) width * mVideoHeight;
                if (videoWider == (mScreenScaleType == SCREEN_SCALE_CENTER_CROP)) {
                    width = (int) ((long) height * mVideoWidth / mVideoHeight);
                } else {
                    height = (int) ((long) width * mVideoHeight / mVideoWidth);
                }
            }
            setMeasuredDimension(width, height);
        }
    }
}
