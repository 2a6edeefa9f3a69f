package com.bralatec.lib_base.bean.gallery;

import android.provider.MediaStore;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One image or video of the device's media store, as the gallery lists and picks it.
 */
public class GalleryItem implements Serializable {
    public int imageId;
    public int index;
    public String order;
    public String name;
    public String path;
    /** MIME type. */
    public String type;
    public long size;
    public long date;
    public int width;
    public int height;
    public long duration;
    public String coverPath;
    /** Source clips of a video joined from several. */
    public ArrayList<String> sourceList = new ArrayList<>();
    /** The video was handed back as picked, without compressing. */
    public boolean directReturnVideo;

    public boolean isVideo() {
        return type != null && type.startsWith("video");
    }

    /**
     * The media store columns an item is read from.
     */
    public String[] getColumns() {
        return new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT, "duration"};
    }
}
