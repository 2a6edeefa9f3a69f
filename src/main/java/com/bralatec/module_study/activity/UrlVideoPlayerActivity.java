/*
 * Plays a video from a URL that arrives as the "url" intent extra. It uses a VideoView with a
 * standard MediaController. A loading overlay stays up until the player is prepared or fails. Once
 * the video size is known, the surface is resized to the screen width at the video's aspect ratio.
 * When the orientation changes, the view stays centred and full size, and only the window's
 * fullscreen flags are swapped.
 */
package com.bralatec.module_study.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.MediaController;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.module_study.R;
import com.bralatec.module_study.databinding.CommonVideoPlayerActivityBinding;

public class UrlVideoPlayerActivity extends BaseActivity<CommonVideoPlayerActivityBinding, BaseViewModel> {

    static final String TAG = UrlVideoPlayerActivity.class.getSimpleName();

    private String url;

    /**
     * Set to true only by the error listener; the completion listener reads it so that the
     * finished toast is not shown after a failed playback.
     */
    private boolean isVideoFinish = false;

    /**
     * Stores the URL under the key "url", which is the same key initView reads back, so the two
     * must stay in step.
     */
    public static void start(Context context, String url){
        Intent intent = new Intent();
        intent.setClass(context, UrlVideoPlayerActivity.class);
        intent.putExtra("url", url);
        LogUtils.e(TAG, url);
        context.startActivity(intent);
    }


    @Override
    public int layoutId() {
        return R.layout.common_video_player_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarTransparentAndWhiteText(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        url = getIntent().getStringExtra("url");
        MediaController mediaController = new MediaController(this);
        binding.vv.setMediaController(mediaController);
        binding.vv.setVideoURI(Uri.parse(url));
        // Posted to the view's queue rather than called directly, so the overlay is shown after
        // initView returns and not during it.
        binding.vv.post(this::showLoading);

        // This is the only place playback starts: the overlay is removed and start() is called
        // once the player reports that it is prepared.
        binding.vv.setOnPreparedListener(mediaPlayer -> {
            cancelLoading();
             binding.vv.start();
        });
        // Returning true marks the error as handled by this listener. The flag is set so that any
        // later completion callback shows no "finished" toast.
        binding.vv.setOnErrorListener((mediaPlayer, what, extra) -> {
                cancelLoading();
                ToastUtil.showCenter(getResString(R.string.study_badnetworK_and_check));
                isVideoFinish = true;
                return true;
        });
        // The size listener is attached from inside the first info callback, so size changes are
        // only handled after an info event has arrived. Returning false leaves the info event
        // unconsumed.
        binding.vv.setOnInfoListener((mp, what, extra) -> {
            LogUtils.e(TAG, String.format("OnInfo %d %d", what, extra));
            mp.setOnVideoSizeChangedListener((mp1, width, height) -> {
                int mVideoWidth = mp.getVideoWidth();
                int mVideoHeight = mp.getVideoHeight();
                LogUtils.e(TAG, String.format("OnInfo %d %d", mVideoWidth, mVideoHeight));
                //获取屏幕尺寸。
                DisplayMetrics dm = getResources().getDisplayMetrics();
                // Both sides must be positive, because the height below divides by the
                // width/height ratio.
                if (mVideoHeight > 0 && mVideoWidth > 0) { // 视频的宽和高都大于0时才调整尺寸
                    int mLcdWidth = dm.widthPixels;
                    LogUtils.e(TAG, "屏幕宽度：" + dm.widthPixels);
                    // 计算出实际显示video的高度，这里是video真正的比例
                    int mVideoHeight1 = (int) (mLcdWidth / ((float) mVideoWidth / (float) mVideoHeight));
                    LogUtils.e(TAG, "最终视频大小：" + mLcdWidth + " mVideoHeight=" + mVideoHeight1);
                    binding.vv.getHolder().setFixedSize(mLcdWidth, mVideoHeight1);
                    binding.vv.requestLayout();
                }
            });
            return false;
        });
        binding.vv.setOnCompletionListener(mp -> {
            if (!isVideoFinish) {
                ToastUtil.showCenter("播放完毕");
            }
        });
    }

    private void showLoading() {
        binding.llLoading.setVisibility(View.VISIBLE);
        binding.animateLoading.startAnimation(AnimationUtils.loadAnimation(this, R.anim.loading));
    }

    /**
     * Called from the prepared callback, the error callback and onDestroy, so the overlay and its
     * animation are cleared on every way playback can end.
     */
    private void cancelLoading() {
        binding.llLoading.setVisibility(View.GONE);
        binding.animateLoading.clearAnimation();
    }

    @Override
    public void initViewObservable() {
        binding.ivBack.setOnClickListener(view -> finish());
    }


    @Override
    protected void onDestroy() {
        // pause() stops playback first, then suspend() frees the VideoView's player while the view
        // is being torn down.
        super.onDestroy();
        binding.vv.pause();
        binding.vv.suspend();
        cancelLoading();
        System.gc();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.e(TAG, "on configuration changed");
        // Both branches set the same centred MATCH_PARENT layout params. They differ only in which
        // of FULLSCREEN and FORCE_NOT_FULLSCREEN is cleared and which is added. Orientation is
        // read from the current resources, not from newConfig.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            binding.vv.setLayoutParams(layoutParams);
            LogUtils.e(TAG, "现在是横屏");
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            LogUtils.e(TAG, "现在是竖屏");
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            binding.vv.setLayoutParams(layoutParams);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
    }

}
