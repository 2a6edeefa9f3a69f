package com.tencent.qcloud.ugckit.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.tencent.qcloud.ugckit.utils.BitmapUtils;
import com.tencent.qcloud.ugckit.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Capture screen: "record_config_video_mode" 1 takes a photo, 2 records a video, both through the
 * device camera into <files dir>/txrtmp. A photo comes back in "coverpath", a video as a
 * UGCKitResult in "video_result".
 */
public class TCVideoRecordActivity extends FragmentActivity {
    private static final int REQ_CAPTURE = 1;
    private static final int MODE_PHOTO = 1;

    private boolean mPhotoMode;
    private File mOutputFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_record);
        mPhotoMode = getIntent().getIntExtra("record_config_video_mode", MODE_PHOTO) == MODE_PHOTO;
        TextView capture = findViewById(R.id.ugckit_record_capture);
        capture.setText(mPhotoMode ? R.string.ugckit_record_take_photo : R.string.ugckit_record_video);
        capture.setOnClickListener(v -> capture());
        findViewById(R.id.ugckit_record_back).setOnClickListener(v -> finish());
    }

    private void capture() {
        File dir = getExternalFilesDir(null);
        File outDir = new File(dir != null ? dir : getFilesDir(), "txrtmp");
        outDir.mkdirs();
        mOutputFile = new File(outDir, System.currentTimeMillis() + (mPhotoMode ? ".jpg" : ".mp4"));
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".ugckit.fileprovider", mOutputFile);
        Intent intent = new Intent(mPhotoMode ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQ_CAPTURE);
        } catch (ActivityNotFoundException e) {
            ToastUtil.getInstance().toastShortMessage(getString(R.string.ugckit_record_no_camera));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQ_CAPTURE || resultCode != Activity.RESULT_OK || mOutputFile == null) {
            return;
        }
        // A camera app that ignores EXTRA_OUTPUT hands the video back as a content uri.
        if (mOutputFile.length() == 0 && data != null && data.getData() != null) {
            copy(data.getData(), mOutputFile);
        }
        String path = mOutputFile.length() > 0 ? mOutputFile.getAbsolutePath() : null;
        if (mPhotoMode) {
            onTakePhoto(path);
        } else {
            onRecordCompleted(path == null ? null : toResult(path));
        }
    }

    private UGCKitResult toResult(String path) {
        UGCKitResult result = new UGCKitResult();
        result.outputPath = path;
        result.fileSize = new File(path).length();
        result.coverPath = BitmapUtils.saveVideoCover(this, path);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            result.duration = duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            result.duration = 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
        return result;
    }

    private void copy(Uri from, File to) {
        try (InputStream is = getContentResolver().openInputStream(from); OutputStream os = new FileOutputStream(to)) {
            byte[] buf = new byte[64 * 1024];
            for (int n; is != null && (n = is.read(buf)) > 0; ) {
                os.write(buf, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            to.delete();
        }
    }

    public void onRecordCompleted(UGCKitResult result) {
        if (result == null) {
            ToastUtil.getInstance().toastShortMessage(getString(R.string.ugckit_record_failed));
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("video_result", result);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void onTakePhoto(String path) {
        if (path == null) {
            ToastUtil.getInstance().toastShortMessage(getString(R.string.ugckit_record_failed));
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("coverpath", path);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
