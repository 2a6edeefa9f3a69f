/*
 * Shows a thumbnail of the video handed in and, when the title bar's right button is tapped,
 * writes that video at 720p compression into app storage through the editor shared by
 * VideoEditerSDK. Progress and completion reach this screen through the TXVideoGenerateListener
 * callbacks. On success, onGenerateComplete fills the UGCKitResult taken from the intent and
 * returns it with RESULT_OK. mGenerating and mOutputPath survive a configuration change, so a
 * recreated screen becomes the listener of a write that is still running. Back detaches the
 * listener and cancels any write in progress.
 */
package com.tencent.qcloud.ugckit.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.tencent.qcloud.ugckit.component.TitleBarLayout;
import com.tencent.qcloud.ugckit.module.effect.VideoEditerSDK;
import com.tencent.qcloud.ugckit.utils.BitmapUtils;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

import java.io.File;

/**
 * Last step of the cutter: writes the video compressed to 720p and returns it in
 * "key_video_editer_path" and "key_video_data", with "key_video_compress" set.
 */
public class TCVideoEditorActivity extends FragmentActivity implements TXVideoEditer.TXVideoGenerateListener {
    private TitleBarLayout mTitleBar;
    private TextView mTvProgress;
    private UGCKitResult mResult;
    private String mOutputPath;
    /**
     * True from the generateVideo call until onGenerateComplete; it blocks a second start and
     * tells back whether there is a write to cancel.
     */
    private boolean mGenerating;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_editor);
        mTitleBar = findViewById(R.id.ugckit_title_bar);
        mTvProgress = findViewById(R.id.ugckit_editor_progress);
        ImageView preview = findViewById(R.id.ugckit_editor_preview);

        String videoPath = getIntent().getStringExtra("key_video_editer_path");
        mResult = (UGCKitResult) getIntent().getSerializableExtra("key_video_data");
        // A caller that passes no result still gets one back, filled in by onGenerateComplete.
        if (mResult == null) {
            mResult = new UGCKitResult();
        }
        VideoEditerSDK.getInstance().setVideoPath(videoPath);
        TXVideoEditer editer = VideoEditerSDK.getInstance().getEditer();
        // Asks for one 360x640 frame; the bitmap is posted onto the preview view's thread before
        // it is set.
        editer.getThumbnail(1, 360, 640, true, (index, timeMs, bitmap) -> preview.post(() -> showPreview(preview, bitmap)));

        mTitleBar.setOnBackClickListener(v -> onBackPressed());
        mTitleBar.getRightButton().setOnClickListener(v -> generate());
        if (savedInstanceState != null && savedInstanceState.getBoolean("key_generating")) {
            // recreated while the shared editor still writes: this screen takes its result
            mOutputPath = savedInstanceState.getString("key_output_path");
            mGenerating = true;
            mTitleBar.setRightButtonClickable(false);
            mTvProgress.setVisibility(View.VISIBLE);
            // Registering again sends the running write's callbacks to this new instance rather
            // than the destroyed one.
            editer.setVideoGenerateListener(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // only a configuration change keeps the process, and so the writing, for the new screen
        outState.putBoolean("key_generating", mGenerating && isChangingConfigurations());
        outState.putString("key_output_path", mOutputPath);
    }

    private void showPreview(ImageView preview, Bitmap bitmap) {
        // The frame can arrive after the screen has begun to close, and is then dropped.
        if (bitmap != null && !isFinishing()) {
            preview.setImageBitmap(bitmap);
        }
    }

    private void generate() {
        TXVideoEditer editer = VideoEditerSDK.getInstance().getEditer();
        // A second tap while writing, or a tap with no editor set up, does nothing.
        if (editer == null || mGenerating) {
            return;
        }
        File dir = getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable; the internal
        // files dir is used then.
        File outDir = new File(dir != null ? dir : getFilesDir(), "txrtmp");
        outDir.mkdirs();
        // The millisecond timestamp keeps each output name new, e.g. edit_<ms>.mp4.
        mOutputPath = new File(outDir, "edit_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        mGenerating = true;
        mTitleBar.setRightButtonClickable(false);
        mTvProgress.setVisibility(View.VISIBLE);
        // The listener is set before generateVideo starts, so no callback is lost.
        editer.setVideoGenerateListener(this);
        editer.generateVideo(TXVideoEditConstants.VIDEO_COMPRESSED_720P, mOutputPath);
    }

    @Override
    public void onGenerateProgress(float progress) {
        // progress is a fraction; 0.456 shows as 45 because the cast truncates.
        mTvProgress.setText(getString(R.string.ugckit_video_cut_progress, (int) (progress * 100)));
    }

    @Override
    public void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result) {
        mGenerating = false;
        mTvProgress.setVisibility(View.GONE);
        // On failure the button is enabled again so the user can retry, and the result is left
        // untouched.
        if (result.retCode != TXVideoEditConstants.GENERATE_RESULT_OK) {
            mTitleBar.setRightButtonClickable(true);
            ToastUtil.getInstance().toastShortMessage(getString(R.string.ugckit_video_edit_failed, result.descMsg));
            return;
        }
        mResult.errorCode = result.retCode;
        mResult.descMsg = result.descMsg;
        mResult.outputPath = mOutputPath;
        // The size is read from disk after the write. coverPath is null when no frame could be
        // read.
        mResult.fileSize = new File(mOutputPath).length();
        mResult.coverPath = BitmapUtils.saveVideoCover(this, mOutputPath);
        Intent data = new Intent();
        data.putExtra("key_video_editer_path", mOutputPath);
        data.putExtra("key_video_data", mResult);
        data.putExtra("key_video_compress", true);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        TXVideoEditer editer = VideoEditerSDK.getInstance().getEditer();
        if (editer != null) {
            // Detaching first means no later editor callback reaches this screen once it closes.
            editer.setVideoGenerateListener(null);
            if (mGenerating) {
                editer.cancel();
            }
        }
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
