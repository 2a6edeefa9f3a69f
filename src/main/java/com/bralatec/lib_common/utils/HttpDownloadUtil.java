/*
 * Fetches a URL with one shared OkHttpClient inside a task given to RxJavas.executeTask. The body
 * streams into path plus ".part", which is renamed to path only once the whole body is written.
 * Any failure deletes the part file and calls onFail, and both callbacks are called from inside
 * the task.
 */
package com.bralatec.lib_common.utils;

import com.bralatec.lib_base.net.RxJavas;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file off the main thread: into a part file first, moved to the path once complete.
 */
public class HttpDownloadUtil {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void download(String url, String path, DownloadCallback callback) {
        RxJavas.executeTask(() -> {
            File file = new File(path);
            File part = new File(path + ".part");
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    // A non-2xx status becomes an exception so it takes the same delete-and-onFail
                    // path.
                    throw new java.io.IOException("HTTP " + response.code());
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                if (!part.renameTo(file)) {
                    throw new java.io.IOException("cannot move " + part);
                }
                // This call is still inside the try, so an exception from onSuccess also reaches
                // the catch and onFail.
                callback.onSuccess(file);
            } catch (Exception e) {
                part.delete();
                callback.onFail();
            }
        });
    }

    public interface DownloadCallback {
        void onFail();

        void onSuccess(File file);
    }
}
