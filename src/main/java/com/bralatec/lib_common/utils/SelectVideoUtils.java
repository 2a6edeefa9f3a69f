package com.bralatec.lib_common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.TransferManager;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Picking and uploading videos for a form: each video's first frame is kept as its cover
 * (compressPath) and uploaded with it; an uploaded video holds its address as its cut path
 * and its cover's as its parent folder name.
 */
public class SelectVideoUtils extends SelectImageUtils {

    public interface Callback {

        /** The picked items were added to the caller's list. */
        void onSelected();

        /** Every upload has ended; an uploaded item holds its address as its cut path. */
        void onUploadFinish();
    }

    @Override
    protected String mimeType() {
        return "video/*";
    }

    @Override
    protected void onMediaPicked(Context context, Uri uri, LocalMedia media) {
        media.setMimeType("video/mp4");
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            Bitmap frame = retriever.getFrameAtTime(0);
            File cover = new File(media.getRealPath() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(cover)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            media.setCompressPath(Uri.fromFile(cover).toString());
        } catch (Exception e) {
            // no frame: the video goes without a cover, and its upload counts as failed
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected void uploadExtra(TransferManager manager, LocalMedia media, Runnable then) {
        if (media.getCompressPath() == null) {
            then.run();
            return;
        }
        File cover = new File(Uri.parse(media.getCompressPath()).getPath());
        manager.upload("image", "cover/" + System.currentTimeMillis() + "_" + cover.getName(), cover.getPath(), null)
                .setCosXmlResultListener(new CosXmlResultListener() {
                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                        media.setParentFolderName(result.accessUrl);
                        then.run();
                    }

                    @Override
                    public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                        then.run();
                    }
                });
    }
}
