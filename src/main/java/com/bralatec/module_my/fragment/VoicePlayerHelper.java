/*
 * Plays one voice recording from mVoiceUrl with a MediaPlayer while an AnimationDrawable runs, and
 * stops both on completion, on error or on request. mPlayer is non-null from the start of
 * preparing until stop releases it, and that is what makes a second tap a stop. mUiActive, set by
 * the page, keeps the animation and the error toast from starting while the page is not shown.
 */
package com.bralatec.module_my.fragment;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import androidx.fragment.app.FragmentActivity;

import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.dialog.ConfirmDialog;
import com.bralatec.module_login.databinding.MyOthersPcV3Binding;

import java.io.IOException;

/**
 * Plays a user's voice introduction on the user centre (binding's page), the wave animating while
 * it plays.
 */
class VoicePlayerHelper {

    private final Activity mActivity;
    private final AnimationDrawable mAnimation;
    private final String mVoiceUrl;
    private final long mDuration;

    /**
     * Set only after setDataSource succeeds, so a failed source leaves no player to release later.
     */
    private MediaPlayer mPlayer;
    private boolean mUiActive = true;

    VoicePlayerHelper(Activity activity, MyOthersPcV3Binding binding, AnimationDrawable animation, String voiceUrl, long duration) {
        mActivity = activity;
        mAnimation = animation;
        mVoiceUrl = voiceUrl;
        mDuration = duration;
    }

    String getVoiceUrl() {
        return mVoiceUrl;
    }

    void setUiActive(boolean uiActive) {
        mUiActive = uiActive;
    }

    /**
     * Another user's voice: a tap plays it, a tap while it plays stops it.
     */
    void playOrStopVoiceForOther() {
        if (mPlayer != null) {
            stop();
        } else {
            play();
        }
    }

    /**
     * The user's own voice: play it, or record a new one.
     */
    void showPlayDialogForMe() {
        // The message shows the duration as whole seconds, so 12 gives "12s". Yes plays or stops
        // the voice; no stops it and opens the voice recording page.
        ConfirmDialog.newInstance("我的语音介绍", String.format("%ds", mDuration), "播放", "重新录制",
                new ConfirmDialog.OnYesOrNoClickListener() {
                    @Override
                    public void confirm() {
                        playOrStopVoiceForOther();
                    }

                    @Override
                    public void cancel() {
                        stop();
                        RouteCenter.navigate("/user/profile/voice");
                    }
                }).show(((FragmentActivity) mActivity).getSupportFragmentManager(), "VoicePlayerHelper");
    }

    private void play() {
        MediaPlayer player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
        player.setOnPreparedListener(mp -> {
            // Playback and the animation begin only after the asynchronous prepare finishes.
            mp.start();
            if (mUiActive) {
                mAnimation.start();
            }
        });
        player.setOnCompletionListener(mp -> stop());
        player.setOnErrorListener((mp, what, extra) -> {
            stop();
            if (mUiActive) {
                ToastUtil.showCenter("语音播放失败");
            }
            // Returning true marks the error as handled, so the completion listener is not called
            // as well.
            return true;
        });
        try {
            player.setDataSource(mVoiceUrl);
        } catch (IOException | IllegalArgumentException e) {
            // This player never became mPlayer, so it is released here directly.
            player.release();
            ToastUtil.showCenter("语音播放失败");
            return;
        }
        mPlayer = player;
        player.prepareAsync();
    }

    void stop() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        // Resetting to frame 0 leaves the wave on its first picture after stopping, even when no
        // player ran.
        mAnimation.stop();
        mAnimation.selectDrawable(0);
    }

    void clear() {
        stop();
    }
}
