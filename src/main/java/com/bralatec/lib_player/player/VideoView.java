/*
 * Plays one video at a time on a TextureView, using a platform MediaPlayer made by the configured
 * factory, and keeps its own play state in mCurrentPlayState. Every state change goes through
 * setPlayState, which holds the screen on while playing and tells the controller first, then a
 * copy of the listener list. The address is the entity's video URL, or the file-id address when
 * that URL is empty. The same address keys the saved progress, which is read on prepare and
 * written on pause, release and completion. The surface and the player may arrive in either order,
 * and whichever comes second links them.
 */
package com.bralatec.lib_player.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bralatec.lib_base.bean.media.SubtitleInterface;
import com.bralatec.lib_base.data.pojo.TxVideoEntity;
import com.bralatec.lib_player.controller.BaseVideoController;
import com.bralatec.lib_player.util.ProgressManagerImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Video player view: plays a video's address with MediaPlayer on a TextureView and tells
 * listeners each play state (idle 0, preparing 1, prepared 2, playing 3, paused 4, completed 5,
 * error -1). P names the player kind of the caller's setup.
 */
public class VideoView<P> extends FrameLayout implements TextureView.SurfaceTextureListener {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    private final TextureView mTextureView;
    private final List<OnStateChangeListener> mListeners = new ArrayList<>();
    private MediaPlayer mMediaPlayer;
    private Surface mSurface;
    private TxVideoEntity mVideoEntity;
    /**
     * States are compared by value. A state of STATE_PREPARED or above means prepared, playing,
     * paused or completed, the only states where position, duration and seeking are used.
     */
    private int mCurrentPlayState = STATE_IDLE;
    private boolean mFullScreen;
    private BaseVideoController mController;
    private VideoViewCallback mVideoViewCallback;
    private List<? extends SubtitleInterface> mVideoLines;
    private String mVideoModule;
    private int mScreenScaleType;
    private TxPlayerFactory.PlayerOptions mPlayerOptions;
    /**
     * Set only for the length of a startFromUser call; start reads it and clears it.
     */
    private boolean mStartFromUser;
    private boolean mUserPaused;
    /**
     * A pause asked for while preparing, honoured once the player is prepared.
     */
    private boolean mPauseWhenPrepared;

    public VideoView(@NonNull Context context) {
        this(context, null);
    }

    public VideoView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(this);
        addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setVideoInfo(TxVideoEntity videoEntity) {
        // Releasing before the entity is replaced saves progress under the old video's address.
        release();
        mVideoEntity = videoEntity;
    }

    public TxVideoEntity getVideoEntity() {
        return mVideoEntity;
    }

    /**
     * Lays the controller over the picture; it hears every play state from now on.
     */
    public void setVideoController(BaseVideoController controller) {
        if (mController != null) {
            removeView(mController);
        }
        mController = controller;
        if (controller != null) {
            if (controller.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) controller.getParent()).removeView(controller);
            }
            // The controller gets this view as its player before any state reaches it, since its
            // progress loop and gestures read this view.
            controller.setMediaPlayer(this);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public BaseVideoController getVideoController() {
        return mController;
    }

    /** Which screen plays (statistics and progress keep it apart). */
    public void setVideoModule(String module) {
        mVideoModule = module;
    }

    public String getVideoModule() {
        return mVideoModule;
    }

    public void setScreenScaleType(int screenScaleType) {
        mScreenScaleType = screenScaleType;
    }

    public void setPlayerOptions(TxPlayerFactory.PlayerOptions options) {
        mPlayerOptions = options;
    }

    /** The subtitle lines of the video set now; controls show the one at the position. */
    public void setVideoLines(List<? extends SubtitleInterface> lines) {
        mVideoLines = lines;
    }

    public List<? extends SubtitleInterface> getVideoLines() {
        return mVideoLines;
    }

    /** Told when playback starts, and whether a user's tap started it. */
    public void setVideoViewCallback(VideoViewCallback callback) {
        mVideoViewCallback = callback;
    }

    /** A start asked for by the user (a tap on the controls) rather than by the screen. */
    public void startFromUser() {
        mStartFromUser = true;
        start();
        // Cleared again in case start returned before reading it (paused, prepared, completed,
        // preparing or playing), so a later start by the screen is not reported as the user's.
        mStartFromUser = false;
    }

