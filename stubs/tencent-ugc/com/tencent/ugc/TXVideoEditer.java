// Stands in for Tencent UGC's TXVideoEditer: generating copies the source video to the output path (pasters are kept, not drawn; cuts are not applied), or writes a picture list as JPEG frames one after another; thumbnails come from MediaMetadataRetriever.
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class TXVideoEditer {

    public interface TXVideoGenerateListener {
        void onGenerateProgress(float progress);

        void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result);
    }

    public interface TXThumbnailListener {
        void onThumbnail(int index, long timeMs, Bitmap bitmap);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String videoPath;
    private List<Bitmap> pictures;
    private long cutStartMs;
    private long cutEndMs;
    private List<TXVideoEditConstants.TXPaster> pasters = new ArrayList<>();
    private List<TXVideoEditConstants.TXAnimatedPaster> animatedPasters = new ArrayList<>();
    private TXVideoGenerateListener generateListener;
    private volatile Thread generating;

    public TXVideoEditer(Context context) {
    }

    /** 0, or -1 when the file is missing. */
    public int setVideoPath(String path) {
        videoPath = path;
        pictures = null;
        return path != null && new File(path).isFile() ? 0 : -1;
    }

    /** Pictures to join instead of a video; 0, or -1 for an empty list. */
    public int setPictureList(List<Bitmap> list, int fps) {
        // The fps argument is ignored in this stub, while the real editor uses it as the frame
        // rate of the video it builds from the pictures.
        if (list == null || list.isEmpty()) {
            return -1;
        }
        pictures = new ArrayList<>(list);
        videoPath = null;
        return 0;
    }

    public void setCutFromTime(long startMs, long endMs) {
        cutStartMs = startMs;
        cutEndMs = endMs;
    }

    public void setPasterList(List<TXVideoEditConstants.TXPaster> list) {
        pasters = new ArrayList<>(list);
    }

    public void setAnimatedPasterList(List<TXVideoEditConstants.TXAnimatedPaster> list) {
        animatedPasters = new ArrayList<>(list);
    }

    public void setVideoGenerateListener(TXVideoGenerateListener listener) {
        generateListener = listener;
    }

    /** Progress and the result are posted to the main thread; cancel ends it without a result. */
    public void generateVideo(int videoCompressed, String outputPath) {
        // The videoCompressed argument is ignored here, so the output is a plain copy at the
        // source's size, while the real editor encodes to the chosen resolution.
        String source = videoPath;
        List<Bitmap> frames = pictures;
        Thread thread = new Thread(() -> {
            TXVideoEditConstants.TXGenerateResult result = new TXVideoEditConstants.TXGenerateResult();
            try {
                if (frames != null) {
                    writePictures(frames, outputPath);
                } else {
                    copy(source, outputPath);
                }
                result.retCode = TXVideoEditConstants.GENERATE_RESULT_OK;
                result.descMsg = "success";
            } catch (IOException | RuntimeException e) {
                new File(outputPath).delete();
                result.retCode = TXVideoEditConstants.GENERATE_RESULT_FAILED;
                result.descMsg = String.valueOf(e.getMessage());
            }
            if (generating == Thread.currentThread()) {
                post(() -> {
                    TXVideoGenerateListener listener = generateListener;
                    if (listener != null) {
                        listener.onGenerateComplete(result);
                    }
                });
            }
        }, "ugc-generate");
        generating = thread;
        thread.start();
    }

    public void cancel() {
        generating = null;
    }

    private void copy(String source, String outputPath) throws IOException {
        File in = new File(source);
        long total = Math.max(1, in.length());
        long done = 0;
        try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(outputPath)) {
            byte[] buf = new byte[64 * 1024];
            for (int n; (n = is.read(buf)) > 0; ) {
                if (generating != Thread.currentThread()) {
                    throw new IOException("canceled");
                }
                os.write(buf, 0, n);
                done += n;
                float progress = done / (float) total;
                post(() -> {
                    TXVideoGenerateListener listener = generateListener;
                    if (listener != null && generating != null) {
                        listener.onGenerateProgress(progress);
                    }
                });
            }
        }
    }

    private void writePictures(List<Bitmap> frames, String outputPath) throws IOException {
        try (OutputStream os = new FileOutputStream(outputPath)) {
            for (int i = 0; i < frames.size(); i++) {
                if (generating != Thread.currentThread()) {
                    throw new IOException("canceled");
                }
                frames.get(i).compress(Bitmap.CompressFormat.JPEG, 90, os);
                float progress = (i + 1) / (float) frames.size();
                post(() -> {
                    TXVideoGenerateListener listener = generateListener;
                    if (listener != null && generating != null) {
                        listener.onGenerateProgress(progress);
                    }
                });
            }
        }
    }

    /** count frames evenly over the cut range (or the whole video), delivered on a worker thread. */
    public void getThumbnail(int count, int width, int height, boolean fast, TXThumbnailListener listener) {
        String source = videoPath;
        long startMs = cutStartMs;
        long endMs = cutEndMs;
        new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(source);
                long end = endMs > startMs ? endMs : parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                int option = fast ? MediaMetadataRetriever.OPTION_CLOSEST_SYNC : MediaMetadataRetriever.OPTION_CLOSEST;
                for (int i = 0; i < count; i++) {
                    long timeMs = startMs + (end - startMs) * i / Math.max(1, count);
                    Bitmap frame = retriever.getScaledFrameAtTime(timeMs * 1000, option, width, height);
                    listener.onThumbnail(i, timeMs, frame);
                }
            } catch (RuntimeException e) {
                // an unreadable source gives no thumbnails
            } finally {
                try {
                    retriever.release();
                } catch (IOException | RuntimeException ignored) {
                }
            }
        }, "ugc-thumbnail").start();
    }

    public void release() {
        cancel();
        generateListener = null;
        pictures = null;
        pasters = new ArrayList<>();
        animatedPasters = new ArrayList<>();
    }

    private void post(Runnable r) {
        handler.post(r);
    }

    private static long parseLong(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
