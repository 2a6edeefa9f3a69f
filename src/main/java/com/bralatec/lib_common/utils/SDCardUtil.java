package com.bralatec.lib_common.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Where the app keeps its own files.
 */
public class SDCardUtil {

    /** The app's external files folder (its internal one when there is no external storage), ending with a separator. */
    public static String getAppDirEndWithSeparator() {
        Context app = Utils.getApp();
        File dir = app.getExternalFilesDir(null);
        if (dir == null) {
            dir = app.getFilesDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
