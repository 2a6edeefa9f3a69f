/*
 * Cuts a range of a video in a view that inflates its own layout. Its title bar's right button
 * starts the cut. startCut stops playback, picks a timestamped output file, marks the view as
 * generating, disables the button and asks the shared editor to write the file. The editor reports
 * progress and completion back to this view, which fills a UGCKitResult for the cut listener.
 * cancelCut aborts a running write. release detaches the view and frees the shared VideoEditerSDK.
 */
package com.tencent.qcloud.ugckit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.tencent.qcloud.ugckit.component.TitleBarLayout;
import com.tencent.qcloud.ugckit.module.PlayerManagerKit;
import com.tencent.qcloud.ugckit.module.cut.IVideoCutKit;
import com.tencent.qcloud.ugckit.module.cut.VideoCutLayout;
import com.tencent.qcloud.ugckit.module.effect.VideoEditerSDK;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

import java.io.File;

/**
 * Video cutter: pick a range over the thumbnails, then "next" writes that range to a new file
 * and hands it to the cut listener.
 */
public class UGCKitVideoCut extends RelativeLayout implements IVideoCutKit, TXVideoEditer.TXVideoGenerateListener {
    private final TitleBarLayout mTitleBar;
    private final VideoCutLayout mVideoCutLayout;
    private final TextView mTvProgress;
    private OnCutListener mOnCutListener;
    /**
     * Set by startCut and cleared by completion or cancel; it blocks a second start and is the
     * only case in which cancelCut acts.
     */
    private boolean mGenerating;
    /**
     * The file being written; onGenerateComplete reads it back for the output path and file size.
     */
    private String mOutputPath;

    public UGCKitVideoCut(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ugckit_video_cut, this);
        mTitleBar = findViewById(R.id.ugckit_title_bar);
        mVideoCutLayout = findViewById(R.id.ugckit_video_cut_layout);
        mTvProgress = findViewById(R.id.ugckit_cut_progress);
        mTitleBar.getRightButton().setOnClickListener(v -> startCut());
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public VideoCutLayout getVideoCutLayout() {
        return mVideoCutLayout;
    }

    @Override
    public void setVideoPath(String videoPath) {
        // A nonzero return shows a toast, but the path is still given to the cut layout.
        if (VideoEditerSDK.getInstance().setVideoPath(videoPath) != 0) {
            ToastUtil.getInstance().toastShortMessage(getContext().getString(R.string.ugckit_video_cut_unreadable));
        }
        mVideoCutLayout.setVideoInfo(videoPath);
    }

    @Override
    public void startPlay() {
        PlayerManagerKit.getInstance().startPlay();
    }

    @Override
    public void stopPlay() {
        PlayerManagerKit.getInstance().stopPlay();
    }

    @Override
    public void setOnCutListener(OnCutListener listener) {
        mOnCutListener = listener;
    }

    /** False while the chosen range is being written. */
    public boolean isCompleted() {
        return !mGenerating;
    }

    private void startCut() {
        TXVideoEditer editer = VideoEditerSDK.getInstance().getEditer();
        // With no editor, or a write already running, the tap is ignored.
        if (editer == null || mGenerating) {
            return;
        }
        // Playback stops before the file is written.
        stopPlay();
        File dir = getContext().getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable, so internal files
        // storage is used instead.
        File outDir = new File(dir != null ? dir : getContext().getFilesDir(), "txrtmp");
        outDir.mkdirs();
        // The name uses the current milliseconds, such as cut_ followed by the timestamp and .mp4,
        // so each cut gets a new file.
        mOutputPath = new File(outDir, "cut_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        mGenerating = true;
        mTitleBar.setRightButtonClickable(false);
        mTvProgress.setText(getContext().getString(R.string.ugckit_video_cut_progress, 0));
        mTvProgress.setVisibility(View.VISIBLE);
        // The listener is set before generateVideo, so progress and completion arrive at this
        // view.
        editer.setVideoGenerateListener(this);
        editer.generateVideo(TXVideoEditConstants.VIDEO_COMPRESSED_720P, mOutputPath);
    }

    @Override
    public void onGenerateProgress(float progress) {
        // Progress runs from 0 to 1 and is truncated to a whole percent; 0.375 shows 37.
        mTvProgress.setText(getContext().getString(R.string.ugckit_video_cut_progress, (int) (progress * 100)));
    }

    @Override
    public void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result) {
        // Cleared first, so isCompleted is already true when the listener runs.
        mGenerating = false;
        mTvProgress.setVisibility(View.GONE);
        UGCKitResult ugcKitResult = new UGCKitResult();
        ugcKitResult.errorCode = result.retCode;
        ugcKitResult.descMsg = result.descMsg;
        if (result.retCode == TXVideoEditConstants.GENERATE_RESULT_OK) {
            VideoEditerSDK sdk = VideoEditerSDK.getInstance();
            ugcKitResult.outputPath = mOutputPath;
            // The duration comes from the SDK's chosen cut range; the size comes from the file
            // actually written.
            ugcKitResult.duration = sdk.getCutterEndTime() - sdk.getCutterStartTime();
            ugcKitResult.fileSize = new File(mOutputPath).length();
        } else {
            // The button is enabled again only after a failure, so a retry is possible; after
            // success it stays disabled.
            mTitleBar.setRightButtonClickable(true);
        }
        if (mOnCutListener != null) {
            mOnCutListener.onCutterCompleted(ugcKitResult);
        }
    }

    @Override
    public void cancelCut() {
        // Without a running write this returns at once, and the listener is not told.
        if (!mGenerating) {
            return;
        }
        mGenerating = false;
        mTvProgress.setVisibility(View.GONE);
        TXVideoEditer editer = VideoEditerSDK.getInstance().getEditer();
        if (editer != null) {
            editer.cancel();
        }
        mTitleBar.setRightButtonClickable(true);
        // A cancel reaches the listener as onCutterCanceled, never as onCutterCompleted.
        if (mOnCutListener != null) {
            mOnCutListener.onCutterCanceled();
        }
    }

    @Override
    public void release() {
        TXVideoEditer editer = VideoEditerSDK.getInstance().getEditer();
        if (editer != null) {
            // Detaching first stops later editor callbacks from reaching this view.
            editer.setVideoGenerateListener(null);
        }
        // Releases and clears the shared SDK singleton, which other users of
        // VideoEditerSDK.getInstance also see.
        VideoEditerSDK.getInstance().releaseSDK();
        VideoEditerSDK.getInstance().clear();
    }
}
