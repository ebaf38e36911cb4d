package com.bradafen.videoplayer.core.ijk;

/**
 * Makes the players the video views play through (see {@link IjkPlayer}: MediaPlayer underneath).
 */
public class IjkPlayerFactory {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    public IjkPlayer createPlayer() {
        return new IjkPlayer();
    }
}
