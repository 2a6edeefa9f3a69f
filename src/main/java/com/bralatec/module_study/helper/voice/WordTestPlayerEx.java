/*
 * Wraps one Android MediaPlayer per AudioPlayerEx to play a single audio path at a time and report
 * start, progress, stop and error to a Listener. play() resets or creates the player, attaches
 * error, prepared and completion listeners that each capture the current token, and prepares
 * asynchronously. onPrepared starts playback and begins a 250 ms progress loop on a main-looper
 * Handler. Listener calls are submitted to callbackExecutor rather than made directly. cancel()
 * sets a flag that suppresses later callbacks and releases the player, and any error also releases
 * it, so the next play() builds a new MediaPlayer.
 */
package com.bralatec.module_study.helper.voice;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.chivox.media.AudioPlayer;
import com.bralatec.lib_base.net.HandlerScheduledExecutorService;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;

/**
 * 试题界面播放器
 */
public class WordTestPlayerEx {

    public WordTestPlayerEx() {
    }

    /**
     * Instances come only from sharedInstance, since the constructor is private.
     */
    public static class AudioPlayerEx {
        private static AudioPlayerEx instance;

        private MediaPlayer _player;
        /**
         * Set by cancel() and cleared by play(); while it is set, the start, stop and error
         * callbacks are skipped and the progress loop ends.
         */
        private boolean _cancelFlag = false;
        /**
         * True from play() until completion or an error; the progress loop stops once it is false.
         */
        private boolean isInPlaying = false;
        /**
         * True between play() and onPrepared, so isPlaying() reports true before MediaPlayer
         * itself does.
         */
        private boolean _isPreparing = false;

        /**
         * Boxed hash of the current path, or 0 for null; each MediaPlayer callback compares its
         * captured copy with this and returns early when play() has since set a different value.
         */
        private Object currentToken;

        private String path;

        private Listener listener = null;

        private int currentPlayingStatus = -1;

        /**
         * Every Listener callback, progress included, is submitted here instead of being called
         * inline.
         */
        public final ExecutorService callbackExecutor = HandlerScheduledExecutorService.currentThreadExecutor();

