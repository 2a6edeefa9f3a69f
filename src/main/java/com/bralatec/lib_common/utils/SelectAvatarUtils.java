/*
 * Checks a picker result, copies the picked image into the app cache and uploads that copy to the
 * file store. A listener is told when to show or hide a loading state and which URL the upload
 * got. uploadAvatarUrl relies on checkAvatarValid having passed, because it calls data.getData()
 * directly. Failures reach the user as a centred toast, not through the listener.
 */
package com.bralatec.lib_common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;
import com.bralatec.lib_base.util.ToastUtil;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Uploads a picked image to the file store and reports its URL.
 */
public class SelectAvatarUtils {
    private static final String BUCKET = "image";

    /**
     * onStatusUpdated(true) comes just before the upload starts, and onStatusUpdated(false) comes
     * when it ends either way. onUploadFinished follows only a success.
     */
    public interface LoadingStatusListener {
        void onStatusUpdated(boolean isShow);

        void onUploadFinished(String url);
    }

    public static SelectAvatarUtils newInstant() {
        return new SelectAvatarUtils();
    }

    /** The pick result holds an image. */
    public static boolean checkAvatarValid(Intent data) {
        if (data == null || data.getData() == null) {
            ToastUtil.showCenter("图片选择失败");
            return false;
        }
        return true;
    }

    public COSXMLUploadTask uploadAvatarUrl(Intent data, LoadingStatusListener listener) {
        Context context = Utils.getApp();
        File source = copyToCache(context, data.getData());
        if (source == null) {
            ToastUtil.showCenter("图片上传失败");
            return null;
        }
        // The millisecond prefix keeps two uploads of same-named copies apart in the bucket.
        String cosPath = "upload/" + System.currentTimeMillis() + "_" + source.getName();
        listener.onStatusUpdated(true);
        COSXMLUploadTask task = new TransferManager(new CosXmlService(context)).upload(BUCKET, cosPath, source.getPath(), null);
        task.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                listener.onStatusUpdated(false);
                listener.onUploadFinished(result.accessUrl);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                listener.onStatusUpdated(false);
                ToastUtil.showCenter("图片上传失败");
            }
        });
        // The caller gets the running task; a null return means nothing was started and no status
        // callback was made.
        return task;
    }

    private static File copyToCache(Context context, Uri uri) {
        // The upload takes a file path, so the bytes behind the content URI are first copied into
        // the cache under a time-based name.
        File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("no stream");
            }
            byte[] buffer = new byte[8192];
            int n;
            while (in != null && (n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // Any read or write failure removes the partial copy, so a half-written file is
            // neither left behind nor uploaded.
            file.delete();
            return null;
        }
        return file;
    }
}
