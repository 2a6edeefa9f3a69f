package com.bralatec.lib_gallery;

import android.content.Intent;

import com.bralatec.lib_base.bean.gallery.GalleryItem;

/**
 * Gets the outcome of a gallery request: the finished request, or one result Intent turned into an
 * item.
 */
public interface GalleryCallback {
    void onResult(GalleryAct handler, int requestCode);

    GalleryItem onHandleResult(Intent data, int requestCode);
}
