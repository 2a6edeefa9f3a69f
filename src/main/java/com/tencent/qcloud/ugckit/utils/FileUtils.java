/*
 * File helpers: deleting a file or a whole folder tree, copying an assets path recursively into a
 * destination, and reading a file as UTF-8 text. Both copies share one buffer loop. Failures are
 * swallowed: the copy stops quietly and the read returns null.
 */
package com.tencent.qcloud.ugckit.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class FileUtils {

    /** Deletes a file, or a folder with everything in it. */
    public static void deleteFile(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        // listFiles is null for a plain file, which is then deleted directly. A folder's children
        // are removed first because File.delete cannot remove a folder that still has contents.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** Copies an assets folder (or file) and everything under it to destPath. */
    public static void copyFilesFromAssets(Context context, String assetsPath, String destPath) {
        AssetManager assets = context.getAssets();
        try {
            String[] names = assets.list(assetsPath);
            // list returns an empty array for a plain asset, so an empty result is opened as a
            // file. An empty assets folder also takes that path; opening it fails, and the catch
            // skips it.
            if (names != null && names.length > 0) {
                new File(destPath).mkdirs();
                for (String name : names) {
                    // Asset paths are joined with "/", and each child lands under destPath with
                    // the same name.
                    copyFilesFromAssets(context, assetsPath + "/" + name, new File(destPath, name).getPath());
                }
                return;
            }
            try (InputStream is = assets.open(assetsPath); OutputStream os = new FileOutputStream(destPath)) {
                copy(is, os);
            }
        } catch (IOException e) {
            // an asset that is not there is not copied
        }
    }

    /** The file's text, or null when it can't be read. */
    public static String getJsonFromFile(String path) {
        try (InputStream is = new FileInputStream(path)) {
            java.io.ByteArrayOutputStream os = new java.io.ByteArrayOutputStream();
            copy(is, os);
            // The bytes are decoded as UTF-8 whatever encoding the file uses.
            return new String(os.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    private static void copy(InputStream is, OutputStream os) throws IOException {
        byte[] buf = new byte[16 * 1024];
        // read returns -1 at the end of the stream, which ends the loop.
        for (int n; (n = is.read(buf)) > 0; ) {
            os.write(buf, 0, n);
        }
    }
}
