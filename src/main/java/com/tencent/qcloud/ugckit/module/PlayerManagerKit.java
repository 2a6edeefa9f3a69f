/*
 * One process-wide instance holds an integer state. The play, pause and stop calls only change it,
 * and nothing here calls an OnPlayStateListener.
 */
package com.tencent.qcloud.ugckit.module;

/**
 * Play state of the editor preview, shared by the editing screens.
 */
public class PlayerManagerKit {
    public static final int PLAYSTATE_NONE = 0;
    public static final int PLAYSTATE_PLAY = 1;
    public static final int PLAYSTATE_RESUME = 2;
    public static final int PLAYSTATE_PAUSE = 3;
    public static final int PLAYSTATE_STOP = 4;

    private static PlayerManagerKit sInstance;
    private int mCurrentState = PLAYSTATE_NONE;

    public interface OnPlayStateListener {
        void onPlayStateStart();

        void onPlayStateResume();

        void onPlayStatePause();

        void onPlayStateFinish();

        void onPlayStateStop();
    }

    /**
     * Synchronized, so concurrent first calls create a single instance.
     */
    public static synchronized PlayerManagerKit getInstance() {
        if (sInstance == null) {
            sInstance = new PlayerManagerKit();
        }
        return sInstance;
    }

    private PlayerManagerKit() {
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /**
     * Sets the state to playing from any state.
     */
    public void startPlay() {
        mCurrentState = PLAYSTATE_PLAY;
    }

    /** Only a playing preview pauses. */
    public void pausePlay() {
        if (mCurrentState == PLAYSTATE_PLAY || mCurrentState == PLAYSTATE_RESUME) {
            mCurrentState = PLAYSTATE_PAUSE;
        }
    }

    /**
     * Stop leaves NONE alone; any other state becomes STOP.
     */
    public void stopPlay() {
        if (mCurrentState != PLAYSTATE_NONE) {
            mCurrentState = PLAYSTATE_STOP;
        }
    }
}
