/*
 * Plays English word or token pronunciations through MediaPlayer, preferring a cached audio file
 * under the app directory and otherwise streaming from a generated online URL while downloading
 * the audio into that cache. Each play call arms a 10-second timeout. The timeout, the completion
 * listener, the start-failure path and stopPlayVoice share one AtomicBoolean per playback, and
 * each of them checks it before reporting finish. With TEST_SINGLE_VOICE on, the static fields
 * track the latest player and its callback: a new play call releases the previous player and
 * reports its finish before registering its own, and handlePlayFinished releases the tracked
 * player only when the finishing callback is the one stored with it. Download results are posted
 * to the UI thread of the top activity.
 */
package com.bralatec.lib_common.utils;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.study.EnglishWordEntity;
import com.bralatec.lib_base.bean.study.WordInterface;
import com.bralatec.lib_base.util.MD5;

import java.io.File;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class EnglishWordVoiceHelper {

    /**
     * Voice type values; the value also becomes a directory name in the cache path, and anything
     * other than US is treated as the UK voice when building URLs and choosing a speech field.
     */
    public static final String US = "US";
    public static final String UK = "UK";

    // 测试单次播放模式
    private static boolean TEST_SINGLE_VOICE = true;
    //专门处理灵活的多样的音频播放，需要知道当前的音频播放状态，已经外部传入的回调，方便进行暂停等操作就是这种
    private static WeakReference<Tuple2<MediaPlayer, VoiceCallback>> sGlobalMediaPlayer;
    // Keeps the tracked entry reachable until it finishes, together with its finish flag.
    private static Tuple2<MediaPlayer, VoiceCallback> sGlobalTuple;
    /**
     * Points at the same AtomicBoolean as the tracked playback's timeout and listeners, so setting
     * it from stopPlayVoice or from a new play call turns their later finish reports into no-ops.
     */
    private static AtomicBoolean sGlobalFinished;

    public static void playVoice(WordInterface word, String voiceType, View viewForAvoidDoubleClick) {
        playVoice(word, voiceType, viewForAvoidDoubleClick, null);
    }

    /**
     * Disables the given view until playback finishes and forwards start and finish to callbackOut
     * through a fresh wrapper callback. Soft references let the view and callback be collected
     * while audio plays; if either is gone by then, re-enabling or forwarding is skipped. Because
     * the wrapper is new on every call, the identity check in handlePlayFinished matches only this
     * call's playback.
     */
    public static void playVoice(WordInterface word, String voiceType, View viewForAvoidDoubleClick, VoiceCallback callbackOut) {
        if (viewForAvoidDoubleClick != null) {
            viewForAvoidDoubleClick.setClickable(false);
        }
        final SoftReference<View> finalViewRef = (viewForAvoidDoubleClick != null) ? new SoftReference<>(viewForAvoidDoubleClick) : null;
        final SoftReference<VoiceCallback> finalCallbackRef = (callbackOut != null) ? new SoftReference<>(callbackOut) : null;

        playVoice(word, voiceType, new VoiceCallback() {
            @Override
            public void onPlayFinish() {
                View finalView = (finalViewRef == null) ? null : finalViewRef.get();
                if (finalView != null) {
                    finalView.setClickable(true);
                }

                VoiceCallback callback = (finalCallbackRef == null) ? null : finalCallbackRef.get();
                if (callback != null) {
                    callback.onPlayFinish();
                }
            }

            @Override
            public void onPlayStart() {
                VoiceCallback callback = (finalCallbackRef == null) ? null : finalCallbackRef.get();
                if (callback != null) {
                    callback.onPlayStart();
                }
            }
        });
    }

    /**
     * Releases the tracked player, then reports finish to the callback stored with it, once per
     * playback. Exceptions are swallowed so that the callback still runs. The reference is cleared here.
     */
    public static void stopPlayVoice() {
        if (sGlobalMediaPlayer != null) {
            Tuple2<MediaPlayer, VoiceCallback> tuple2 = sGlobalMediaPlayer.get();
            if (tuple2 != null) {
                MediaPlayer mediaPlayer = tuple2.first;
                VoiceCallback voiceCallback = tuple2.second;

                if (mediaPlayer != null) {
                    try {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                        mediaPlayer.release();
                    } catch (Exception ignored) {}
                }

                // Clearing both the weak reference and the strong holder means handlePlayFinished
                // and the next play call find no tracked player.
                sGlobalMediaPlayer.clear();
                sGlobalTuple = null;
                if (voiceCallback != null && !sGlobalFinished.getAndSet(true)) {
                    voiceCallback.onPlayFinish();
                }
            }
        }
    }

    public static void playVoice(WordInterface word, String voiceType, VoiceCallback callback) {
        playVoice(word, voiceType, callback, null);
    }

    /**
     * Word variant: the cache file is named after the text from
     * EnglishWordHelperKt.getEnglishWord. With no top activity it returns at once and no callback
     * is called.
     */
    public static void playVoice(WordInterface word, String voiceType, VoiceCallback callback, VoiceDownloadCallback voiceDownloadCallback) {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return;
        }

        AtomicBoolean isPlayed = new AtomicBoolean(false);
        AtomicBoolean isFinished = new AtomicBoolean(false);
        //10S后自动结束
        Handler handler = new Handler(Looper.myLooper());
        // The timeout runs on the calling thread's looper; if playback has not finished within 10
        // seconds it sets the flag and reports finish, and in single-voice mode it also releases
        // the tracked player when that player still belongs to this callback.
        handler.postDelayed(() -> {
            if (isFinished.get()) return ;
            isFinished.set(true);
            if (callback != null) {
                if (TEST_SINGLE_VOICE) {
                    handlePlayFinished(callback);
                } else {
                    callback.onPlayFinish();
                }
            }
        }, 10_000);

        try {
            String headWord = EnglishWordHelperKt.getEnglishWord(word);

            String mp3Path = makeWordVoiceSavePath(voiceType, headWord);

            File mp3File = new File(mp3Path);

            // Stops the previous tracked playback before creating a new player; getAndSet on its
            // shared flag reports its finish once and silences its own timeout and completion
            // listener. The stale reference is not cleared here because the fields are overwritten
            // just below.
            if (TEST_SINGLE_VOICE) {
                // 终止上一次播放，只有播放完了，环境释放干净
                if (sGlobalMediaPlayer != null) {
                    Tuple2<MediaPlayer, VoiceCallback> tuple2 = sGlobalMediaPlayer.get();
                    if (tuple2 != null) {
                        MediaPlayer mediaPlayer = tuple2.first;
                        VoiceCallback voiceCallback = tuple2.second;

                        if (mediaPlayer != null) {
                            try {
                                mediaPlayer.stop();
                                mediaPlayer.reset();
                                mediaPlayer.release();
                            } catch (Exception e) {
                            }
                        }

                        if (voiceCallback != null && !sGlobalFinished.getAndSet(true)) {
                            voiceCallback.onPlayFinish();
                        }
                    }
                }
            }

            MediaPlayer mediaPlayer = new MediaPlayer();

            if (TEST_SINGLE_VOICE) {
                // Registered before any listener is attached, so handlePlayFinished sees this
                // player and callback as the tracked pair.
                sGlobalTuple = new Tuple2<>(mediaPlayer, callback);
                sGlobalFinished = isFinished;
                sGlobalMediaPlayer = new WeakReference<>(sGlobalTuple);
            }

            // On normal completion the player is released first, then finish is reported unless
            // the timeout, a stop or a start failure already did so.
            mediaPlayer.setOnCompletionListener(mp -> {
                try {
                    mp.stop();
                    mp.reset();
                    mp.release();
                } catch (Exception ignored) {}

                if (isFinished.get()) {
                    return;
                }
                isFinished.set(true);
                if (callback != null) {
                    if (TEST_SINGLE_VOICE) {
                        handlePlayFinished(callback);
                    } else {
                        callback.onPlayFinish();
                    }
                }
            });

            // A cached file counts only if it exists and is larger than 500 bytes; a missing file
            // or, for example, a 0-byte file takes the online path.
            if (mp3File.exists() && mp3File.length() > 500) {
                playVoiceStart(false, mediaPlayer, mp3Path, isPlayed, isFinished, callback);
            } else {
                // getWordVoiceUrl already falls back to the generated URL, so this is the entity's
                // speech URL when it has one and the generated URL otherwise.
                String wordVoiceUrl = getWordVoiceUrl(word, voiceType);

                if (TextUtils.isEmpty(wordVoiceUrl)) {
                    // 返回结果中无mp3的地址,使用自行生成的网络mp3
                    String url = makeOnlineVoiceUrl(headWord, voiceType);
                    playVoiceStart(true, mediaPlayer, url, isPlayed, isFinished, callback);
                } else {
                    // 返回结果中有mp3的地址,如果本地缓存没有mp3,播放单词后,下载到本地缓存
                    String unCachedHint = makeOnlineVoiceUrl(headWord, voiceType);
                    // Streams from the generated URL while the file from wordVoiceUrl is
                    // downloaded to mp3Path, so a later call for the same word and voice type
                    // plays from the cache once that file exceeds 500 bytes.
                    playVoiceStart(true, mediaPlayer, unCachedHint, isPlayed, isFinished, callback);

                    if (voiceDownloadCallback != null) {
                        voiceDownloadCallback.onDownloadStart();
                    }

                    downloadVoiceFile(voiceDownloadCallback, mp3Path, wordVoiceUrl);
                }
            }
        } catch (Exception e) {
            // Any exception in path building, player creation or listener setup reports finish
            // once, directly on the callback.
            if (!isFinished.get()) {
                isFinished.set(true);
                if (callback != null) {
                    callback.onPlayFinish();
                }
            }

            Log.e("WordDetailUtils", "playVoice error", e);
        }
    }

    /**
     * Reports finish, then releases the tracked player and drops the tracking only if this
     * callback is the one stored with it; a callback from an older, already replaced playback
     * leaves the newer player alone. Callers set the playback's finish flag before calling, which
     * keeps this to one call per playback.
     */
    private static void handlePlayFinished(VoiceCallback callback) {
        if (callback != null) {
            callback.onPlayFinish();
        }

        if (sGlobalMediaPlayer != null) {
            Tuple2<MediaPlayer, VoiceCallback> tuple2 = sGlobalMediaPlayer.get();
            if (tuple2 != null && sGlobalMediaPlayer != null) {
                MediaPlayer cachedMediaPlayer = tuple2.first;
                VoiceCallback cachedCallback = tuple2.second;
                if (callback == cachedCallback) {
                    sGlobalMediaPlayer.clear();
                    sGlobalTuple = null;
                    if (cachedMediaPlayer != null) {
                        try {
                            cachedMediaPlayer.stop();
                            cachedMediaPlayer.reset();
                            cachedMediaPlayer.release();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the US or UK speech URL only from EnglishWordEntity; other WordInterface types leave
     * it null, and a null link in the content chain or a null voiceType throws, which is caught.
     * An empty result falls back to makeOnlineVoiceUrl on the word text.
     */
    private static String getWordVoiceUrl(WordInterface word, String voiceType) {
        String voiceUrl = null;

        try {
            if (word instanceof EnglishWordEntity) {
                EnglishWordEntity wordEntity = (EnglishWordEntity) word;
                if (voiceType.equals(US)) {
                    voiceUrl = wordEntity.getContent().getWord().getContent().getUsspeech();
                } else {
                    voiceUrl = wordEntity.getContent().getWord().getContent().getUkspeech();
                }
            }
        } catch (Exception ignored) {}

        return TextUtils.isEmpty(voiceUrl) ? makeOnlineVoiceUrl(EnglishWordHelperKt.getEnglishWord(word), voiceType) : voiceUrl;
    }


    /**
     * @param token     如"centre"
     * @param voiceType 是英音还是美音
     * @param voiceCallback 作为最终回调
     * @param voiceDownloadCallback 作为网路开始下载音频的回调
     */
    public static void playVoice(String token, String voiceType, VoiceCallback voiceCallback, VoiceDownloadCallback voiceDownloadCallback) {
        // Token variant: the same flow as the word variant, but the cache file is named by hashing
        // the token, and a cache miss both streams and downloads the same generated URL.
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return;
        }

        AtomicBoolean isPlayed = new AtomicBoolean(false);
        AtomicBoolean isPlayFinished = new AtomicBoolean(false);

        //10秒钟没有播放完成就直接回调完成
        Handler handler = new Handler(Looper.myLooper());
        handler.postDelayed(() -> {
            if (isPlayFinished.get()) return;

            isPlayFinished.set(true);

            if (voiceCallback != null) {
                if (TEST_SINGLE_VOICE) {
                    handlePlayFinished(voiceCallback);
                } else {
                    voiceCallback.onPlayFinish();
                }
            }
        }, 10_000);

        try {
            if (TEST_SINGLE_VOICE) {
                // 终止上一次播放，只有播放完了，环境释放干净
                if (sGlobalMediaPlayer != null) {
                    Tuple2<MediaPlayer, VoiceCallback> tuple2 = sGlobalMediaPlayer.get();
                    if (tuple2 != null) {
                        MediaPlayer mediaPlayer = tuple2.first;
                        VoiceCallback voiceCallback1 = tuple2.second;

                        if (mediaPlayer != null) {
                            try {
                                mediaPlayer.stop();
                                mediaPlayer.reset();
                                mediaPlayer.release();
                            } catch (Exception e) {
                            }
                        }

                        if (voiceCallback1 != null && !sGlobalFinished.getAndSet(true)) {
                            voiceCallback1.onPlayFinish();
                        }
                    }
                }
            }

            String mp3Path = makeTokenVoiceSavePath(token, voiceType);

            File mp3File = new File(mp3Path);

            MediaPlayer mediaPlayer = new MediaPlayer();

            if (TEST_SINGLE_VOICE) {
                sGlobalTuple = new Tuple2<>(mediaPlayer, voiceCallback);
                sGlobalFinished = isPlayFinished;
                sGlobalMediaPlayer = new WeakReference<>(sGlobalTuple);
            }

            mediaPlayer.setOnCompletionListener(mp -> {
                try {
                    mp.stop();
                    mp.release();
                } catch (Exception ignored) {
                }

                if (isPlayFinished.get()) return;

                isPlayFinished.set(true);
                if (voiceCallback != null) {
                    if (TEST_SINGLE_VOICE) {
                        handlePlayFinished(voiceCallback);
                    } else {
                        voiceCallback.onPlayFinish();
                    }
                }

            });


            if (mp3File.exists() && mp3File.length() > 500) {
                playVoiceStart(false, mediaPlayer, mp3Path, isPlayed, isPlayFinished, voiceCallback);
            } else {
                // 使用自行生成的网络mp3
                String url = makeOnlineVoiceUrl(token, voiceType);
                playVoiceStart(true, mediaPlayer, url, isPlayed, isPlayFinished, voiceCallback);
                if (voiceDownloadCallback != null) {
                    voiceDownloadCallback.onDownloadStart();
                }

                // The download target is the hashed cache path, so the same token played after a
                // successful download takes the local branch.
                downloadVoiceFile(voiceDownloadCallback, mp3Path, url);
            }
        } catch (Exception e) {
            // Here a failure goes through handlePlayFinished in single-voice mode, so the tracked
            // player created for this call is also released.
            if (!isPlayFinished.get()) {
                isPlayFinished.set(true);

                if (voiceCallback != null) {
                    if (TEST_SINGLE_VOICE) {
                        handlePlayFinished(voiceCallback);
                    } else {
                        voiceCallback.onPlayFinish();
                    }
                }
            }

            Log.e("WordDetailUtils", "playVoice error", e);
        }
    }

    /**
     * Uses MD5.md5 of the token as the file name inside the same voice/<type>/ directory used for
     * words.
     */
    private static String makeTokenVoiceSavePath(String token, String voiceType) {
        return makeWordVoiceSavePath(voiceType, MD5.md5(token));
    }

    /**
     * The token is URL-encoded before it is appended. Example: ("centre", UK) gives
     * ...audio=centre&type=1.
     */
    private static String makeOnlineVoiceUrl(String token, String voiceType) {
        // Type 2 is chosen only for exactly US; UK, null or any other value gives type 1, e.g.
        // ("color", US) ends in audio=color&type=2.
        return "https://dict.youdao.com/dictvoice?audio=" + Uri.encode(token) + "&type=" + (US.equals(voiceType) ? 2 : 1);
    }

    /**
     * Creates the voice/<type>/ directory under the app directory on each call (mkdirs does
     * nothing when it exists) and returns the file path, e.g. (US, "centre") gives
     * <appDir>voice/US/centre.m.
     */
    private static String makeWordVoiceSavePath(String voiceType, String headWord) {
        new File(SDCardUtil.getAppDirEndWithSeparator() + "voice/" + voiceType + "/").mkdirs();
        return SDCardUtil.getAppDirEndWithSeparator() + "voice/" + voiceType + "/" + headWord + ".m";
    }

    /**
     * Sets the data source, raises the music stream volume to a floor, then starts playback: local
     * files are prepared synchronously and start at once, remote URLs prepare asynchronously and
     * start in onPrepared. Any exception, such as a bad path or a prepare failure, reports finish
     * once through the shared flag.
     */
    private static void playVoiceStart(boolean isRemote, MediaPlayer mediaPlayer, final String mp3Path, AtomicBoolean isPlayed, AtomicBoolean isFinished, VoiceCallback callback) {
        final AudioManager mAudioManager = (AudioManager) Utils.getApp().getSystemService(Context.AUDIO_SERVICE);

        try {
            // 尝试设置音量
            mediaPlayer.setDataSource(mp3Path);
            mediaPlayer.setVolume(1, 1);
            final int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // The floor is a fifth of the maximum, e.g. a maximum of 15 gives 3; a current volume
            // of 0 to 3 is raised to 3, and higher volumes are kept.
            final int defaultVolume = maxVolume / 5;
            if (currentVolume <= defaultVolume) {
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, defaultVolume, AudioManager.FLAG_PLAY_SOUND);
            }

            if (isRemote) {
                // Remote start is reported only after preparation completes, just before the
                // player starts.
                mediaPlayer.setOnPreparedListener(mp -> {
                    isPlayed.set(true);

                    if (callback != null) {
                        callback.onPlayStart();
                    }

                    mp.start();
                });
                //网上MP3，准备播放
                mediaPlayer.prepareAsync();
            } else {
                // For local files onPlayStart fires before prepare, so a prepare failure can
                // follow a start report with a finish report from the catch below.
                isPlayed.set(true);

                if (callback != null) {
                    callback.onPlayStart();
                }

                //本地MP3，直接开始播放
                mediaPlayer.prepare();
                mediaPlayer.start();
            }
        } catch (Exception ignored) {
            if (isFinished.get()) {
                return;
            }

            isFinished.set(true);

            if (callback != null) {
                if (TEST_SINGLE_VOICE) {
                    handlePlayFinished(callback);
                } else {
                    callback.onPlayFinish();
                }
            }
        }
    }

    /**
     * Results are delivered on the UI thread of whichever activity is on top when the download
     * ends; with no download callback or no top activity the result is dropped. Callers call
     * onDownloadStart themselves before this.
     */
    private static void downloadVoiceFile(VoiceDownloadCallback voiceDownloadCallback, final String mp3Path, String onlineUrl) {
        HttpDownloadUtil.download(onlineUrl, mp3Path, new HttpDownloadUtil.DownloadCallback() {

            @Override
            public void onFail() {
                if (voiceDownloadCallback == null) {
                    return;
                }
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity != null) {
                    topActivity.runOnUiThread(() -> {
                        if (voiceDownloadCallback != null) {
                            voiceDownloadCallback.onDownloadFinished(false);
                        }
                    });
                }
            }
            @Override
            public void onSuccess(File file) {
                if (voiceDownloadCallback == null) {
                    return;
                }
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity != null) {
                    topActivity.runOnUiThread(() -> {
                        if (voiceDownloadCallback != null) {
                            voiceDownloadCallback.onDownloadFinished(true);
                        }
                    });
                }
            }
        });
    }


    /**
     * Progress of the cache download; onDownloadFinished reports whether the file was saved.
     */
    public interface VoiceDownloadCallback {

        void onDownloadStart();

        void onDownloadFinished(boolean success);
    }


    /**
     * onPlayStart fires before a local file is prepared or once a remote URL is prepared;
     * onPlayFinish covers completion, the 10-second timeout, start failures, stops and replacement
     * by a new playback.
     */
    public interface VoiceCallback {
        void onPlayStart();
        void onPlayFinish();
    }
}
