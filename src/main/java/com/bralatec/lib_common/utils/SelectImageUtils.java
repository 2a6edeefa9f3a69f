/*
 * Drives picking and uploading of local media for a form. start opens the system picker, onPicked
 * copies each chosen item into the cache and appends it to the caller's list, and startUpload
 * sends every item still lacking a cut path to the file store. The callback hears onSelected after
 * a pick and onUploadFinish once every pending upload has ended. A subclass overrides mimeType,
 * onMediaPicked and uploadExtra to pick other media and to upload extra files for each item.
 */
package com.bralatec.lib_common.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.bralatec.lib_base.util.ToastUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.TransferManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Picks pictures with the system picker into the caller's list (up to the most it allows) and
 * uploads them to the file store; an uploaded picture keeps its address as its cut path.
 */
public class SelectImageUtils {
    private static final String BUCKET = "image";
    private static final String KEY = "select_image_";

    /**
     * The cap of 9 holds until setMaxSelectNum changes it. It decides whether start opens the
     * picker and how many picked items onPicked keeps.
     */
    private int maxSelectNum = 9;
    protected List<LocalMedia> selectedList = new ArrayList<>();
    private SelectVideoUtils.Callback callback;

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    /**
     * The list is held by reference, so new picks land directly in the caller's list.
     */
    public void setSelectedList(List<LocalMedia> selectedList) {
        this.selectedList = selectedList;
    }

    public void setCallback(SelectVideoUtils.Callback callback) {
        this.callback = callback;
    }

    /**
     * Opens the picker on the top screen; nothing opens when the list is already full.
     */
    public void start() {
        if (selectedList.size() >= maxSelectNum) {
            ToastUtil.showCenter("最多选择" + maxSelectNum + "张图片");
            return;
        }
        Activity activity = ActivityUtils.getTopActivity();
        if (!(activity instanceof ComponentActivity)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType());
        // Multiple selection is offered only when more than one slot is left; with a cap of 9 and
        // 8 already chosen, the picker allows a single choice.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum - selectedList.size() > 1);
        // The one-element array lets the result lambda reach its own launcher so it can unregister
        // itself. The nanoTime key makes each registration unique. Going through the registry
        // allows registering after the activity has started.
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(KEY + System.nanoTime(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    // Unregistering comes first, so the key is freed whatever the result; a
                    // cancelled pick does nothing further.
                    launcher[0].unregister();
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        onPicked(activity, result.getData());
                    }
                });
        launcher[0].launch(intent);
    }

    private void onPicked(Context context, Intent data) {
        List<Uri> uris = new ArrayList<>();
        // Several picks come back in ClipData and a single pick in getData; when ClipData is
        // present, getData is ignored.
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            // Adding stops at the cap: with a cap of 9, 7 already chosen and 4 picked, only the
            // first 2 are added.
            if (selectedList.size() >= maxSelectNum) {
                break;
            }
            File file = copyToCache(context, uri);
            if (file != null) {
                LocalMedia media = new LocalMedia();
                media.setPath(file.getPath());
                media.setRealPath(file.getPath());
                // The hook runs before the item joins the list, so a subclass can fill in fields
                // such as a cover path first.
                onMediaPicked(context, uri, media);
                selectedList.add(media);
            }
        }
        if (callback != null) {
            callback.onSelected();
        }
    }

    /** Uploads every picture not uploaded yet. */
    public void startUpload() {
        // An empty cut path marks an item not uploaded yet, because a successful upload stores its
        // URL there. Failed items keep it empty, so a later call sends them again.
        List<LocalMedia> pending = new ArrayList<>();
        for (LocalMedia media : selectedList) {
            if (media.getCutPath() == null || media.getCutPath().isEmpty()) {
                pending.add(media);
            }
        }
        // With nothing pending, the finish callback fires at once on the calling thread.
        if (pending.isEmpty()) {
            if (callback != null) {
                callback.onUploadFinish();
            }
            return;
        }
        // Each upload decrements the counter once: after its extra upload on success, or directly
        // on failure. onUploadFinish therefore runs once, when the last upload ends, and it is
        // posted to the UI thread.
        AtomicInteger left = new AtomicInteger(pending.size());
        TransferManager manager = new TransferManager(new CosXmlService(Utils.getApp()));
        for (LocalMedia media : pending) {
            File file = new File(media.getRealPath());
            String cosPath = "report/" + System.currentTimeMillis() + "_" + file.getName();
            manager.upload(BUCKET, cosPath, file.getPath(), null).setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    media.setCutPath(result.accessUrl);
                    // this::done is the anonymous listener's own done method, so the count drops
                    // only after uploadExtra calls back.
                    uploadExtra(manager, media, this::done);
                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                    done();
                }

                private void done() {
                    if (left.decrementAndGet() == 0 && callback != null) {
                        ThreadUtils.runOnUiThread(callback::onUploadFinish);
                    }
                }
            });
        }
    }

    protected String mimeType() {
        return "image/*";
    }

    /** A picked item was copied into the app; a subclass may add to it. */
    protected void onMediaPicked(Context context, Uri uri, LocalMedia media) {
    }

    /** After an item's upload; a subclass may upload what goes with it before then runs. */
    protected void uploadExtra(TransferManager manager, LocalMedia media, Runnable then) {
        // The base class has nothing extra to upload, so the item counts as finished at once.
        then.run();
    }

    /** Uploads again the pictures whose upload failed. */
    public void reupload() {
        startUpload();
    }

    private static File copyToCache(Context context, Uri uri) {
        File dir = new File(context.getCacheDir(), "picked");
        dir.mkdirs();
        String name = uri.getLastPathSegment();
        // new File(name).getName() drops any path part of the last segment, so the copy stays
        // inside the picked folder.
        File target = new File(dir, System.nanoTime() + "_" + (name == null ? "image" : new File(name).getName()));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return target;
        } catch (Exception e) {
            return null;
        }
    }
}