    /**
     * Prepares the video set by setVideoInfo and plays it once prepared; from pause it goes on,
     * after the end it plays again from the start.
     */
    public void start() {
        // A prepared or paused player only needs starting. A completed one plays again from 0
        // through replay.
        if (mCurrentPlayState == STATE_PAUSED || mCurrentPlayState == STATE_PREPARED) {
            resume();
            return;
        }
        if (mCurrentPlayState == STATE_PLAYBACK_COMPLETED) {
            replay(true);
            return;
        }
        // A start while still preparing cancels a pending pause and leaves the preparation
        // running.
        mPauseWhenPrepared = false;
        // Past this check a player exists only in IDLE or ERROR, and it is replaced.
        if (mMediaPlayer != null && mCurrentPlayState != STATE_IDLE && mCurrentPlayState != STATE_ERROR) {
            return;
        }
        boolean fromUser = mStartFromUser;
        mStartFromUser = false;
        if (mVideoViewCallback != null) {
            mVideoViewCallback.onStartPlay(fromUser);
        }
        String given = mVideoEntity == null ? null : mVideoEntity.getVideoUrl();
        // An empty or missing URL falls back to the file-id address. With no entity, or with
        // neither a URL nor a file id, url stays null and the state becomes ERROR without creating
        // a player.
        String url = (given == null || given.isEmpty()) && mVideoEntity != null ? TxPlayer.vodAddress(mVideoEntity.getFileId()) : given;
        if (url == null || url.isEmpty()) {
            setPlayState(STATE_ERROR);
            return;
        }
        releasePlayer();
        mMediaPlayer = VideoViewManager.getConfig().mPlayerFactory.createPlayer();
        mMediaPlayer.setOnPreparedListener(mp -> {
            setPlayState(STATE_PREPARED);
            // setPlayState notifies listeners, which may pause it (PAUSED), release it or start
            // another video, and then this callback stops. The identity check catches a player
            // that was replaced meanwhile.
            if (mCurrentPlayState != STATE_PREPARED || mp != mMediaPlayer) {
                // a listener paused or released it as it got ready
                return;
            }
            long saved = progressManager() == null ? 0 : progressManager().getSavedProgress(url);
            // Saved progress is used only when it lies inside the video: 90000 ms saved for a
            // 60000 ms video is ignored, and play starts at 0.
            if (saved > 0 && saved < mp.getDuration()) {
                mp.seekTo((int) saved);
            }
            if (mPauseWhenPrepared) {
                // paused while it was still preparing
                mPauseWhenPrepared = false;
                setPlayState(STATE_PAUSED);
                return;
            }
            mp.start();
            setPlayState(STATE_PLAYING);
        });
        mMediaPlayer.setOnCompletionListener(mp -> {
            if (progressManager() != null) {
                // Saving 0 makes the next play of this address start from the beginning.
                progressManager().saveProgress(url, 0);
            }
            setPlayState(STATE_PLAYBACK_COMPLETED);
        });
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            setPlayState(STATE_ERROR);
            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        // Without a surface yet, onSurfaceTextureAvailable attaches one later.
        if (mSurface != null) {
            mMediaPlayer.setSurface(mSurface);
        }
        // Any exception from setting the source or preparing ends in ERROR. The player object
        // stays until the next start or release replaces it.
        try {
            mMediaPlayer.setDataSource(url);
            setPlayState(STATE_PREPARING);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            setPlayState(STATE_ERROR);
        }
    }

    public void pause() {
        if (mMediaPlayer != null && isPlaying()) {
            // Saved while the state is still PLAYING, which saveProgress requires, and before the
            // player pauses.
            saveProgress();
            mMediaPlayer.pause();
            setPlayState(STATE_PAUSED);
        } else if (mMediaPlayer != null && mCurrentPlayState == STATE_PREPARED) {
            setPlayState(STATE_PAUSED);
        } else if (mMediaPlayer != null && mCurrentPlayState == STATE_PREPARING) {
            // Still preparing: the prepared callback sees this flag and stops at PAUSED instead of
            // playing.
            mPauseWhenPrepared = true;
        }
    }

    /**
     * With userPaused the pause is the user's own: the screen does not resume it by itself.
     */
    public void pause(boolean userPaused) {
        mUserPaused = userPaused;
        pause();
    }

    public boolean isUserPaused() {
        return mUserPaused;
    }

    /**
     * With onlyIfNotUserPaused false it resumes whoever paused; with true a user's pause stays.
     */
    public void resume(boolean onlyIfNotUserPaused) {
        if (onlyIfNotUserPaused && mUserPaused) {
            return;
        }
        resume();
    }

