/*
 * Holds one picked image or video for a post, filled from a gallery item, and reports which image
 * to show, how long it runs and whether it is a video.
 */
package com.bralatec.module_publish.bean;

import android.text.TextUtils;

import com.bralatec.lib_base.bean.gallery.GalleryItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An image or video attached to a post.
 */
public class PublishAddon implements Serializable {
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
    public String coverPath;
    public ArrayList<String> sourceList;
    public boolean isJoinedVideo;
    public boolean directSelectReturn;
    public String courseId;
    public String courseName;
    /**
     * Private and read only through duration(); convertFromGalleryItem is the only place that sets
     * it.
     */
    private long duration;

    /**
     * Copies the gallery item's fields; isJoinedVideo, courseId and courseName are left as they
     * were. sourceList is assigned, not copied, so the addon and the item share one list.
     */
    public void convertFromGalleryItem(GalleryItem item) {
        index = item.index;
        order = item.order;
        name = item.name;
        path = item.path;
        type = item.type;
        size = item.size;
        date = item.date;
        width = item.width;
        height = item.height;
        duration = item.duration;
        coverPath = item.coverPath;
        sourceList = item.sourceList;
        directSelectReturn = item.directReturnVideo;
    }

    /**
     * What the post shows for it: the cover, else the file; null for an empty slot.
     */
    public String image() {
        // TextUtils.isEmpty treats null and an empty string alike, so a cover of either kind falls
        // back to path.
        return TextUtils.isEmpty(coverPath) ? path : coverPath;
    }

    public long duration() {
        return duration;
    }

    public boolean isVideo() {
        // A MIME type such as "video/mp4" counts as video, while "image/jpeg" or a null type does
        // not.
        return type != null && type.startsWith("video");
    }
}
