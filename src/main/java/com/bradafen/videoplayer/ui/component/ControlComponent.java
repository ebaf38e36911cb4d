package com.bradafen.videoplayer.ui.component;

import android.view.View;

import com.bradafen.videoplayer.ui.StandardVideoController;

/**
 * A view that a {@link StandardVideoController} drives.
 */
public interface ControlComponent {

    void attach(StandardVideoController controller);

    View getView();

    /**
     * @param playState one of the VideoView.STATE_* values
     */
    void onPlayStateChanged(int playState);

    /**
     * The controls were shown or hidden by a tap.
     */
    default void onVisibilityChanged(boolean isVisible) {
    }

    default void setProgress(int duration, int position) {
    }

    /**
     * A horizontal swipe would seek to position; position is -1 once the swipe ends.
     */
    default void onSlide(int position, int duration) {
    }
}
