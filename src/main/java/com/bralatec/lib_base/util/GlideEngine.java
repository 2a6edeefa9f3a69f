/*
 * Implements the picture selector's ImageEngine by loading urls into ImageViews with Glide, and
 * adds a load with a placeholder. One instance is shared through createGlideEngine. Folder and
 * grid thumbnails are centre-cropped. The long-image overload passes through to the plain load.
 */
package com.bralatec.lib_base.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Loads pictures into views through Glide; the picture picker's lists and previews load through it too.
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                // Re-checked under the class lock so concurrent first callers create only one
                // engine.
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Glide.with(context) ties the request to the lifecycle of the context's host, so the
        // request stops when that host is destroyed.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // The long-image view and the callback are not used; the image loads into imageView
        // exactly as in the three-argument version.
        loadImage(context, url, imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // centerCrop fills the whole view and crops whatever overflows, so thumbnails keep their
        // proportions.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    /**
     * The placeholder shows while loading and when the url fails.
     */
    public void loadImage(Context context, String url, int placeholder, ImageView imageView) {
        // The same resource serves as placeholder and error drawable, so a failed, empty or null
        // url leaves the placeholder in view.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }
}
