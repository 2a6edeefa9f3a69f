package com.bralatec.lib_gallery.util;

import android.app.Activity;
import android.content.Intent;

import com.bralatec.lib_base.bean.gallery.GalleryItem;

import java.util.List;

/**
 * One call into a gallery plugin: what to do (action, request code, picked items), or a result
 * Intent to turn into an item.
 */
public class GalleryCall {
    public int action;
    public int reqCode;
    public Activity context;
    public List<GalleryItem> pickedItems;
    public Intent resultData;
    public GalleryItem result;
}
