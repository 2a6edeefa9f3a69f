/*
 * Takes a photo or records a video through the device camera app into <files dir>/txrtmp, or picks
 * media from the gallery and routes it to a follow-up editor. mPhotoMode, set from the intent and
 * toggled by the switch, decides the capture action, the file extension and which gallery picks go
 * to an editor. mOutputFile is created before the camera starts and read back in onActivityResult,
 * so it is kept in saved state. One onActivityResult serves all three request codes. Results from
 * follow-up editors are passed unchanged to this screen's caller.
 */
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

import com.bralatec.lib_base.bean.gallery.GalleryItem;
import com.bralatec.lib_gallery.ui.GalleryActivity;
import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.tencent.qcloud.ugckit.module.singlepic.TCSinglePicEditorActivityV2;
import com.tencent.qcloud.ugckit.utils.BitmapUtils;
import com.tencent.qcloud.ugckit.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Capture screen: "record_config_video_mode" 1 starts on taking a photo, 2 on recording a video;
 * the switch turns from one to the other. Both go through the device camera into
 * <files dir>/txrtmp. A photo comes back in "coverpath", a video as a UGCKitResult in
 * "video_result". The album opens the gallery with the items handed in (GalleryActivity's
 * PARAM_ITEMS_KEY): a single video picked goes through the cut screen; when recording, a single
 * picture opens the single-picture editor and several are joined into a video; otherwise the
 * pictures picked come back under the gallery's RESULT_KEY.
 */
public class TCVideoRecordActivity extends FragmentActivity {
    /**
     * Request codes that tell onActivityResult who answered: the camera, the gallery, or one of
     * the follow-up editors (cut, single picture, join).
     */
    private static final int REQ_CAPTURE = 1;
    private static final int REQ_ALBUM = 2;
    private static final int REQ_EDIT = 3;
    /**
     * Also the default when the intent carries no mode.
     */
    private static final int MODE_PHOTO = 1;

