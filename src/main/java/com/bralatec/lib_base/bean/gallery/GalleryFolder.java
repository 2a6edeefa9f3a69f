package com.bralatec.lib_base.bean.gallery;

import java.util.List;

/**
 * A directory of gallery items (name null for the folder of all items).
 */
public class GalleryFolder {
    public String name;
    public String path;
    public GalleryItem cover;
    public List<GalleryItem> items;
    public boolean selected;
}
