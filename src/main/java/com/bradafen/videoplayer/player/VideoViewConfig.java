package com.bradafen.videoplayer.player;

import com.bradafen.videoplayer.core.ijk.IjkPlayerFactory;

/**
 * Settings shared by every {@link VideoView}, installed through {@link VideoViewManager#setConfig}.
 */
public class VideoViewConfig {

    public final IjkPlayerFactory mPlayerFactory;

    private VideoViewConfig(Builder builder) {
        mPlayerFactory = builder.mPlayerFactory != null ? builder.mPlayerFactory : IjkPlayerFactory.create();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private IjkPlayerFactory mPlayerFactory;

        public Builder setPlayerFactory(IjkPlayerFactory playerFactory) {
            mPlayerFactory = playerFactory;
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig(this);
        }
    }
}
