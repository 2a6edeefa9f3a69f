package com.hyphenate.easeui.utils;

import android.app.Activity;
import android.content.Intent;

public class EaseCompat {

    /** Lets the user pick an image (gallery or camera app); the result comes back with the request code. */
    public static void openImageAndTakePhoto(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(Intent.createChooser(intent, null), requestCode);
    }
}
