package com.tencent.qcloud.ugckit.module.singlepic;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class SinglePicUtils {

    /** The bitmap scaled to fit inside the view, keeping its shape; as it is while the view has no size. */
    public static Bitmap scaleBitmapByView(ImageView view, Bitmap source) {
        if (source == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return source;
        }
        float scale = Math.min(view.getWidth() / (float) source.getWidth(), view.getHeight() / (float) source.getHeight());
        int width = Math.max(1, Math.round(source.getWidth() * scale));
        int height = Math.max(1, Math.round(source.getHeight() * scale));
        return Bitmap.createScaledBitmap(source, width, height, true);
    }
}
