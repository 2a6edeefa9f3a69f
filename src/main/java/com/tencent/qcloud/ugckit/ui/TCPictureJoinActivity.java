/*
 * Reads picture paths from the intent, decodes each at a reduced size, drops the ones that fail,
 * and closes with a toast if none remain. The right title button has the shared VideoEditerSDK
 * editor join the bitmaps into a 720p file under the app's files folder, with this activity as the
 * listener for progress and completion. On success it returns the kept paths and a UGCKitResult;
 * on failure it enables the button again. Back detaches the listener and cancels a running join,
 * while a configuration change keeps the join running for the recreated screen to take over.
 */
package com.tencent.qcloud.ugckit.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.tencent.qcloud.ugckit.component.TitleBarLayout;
import com.tencent.qcloud.ugckit.module.effect.VideoEditerSDK;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Joins the pictures in PIC_PATHLIST_KEY into a video, each shown for three seconds. Returns the
 * joined pictures in PIC_PATHLIST_KEY, the first one as "coverpath" and the video as
 * "video_result".
 */
public class TCPictureJoinActivity extends FragmentActivity implements TXVideoEditer.TXVideoGenerateListener {
    public static final String PIC_PATHLIST_KEY = "pic_path_list";
    private static final long PICTURE_DURATION_MS = 3000;
    private static final int MAX_SIDE = 1280;

    private TitleBarLayout mTitleBar;
    private TextView mTvProgress;
    /**
     * After onCreate it holds only the paths that decoded, in the same order as mPictures, so
     * index 0 of both is the same picture.
     */
    private ArrayList<String> mPicturePaths;
    private final List<Bitmap> mPictures = new ArrayList<>();
    private String mOutputPath;
    private boolean mGenerating;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_editor);
        mTitleBar = findViewById(R.id.ugckit_title_bar);
        mTvProgress = findViewById(R.id.ugckit_editor_progress);
        mPicturePaths = getIntent().getStringArrayListExtra(PIC_PATHLIST_KEY);
        if (mPicturePaths != null) {
            for (Iterator<String> it = mPicturePaths.iterator(); it.hasNext(); ) {
                Bitmap bitmap = decode(it.next());
                if (bitmap != null) {
                    mPictures.add(bitmap);
                } else {
                    // Removing through the iterator keeps the two lists aligned and avoids
                    // ConcurrentModificationException.
                    it.remove();
                }
            }
        }
        if (mPictures.isEmpty()) {
            ToastUtil.getInstance().toastShortMessage(getString(R.string.ugckit_join_no_picture));
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.ugckit_editor_preview)).setImageBitmap(mPictures.get(0));
        mTitleBar.setOnBackClickListener(v -> onBackPressed());
        mTitleBar.getRightButton().setOnClickListener(v -> generate());
        if (savedInstanceState != null && savedInstanceState.getBoolean("key_generating")) {
            // recreated while the shared editor still joins: this screen takes its result
            mOutputPath = savedInstanceState.getString("key_output_path");
            mGenerating = true;
            mTitleBar.setRightButtonClickable(false);
            mTvProgress.setVisibility(View.VISIBLE);
            // Attaching this new instance as the listener sends the running join's progress and
            // result here.
            VideoEditerSDK.getInstance().getEditer().setVideoGenerateListener(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // only a configuration change keeps the process, and so the joining, for the new screen
        outState.putBoolean("key_generating", mGenerating && isChangingConfigurations());
        // Always saved, but read only when the generating flag is restored.
        outState.putString("key_output_path", mOutputPath);
    }

    /** Large pictures are read at a half, quarter, ... of their size so the longer side fits MAX_SIDE. */
    private static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, not the pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // e.g. a 4000x3000 picture: 4000/1 and 4000/2 exceed 1280, 4000/4 = 1000 does not, so
        // sample is 4 and it loads at about 1000x750; a picture at most 1280 on its longer side
        // keeps sample 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // Null when the file cannot be decoded, which onCreate treats as a picture to drop.
        return BitmapFactory.decodeFile(path, options);
    }

    private void generate() {
        // Ignores further taps while a join runs.
        if (mGenerating) {
            return;
        }
        // Creates the editor again if it was released.
        VideoEditerSDK.getInstance().initSDK();
        TXVideoEditer editer = VideoEditerSDK.getInstance().getEditer();
        editer.setPictureList(mPictures, 20);
        File dir = getExternalFilesDir(null);
        // Falls back to the internal files folder when getExternalFilesDir returns null.
        File outDir = new File(dir != null ? dir : getFilesDir(), "txrtmp");
        outDir.mkdirs();
        // The timestamp in the name gives each join its own file.
        mOutputPath = new File(outDir, "join_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        // The state is set before generateVideo, so the button is disabled and a second tap is
        // ignored from the start.
        mGenerating = true;
        mTitleBar.setRightButtonClickable(false);
        mTvProgress.setVisibility(View.VISIBLE);
        editer.setVideoGenerateListener(this);
        editer.generateVideo(TXVideoEditConstants.VIDEO_COMPRESSED_720P, mOutputPath);
    }

    @Override
    public void onGenerateProgress(float progress) {
        // Progress is scaled as a fraction, e.g. 0.426 shows 42, since the cast truncates.
        mTvProgress.setText(getString(R.string.ugckit_video_cut_progress, (int) (progress * 100)));
    }

    @Override
    public void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result) {
        // Cleared first so a back press after completion does not cancel.
        mGenerating = false;
        mTvProgress.setVisibility(View.GONE);
        if (result.retCode != TXVideoEditConstants.GENERATE_RESULT_OK) {
            mTitleBar.setRightButtonClickable(true);
            ToastUtil.getInstance().toastShortMessage(getString(R.string.ugckit_video_edit_failed, result.descMsg));
            return;
        }
        UGCKitResult ugcKitResult = new UGCKitResult();
        ugcKitResult.errorCode = result.retCode;
        ugcKitResult.descMsg = result.descMsg;
        ugcKitResult.outputPath = mOutputPath;
        // Worked out from the picture count, not read from the file: 4 pictures give 12,000 ms.
        ugcKitResult.duration = mPictures.size() * PICTURE_DURATION_MS;
        ugcKitResult.fileSize = new File(mOutputPath).length();
        // The first kept path, the same picture shown as the preview.
        ugcKitResult.coverPath = mPicturePaths.get(0);
        Intent data = new Intent();
        data.putStringArrayListExtra(PIC_PATHLIST_KEY, mPicturePaths);
        data.putExtra("coverpath", ugcKitResult.coverPath);
        data.putExtra("video_result", ugcKitResult);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        TXVideoEditer editer = VideoEditerSDK.getInstance().getEditer();
        if (editer != null) {
            // The listener is detached first so no callback reaches the finishing screen; cancel
            // is called only while a join runs.
            editer.setVideoGenerateListener(null);
            if (mGenerating) {
                editer.cancel();
            }
        }
        super.onBackPressed();
    }
}
