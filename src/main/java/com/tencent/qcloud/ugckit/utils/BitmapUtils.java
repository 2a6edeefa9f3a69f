/*
 * Bitmap helpers: one scales a bitmap by a factor, the other saves a video's frame at time 0 as a
 * JPEG cover in <files dir>/txrtmp.
 */
package com.tencent.qcloud.ugckit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtils {

    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        // Each side is rounded and kept at least 1 pixel. For example, 3x5 scaled by 0.1 gives 0.3
        // and 0.5, which round to 0 and 1, so the result is 1x1.
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** The first frame of the video as a JPEG in <files dir>/txrtmp; null when it can't be read. */
    public static String saveVideoCover(Context context, String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // Time 0 in microseconds, so this is the first frame the retriever finds.
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null) {
                return null;
            }
            File dir = context.getExternalFilesDir(null);
            File outDir = new File(dir != null ? dir : context.getFilesDir(), "txrtmp");
            outDir.mkdirs();
            // The name is made unique by a timestamp, and the JPEG is written at quality 80.
            File cover = new File(outDir, "cover_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream os = new FileOutputStream(cover)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 80, os);
            }
            return cover.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
    }
}