    public void resume() {
        // Any resume clears a user pause and a pending pause. It starts the player only from
        // paused or prepared.
        mUserPaused = false;
        mPauseWhenPrepared = false;
        if (mMediaPlayer != null && (mCurrentPlayState == STATE_PAUSED || mCurrentPlayState == STATE_PREPARED)) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    /**
     * Plays the video again, from the start when resetPosition is set.
     */
    public void replay(boolean resetPosition) {
        // From prepared, playing, paused or completed the same player restarts; otherwise start
        // prepares the video anew.
        if (mMediaPlayer != null && mCurrentPlayState >= STATE_PREPARED) {
            if (resetPosition) {
                mMediaPlayer.seekTo(0);
            }
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
        } else {
            start();
        }
    }

    /**
     * Also lets go of the controller when the screen closes for good. State listeners stay (screens
     * also call this between videos); a closing screen clears them with clearOnStateChangeListeners.
     */
    public void release(boolean destroy) {
        release();
        if (destroy && mController != null) {
            removeView(mController);
            mController = null;
        }
    }

    public void release() {
        // ERROR counts too, so a failed player is also released. Progress is saved first, because
        // it reads the player's position.
        if (mCurrentPlayState != STATE_IDLE) {
            saveProgress();
            releasePlayer();
            setPlayState(STATE_IDLE);
        }
    }

    private ProgressManagerImpl progressManager() {
        return VideoViewManager.getConfig().mProgressManager;
    }

    private void saveProgress() {
        if (progressManager() != null && mVideoEntity != null
                && (mCurrentPlayState == STATE_PLAYING || mCurrentPlayState == STATE_PAUSED)) {
            String given = mVideoEntity.getVideoUrl();
            String url = given == null || given.isEmpty() ? TxPlayer.vodAddress(mVideoEntity.getFileId()) : given;
            progressManager().saveProgress(url, getCurrentPositionMs());
        }
    }

    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Seeks to a position given in seconds, as the video host's player takes it.
     */
    public void seekTo(long positionSeconds) {
        if (mMediaPlayer != null && mCurrentPlayState >= STATE_PREPARED) {
            // Seconds become ms: 65 turns into 65000.
            mMediaPlayer.seekTo((int) (positionSeconds * 1000));
        }
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mCurrentPlayState == STATE_PLAYING;
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    public long getCurrentPositionMs() {
        // Before the player is prepared, 0 is returned rather than asking it for a position.
        return mMediaPlayer != null && mCurrentPlayState >= STATE_PREPARED ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public long getDurationMs() {
        return mMediaPlayer != null && mCurrentPlayState >= STATE_PREPARED ? mMediaPlayer.getDuration() : 0;
    }

    public boolean isFullScreen() {
        return mFullScreen;
    }

    public void startFullScreen() {
        if (!mFullScreen) {
            mFullScreen = true;
            setPlayerState(PLAYER_FULL_SCREEN);
        }
    }

    public void stopFullScreen() {
        if (mFullScreen) {
            mFullScreen = false;
            setPlayerState(PLAYER_NORMAL);
        }
    }

    private void setPlayerState(int playerState) {
        if (mController != null) {
            mController.handlePlayerStateChanged(playerState);
        }
        // A copy lets a listener remove itself or others while it is being told.
        for (OnStateChangeListener l : new ArrayList<>(mListeners)) {
            l.onPlayerStateChanged(playerState);
        }
    }

    /**
     * Replaces every listener added before with this one.
     */
    public void setOnStateChangeListener(@NonNull OnStateChangeListener listener) {
        mListeners.clear();
        mListeners.add(listener);
    }

    public void addOnStateChangeListener(@NonNull OnStateChangeListener listener) {
        mListeners.add(listener);
    }

    public void removeOnStateChangeListener(@NonNull OnStateChangeListener listener) {
        mListeners.remove(listener);
    }

    public void clearOnStateChangeListeners() {
        mListeners.clear();
    }

    private void setPlayState(int playState) {
        mCurrentPlayState = playState;
        // The screen stays on only while playing; every other state lets it turn off.
        setKeepScreenOn(playState == STATE_PLAYING);
        if (mController != null) {
            mController.handlePlayStateChanged(playState);
        }
        for (OnStateChangeListener l : new ArrayList<>(mListeners)) {
            l.onPlayStateChanged(playState);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
        // The surface is kept for players made later, and a player that already exists is attached
        // now.
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        // The player is detached and the Surface released before returning true, which lets the
        // TextureView release the SurfaceTexture.
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    public interface VideoViewCallback {
        void onStartPlay(boolean fromUser);
    }

    public static class SimpleOnStateChangeListener implements OnStateChangeListener {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }
    }
}
