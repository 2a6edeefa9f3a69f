/*
 * Immutable player settings built once through the nested Builder: each setter stores a value and
 * returns the builder for chaining, and build copies the values into final fields. A builder left
 * untouched gives logging off, a default player factory and a null progress manager, so readers of
 * mProgressManager must allow for null.
 */
package com.bralatec.lib_player.player;

import com.bralatec.lib_player.util.ProgressManagerImpl;

/**
 * Settings every VideoView plays with: logging, the factory of its players and where play
 * progress is kept.
 */
public class VideoViewConfig {

    public final boolean mIsEnableLog;
    public final TxPlayerFactory mPlayerFactory;
    public final ProgressManagerImpl mProgressManager;

    private VideoViewConfig(Builder builder) {
        mIsEnableLog = builder.mIsEnableLog;
        // A factory never set on the builder falls back to TxPlayerFactory.create(), so
        // mPlayerFactory is never null.
        mPlayerFactory = builder.mPlayerFactory == null ? TxPlayerFactory.create() : builder.mPlayerFactory;
        mProgressManager = builder.mProgressManager;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean mIsEnableLog;
        private TxPlayerFactory mPlayerFactory;
        private ProgressManagerImpl mProgressManager;

        public Builder setLogEnabled(boolean enabled) {
            mIsEnableLog = enabled;
            return this;
        }

        public Builder setPlayerFactory(TxPlayerFactory playerFactory) {
            mPlayerFactory = playerFactory;
            return this;
        }

        public Builder setProgressManager(ProgressManagerImpl progressManager) {
            mProgressManager = progressManager;
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig(this);
        }
    }
}
