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

import com.bralatec.lib_base.data.pojo.TxVideoEntity;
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

    private final TextureView mTextureView;
    private final List<OnStateChangeListener> mListeners = new ArrayList<>();
    private MediaPlayer mMediaPlayer;
    private Surface mSurface;
    private TxVideoEntity mVideoEntity;
    private int mCurrentPlayState = STATE_IDLE;
    private boolean mFullScreen;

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
        release();
        mVideoEntity = videoEntity;
    }

    public TxVideoEntity getVideoEntity() {
        return mVideoEntity;
    }

    /**
     * Prepares the video set by setVideoInfo and plays it once prepared; from pause it goes on,
     * after the end it plays again from the start.
     */
    public void start() {
        if (mCurrentPlayState == STATE_PAUSED || mCurrentPlayState == STATE_PREPARED) {
            resume();
            return;
        }
        if (mCurrentPlayState == STATE_PLAYBACK_COMPLETED) {
            replay(true);
            return;
        }
        if (mMediaPlayer != null && mCurrentPlayState != STATE_IDLE && mCurrentPlayState != STATE_ERROR) {
            return;
        }
        String url = mVideoEntity == null ? null : mVideoEntity.getVideoUrl();
        if (url == null || url.isEmpty()) {
            setPlayState(STATE_ERROR);
            return;
        }
        releasePlayer();
        mMediaPlayer = VideoViewManager.getConfig().mPlayerFactory.createPlayer();
        mMediaPlayer.setOnPreparedListener(mp -> {
            setPlayState(STATE_PREPARED);
            long saved = progressManager() == null ? 0 : progressManager().getSavedProgress(url);
            if (saved > 0 && saved < mp.getDuration()) {
                mp.seekTo((int) saved);
            }
            mp.start();
            setPlayState(STATE_PLAYING);
        });
        mMediaPlayer.setOnCompletionListener(mp -> {
            if (progressManager() != null) {
                progressManager().saveProgress(url, 0);
            }
            setPlayState(STATE_PLAYBACK_COMPLETED);
        });
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            setPlayState(STATE_ERROR);
            return true;
        });
        if (mSurface != null) {
            mMediaPlayer.setSurface(mSurface);
        }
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
            saveProgress();
            mMediaPlayer.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (mMediaPlayer != null && (mCurrentPlayState == STATE_PAUSED || mCurrentPlayState == STATE_PREPARED)) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    /**
     * Plays the video again, from the start when resetPosition is set.
     */
    public void replay(boolean resetPosition) {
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

    public void release() {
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
            progressManager().saveProgress(mVideoEntity.getVideoUrl(), getCurrentPositionMs());
        }
    }

    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    public void seekTo(long positionMs) {
        if (mMediaPlayer != null && mCurrentPlayState >= STATE_PREPARED) {
            mMediaPlayer.seekTo((int) positionMs);
        }
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mCurrentPlayState == STATE_PLAYING;
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    public long getCurrentPositionMs() {
        return mMediaPlayer != null && mCurrentPlayState >= STATE_PREPARED ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public long getDurationMs() {
        return mMediaPlayer != null && mCurrentPlayState >= STATE_PREPARED ? mMediaPlayer.getDuration() : 0;
    }

    public boolean isFullScreen() {
        return mFullScreen;
    }

    public void stopFullScreen() {
        if (mFullScreen) {
            mFullScreen = false;
            for (OnStateChangeListener l : new ArrayList<>(mListeners)) {
                l.onPlayerStateChanged(PLAYER_NORMAL);
            }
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
        setKeepScreenOn(playState == STATE_PLAYING);
        for (OnStateChangeListener l : new ArrayList<>(mListeners)) {
            l.onPlayStateChanged(playState);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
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

    public static class SimpleOnStateChangeListener implements OnStateChangeListener {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }
    }
}