        /**
         * Each WHAT_COUNT_PLAY message triggers one progress report and reschedules itself 250 ms
         * later for as long as notifyPlayProgress returns true; a 3000 ms clip gets about 12
         * reports.
         */
        private Handler progressHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == WHAT_COUNT_PLAY){
                    boolean valid = notifyPlayProgress();
                    if(valid){
                        sendEmptyMessageDelayed(WHAT_COUNT_PLAY, 250);
                    }
                }
            }
        };

        private void cancelCountDownPlayerProgress(){
            progressHandler.removeMessages(WHAT_COUNT_PLAY);
        }

        private void countDownPlayerProgress(){
            progressHandler.sendEmptyMessage(WHAT_COUNT_PLAY);
        }

        /**
         * Drops any pending tick and sends one report directly; completion uses this so the
         * listener sees the end position before isInPlaying is cleared.
         */
        private void sendCountDownPlayerProgressMsg(){
            progressHandler.removeMessages(WHAT_COUNT_PLAY);
            notifyPlayProgress();
        }

        private Runnable progressRunnable = new Runnable() {
            @Override
            public void run() {
                if(listener != null && null != _player) {

                    // Duration and position are in milliseconds, e.g. 1500 of 3000 gives a rate of
                    // 0.5; exceptions, such as those from a player released between checks, are
                    // swallowed so a late tick does nothing.
                    try {
                        int duration = _player.getDuration();
                        long currentPosition = _player.getCurrentPosition();
                        listener.onPlaying(AudioPlayerEx.this, duration, currentPosition, currentPosition / (float) duration);
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }
        };

        /**
         * Returns whether the loop should continue: false with no player or listener, after
         * cancel, or once playback has stopped, and a report is submitted only when it returns
         * true.
         */
        private boolean notifyPlayProgress() {

            if(_player == null){
                return false;
            }

            if(listener == null){
                return false;
            }

            if(_cancelFlag){
                return false;
            }

            if(!isInPlaying){
                return false;
            }

            try {
                callbackExecutor.submit(progressRunnable);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return true;
        }

        private final static int WHAT_COUNT_PLAY = 257;

        private AudioPlayerEx() {
        }

        /**
         * get singleton instance
         */
        @Deprecated
        public static AudioPlayerEx sharedInstance() {
            // Creates the shared instance lazily with double-checked locking on the AudioPlayer
            // class object.
            if (instance == null) {
                synchronized (AudioPlayer.class) {
                    if (instance == null) {
                        instance = new AudioPlayerEx();
                    }
                }
            }
            return instance;
        }

        /**
         * get singleton instance, if separateInstance is true, always create new instance
         */
        public static AudioPlayerEx sharedInstance(boolean separateInstance) {
            // A separate instance has its own MediaPlayer and state, independent of the shared
            // one.
            if (separateInstance) {
                return new AudioPlayerEx();
            } else {
                return sharedInstance();
            }
        }

        /**
         * check if playing currently
         */
        public boolean isPlaying() {
            if (_player == null) {
                return false;
            }
            // During asynchronous preparation MediaPlayer.isPlaying() is still false, so the
            // preparing flag covers that gap unless playback was cancelled.
            if (_isPreparing && !_cancelFlag) {
                return true;
            }
            return _player.isPlaying();
        }

        public void play(final String path, final Listener listener) {
            synchronized (this) {
                // The token comes from the path's hash, so repeated plays of the same path share a
                // token.
                this.currentToken = path != null ? path.hashCode() : 0;
                this.path = path;
                this.listener = listener;
                if (null == _player) {
                    _player = new MediaPlayer();
                } else {
                    // A reused player must go back to the idle state through reset() before
                    // setDataSource can be called again.
                    _player.reset();
                }

                // Stops any progress loop left from the previous clip before the new one starts.
                cancelCountDownPlayerProgress();
                isInPlaying = true;

                _cancelFlag = false;
                _isPreparing = true;
                final MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
                    final Object token = AudioPlayerEx.this.currentToken;

                    @Override
                    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                        // Returning true marks the error as handled, so MediaPlayer does not also
                        // fire onCompletion for it.
                        if (!token.equals(AudioPlayerEx.this.currentToken)){
                            return true;
                        }

                        _dealError(listener, "what: " + what + ", extra:" + extra);
                        return true;
                    }
                };
                _player.setOnErrorListener(onErrorListener);

                final MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
                    final Object token = AudioPlayerEx.this.currentToken;

                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        if (!token.equals(AudioPlayerEx.this.currentToken)){
                            return;
                        }
                        _isPreparing = false;
                        // Progress polling starts only if _doStart actually started playback.
                        boolean start = _doStart(listener);
                        if (start){
                            countDownPlayerProgress();
                        }
                    }
                };
                _player.setOnPreparedListener(onPreparedListener);

                final MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
                    final Object token = AudioPlayerEx.this.currentToken;

                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        if (!token.equals(AudioPlayerEx.this.currentToken)) {
                            return;
                        }
                        // The final report must come before _doStop, because notifyPlayProgress
                        // returns early once isInPlaying is false.
                        sendCountDownPlayerProgressMsg();
                        _doStop(listener);
                    }
                };
                _player.setOnCompletionListener(onCompletionListener);

                // An empty path goes straight to _dealError, which releases the player, so nothing
                // is prepared.
                if (TextUtils.isEmpty(path)) {
                    _dealError(listener, "the argument 'path' is null");
                } else {
                    try {
                        // Local paths are checked up front, so a missing file is reported as "path
                        // not exists" with its path.
                        _checkPath(path);
                    } catch (IOException e) {
                        _dealError(listener, e.getMessage());
                        return;
                    }

                    try {
                        _player.setDataSource(path);
                    } catch (IOException e) {
                        _dealError(listener, e.getMessage());
                        return;
                    }

                    // The outcome arrives later through onPrepared, or through onError if
                    // preparation fails.
                    _player.prepareAsync();//异步
                }
            }
        }

        /**
         * Only scheme-less paths starting with the separator and file: URIs are checked; other
         * schemes such as http pass untouched. A whitespace-only path trims to empty, counts as a
         * file path and fails, because new File("") does not exist.
         */
        private void _checkPath(String path) throws IOException {
            Uri uri = Uri.parse(path);
            final String scheme = uri.getScheme();

            boolean isFilePath = false;

            if (scheme == null) {
                path = path.trim();
                if (path.isEmpty()) {
                    isFilePath = true;
                } else if (path.startsWith(File.separator)) {
                    isFilePath = true;
                }
            } else if ("file".equals(scheme)) {
                path = uri.getPath();
                isFilePath = true;
            }

            if (isFilePath && !new File(path).exists()) {
                throw new IOException("path not exists: " + path);
            }
        }

        /**
         * cancel the playing and do not callback the events
         */
        public void cancel() {
            synchronized (this) {
                // With no current player, reset() throws and the exception is ignored, so only the
                // flag is set.
                try {
                    _cancelFlag = true;
                    _player.reset();
                    stopAndRelease();
                } catch (Exception e) {
                    // nothing
                }
            }
        }

        /**
         * Returns false when cancelled or when start() fails; in the failure case _dealError has
         * already released the player and reported the error.
         */
        private boolean _doStart(final Listener listener) {
            synchronized (this) {
                if (_cancelFlag) return false;
                try {
                    _player.start();
                    if (null != listener) {
                        final AudioPlayerEx self = this;
                        callbackExecutor.submit(new Runnable() {
                            @Override
                            public void run() {
                                long ts = System.nanoTime() / 1000000;
                                listener.onStarted(self);
                            }
                        });
                    }
                    return true;
                } catch (Exception e) {
                    Log.i("chivox_audio_player", "fire AudioPlayer._doStart ", e);
                    _dealError(listener, e.getMessage());
                }
                return false;
            }
        }

        /**
         * Stops the player without releasing it, so the next play() can reuse it through reset();
         * after cancel() both the stop and onStopped are skipped.
         */
        private void _doStop(final Listener listener) {
            synchronized (this) {

                isInPlaying = false;

                if (_cancelFlag) {
                    return;
                }

                if(null != _player) {
                    _player.stop();
                }
            }

            if (listener != null) {
                final AudioPlayerEx self = this;
                callbackExecutor.submit(new Runnable() {
                    @Override
                    public void run() {
                        long ts = System.nanoTime() / 1000000;
                        listener.onStopped(self);
                    }
                });
            }
        }

        /**
         * Always releases and nulls the player, even after cancel, but reports onError only when
         * not cancelled.
         */
        private void _dealError(final Listener listener, final String info) {
            synchronized (this) {
                isInPlaying = false;
                stopAndRelease();
                if (_cancelFlag) {
                    return;
                }
            }
            if (listener != null) {
                final AudioPlayerEx self = this;
                callbackExecutor.submit(new Runnable() {
                    @Override
                    public void run() {
                        long ts = System.nanoTime() / 1000000;
                        listener.onError(self, info);
                    }
                });
            }
        }

        /**
         * stop() throws in states where stopping is illegal, such as idle, so it has its own guard
         * and release() still runs.
         */
        private void stopAndRelease() {
            try {
                if (null != _player) {
                    try {
                        _player.stop();
                    } catch (Exception e) {
                        // nothing
                    }
                    _player.release();
                }
            } catch (Exception e) {
                // nothing
            }
            _player = null;
        }

        /**
         * Releases the native player if the object is collected without cancel() having been
         * called.
         */
        @Override
        protected void finalize() throws Throwable {
            this.stopAndRelease();
            super.finalize();
        }

        /**
         * In onPlaying, duration and progress are MediaPlayer milliseconds and progressRate is
         * progress divided by duration.
         */
        public static interface Listener {
            void onStarted(AudioPlayerEx p);

            void onPlaying(AudioPlayerEx p, long duration, long progress, float progressRate);

            void onStopped(AudioPlayerEx p);

            void onError(AudioPlayerEx p, String info);
        }
    }
}
