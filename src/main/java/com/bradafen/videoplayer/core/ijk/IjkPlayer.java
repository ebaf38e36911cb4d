package com.bradafen.videoplayer.core.ijk;

import android.media.MediaPlayer;
import android.view.Surface;

/**
 * The module's player. ijkplayer's native decoder is not to be had, so this player plays through
 * Android's own android.media.MediaPlayer; the name stays so that callers and the player factory
 * keep their types.
 */
public class IjkPlayer {

    /**
     * Player events, delivered on the thread that created the player.
     */
    public interface EventListener {
        void onPrepared();

        void onCompletion();

        void onError(int what, int extra);

        void onInfo(int what);

        void onVideoSizeChanged(int width, int height);
    }

    private final MediaPlayer mMediaPlayer = new MediaPlayer();

    public void setEventListener(EventListener listener) {
        mMediaPlayer.setOnPreparedListener(mp -> listener.onPrepared());
        mMediaPlayer.setOnCompletionListener(mp -> listener.onCompletion());
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            listener.onError(what, extra);
            return true;
        });
        mMediaPlayer.setOnInfoListener((mp, what, extra) -> {
            listener.onInfo(what);
            return true;
        });
        mMediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> listener.onVideoSizeChanged(width, height));
    }

    public void setDataSource(String url) throws Exception {
        mMediaPlayer.setDataSource(url);
    }

    public void setSurface(Surface surface) {
        mMediaPlayer.setSurface(surface);
    }

    public void prepareAsync() {
        mMediaPlayer.prepareAsync();
    }

    public void start() {
        mMediaPlayer.start();
    }

    public void pause() {
        mMediaPlayer.pause();
    }

    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }

    public void seekTo(int msec) {
        mMediaPlayer.seekTo(msec);
    }

    public int getCurrentPosition() {
        return mMediaPlayer.getCurrentPosition();
    }

    public int getDuration() {
        return mMediaPlayer.getDuration();
    }

    public void setVolume(float volume) {
        mMediaPlayer.setVolume(volume, volume);
    }

    public void release() {
        mMediaPlayer.setOnErrorListener(null);
        mMediaPlayer.release();
    }
}