    private boolean mPhotoMode;
    /**
     * The file the camera is told to write. It is kept across recreation because the camera app
     * may answer a new instance of this screen.
     */
    private File mOutputFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_record);
        mPhotoMode = getIntent().getIntExtra("record_config_video_mode", MODE_PHOTO) == MODE_PHOTO;
        if (savedInstanceState != null) {
            // A restored mode takes precedence over the intent, so a switch the user made survives
            // recreation.
            mPhotoMode = savedInstanceState.getBoolean("record_photo_mode", mPhotoMode);
            mOutputFile = (File) savedInstanceState.getSerializable("record_output_file");
        }
        findViewById(R.id.ugckit_record_capture).setOnClickListener(v -> capture());
        findViewById(R.id.ugckit_record_switch).setOnClickListener(v -> {
            mPhotoMode = !mPhotoMode;
            showMode();
        });
        findViewById(R.id.ugckit_record_album).setOnClickListener(v -> openAlbum());
        findViewById(R.id.ugckit_record_back).setOnClickListener(v -> finish());
        showMode();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("record_photo_mode", mPhotoMode);
        outState.putSerializable("record_output_file", mOutputFile);
    }

    private void showMode() {
        ((TextView) findViewById(R.id.ugckit_record_capture)).setText(mPhotoMode ? R.string.ugckit_record_take_photo : R.string.ugckit_record_video);
        ((TextView) findViewById(R.id.ugckit_record_switch)).setText(mPhotoMode ? R.string.ugckit_record_video : R.string.ugckit_record_take_photo);
    }

    private void openAlbum() {
        Intent intent = new Intent(this, GalleryActivity.class);
        Serializable items = getIntent().getSerializableExtra(GalleryActivity.PARAM_ITEMS_KEY);
        // Items are passed on only when this screen's caller supplied them.
        if (items != null) {
            intent.putExtra(GalleryActivity.PARAM_ITEMS_KEY, items);
        }
        startActivityForResult(intent, REQ_ALBUM);
    }

    @SuppressWarnings("unchecked")
    private void onAlbumPicked(Intent data) {
        List<GalleryItem> picked = (List<GalleryItem>) data.getSerializableExtra(GalleryActivity.RESULT_KEY);
        // The order matters: a single video goes to the cut screen in either mode, while pictures
        // go to an editor only when recording. For example, three pictures picked in photo mode
        // fall to the last branch, and the gallery's data is returned as is; a null list does the
        // same.
        if (picked != null && picked.size() == 1 && picked.get(0).isVideo()) {
            startActivityForResult(new Intent(this, TCVideoCutActivity.class).putExtra("key_video_editer_path", picked.get(0).path), REQ_EDIT);
        } else if (picked != null && picked.size() == 1 && !mPhotoMode) {
            startActivityForResult(new Intent(this, TCSinglePicEditorActivityV2.class).putExtra("fragment_single_pic", picked.get(0).path), REQ_EDIT);
        } else if (picked != null && picked.size() > 1 && !mPhotoMode) {
            ArrayList<String> paths = new ArrayList<>();
            for (GalleryItem item : picked) {
                paths.add(item.path);
            }
            // The join screen gets the paths in the order they were picked.
            startActivityForResult(new Intent(this, TCPictureJoinActivity.class).putStringArrayListExtra(TCPictureJoinActivity.PIC_PATHLIST_KEY, paths), REQ_EDIT);
        } else {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    private void capture() {
        File dir = getExternalFilesDir(null);
        File outDir = new File(dir != null ? dir : getFilesDir(), "txrtmp");
        outDir.mkdirs();
        // The extension follows the mode at the moment of capture.
        mOutputFile = new File(outDir, System.currentTimeMillis() + (mPhotoMode ? ".jpg" : ".mp4"));
        // The authority must match a FileProvider declared by the app. The grant flags let the
        // camera app write to the file and read it.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".ugckit.fileprovider", mOutputFile);
        Intent intent = new Intent(mPhotoMode ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQ_CAPTURE);
        } catch (ActivityNotFoundException e) {
            // With no camera app installed only a toast appears. mOutputFile stays set, but
            // nothing writes to it.
            ToastUtil.getInstance().toastShortMessage(getString(R.string.ugckit_record_no_camera));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // && binds tighter than ||. Any non-OK result returns, and so does missing data, except
        // from the camera, which may answer with no intent after writing to EXTRA_OUTPUT.
        if (resultCode != Activity.RESULT_OK || data == null && requestCode != REQ_CAPTURE) {
            return;
        }
        if (requestCode == REQ_ALBUM) {
            onAlbumPicked(data);
            return;
        }
        if (requestCode == REQ_EDIT) {
            // Whatever the follow-up editor returned goes to this screen's caller unchanged.
            setResult(Activity.RESULT_OK, data);
            finish();
            return;
        }
        if (requestCode != REQ_CAPTURE || mOutputFile == null) {
            return;
        }
        // A camera app that ignores EXTRA_OUTPUT hands the video back as a content uri.
        if (mOutputFile.length() == 0 && data != null && data.getData() != null) {
            copy(data.getData(), mOutputFile);
        }
        // A missing or empty file counts as a failure: path becomes null and the handlers show a
        // toast.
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
        // The length is taken after any copy, so it reflects the final file.
        result.fileSize = new File(path).length();
        result.coverPath = BitmapUtils.saveVideoCover(this, path);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration comes back as milliseconds in text, e.g. "3000" becomes 3000. When it
            // is missing or unreadable the duration is 0; NumberFormatException is a
            // RuntimeException and is caught.
            result.duration = duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            result.duration = 0;
        } finally {
            try {
                // Exceptions from release are swallowed, so the result is still returned.
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
        return result;
    }

    private void copy(Uri from, File to) {
        try (InputStream is = getContentResolver().openInputStream(from); OutputStream os = new FileOutputStream(to)) {
            byte[] buf = new byte[64 * 1024];
            // A null stream copies nothing and leaves an empty file. read returns -1 at the end,
            // which stops the loop.
            for (int n; is != null && (n = is.read(buf)) > 0; ) {
                os.write(buf, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            // The partial file is removed, so the caller sees length 0 and reports a failure.
            to.delete();
        }
    }

    /**
     * On null a toast appears and the screen stays open, so the user can try again.
     */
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

    /**
     * As in onRecordCompleted, a null path shows a toast and keeps the screen open.
     */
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
