package com.bralatec.lib_gallery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The gallery requests under way, and the callbacks registered for them by request id.
 */
public class Gallery {
    public static final Map<Integer, GalleryCallback> callbackList = new HashMap<>();
    public static final List<GalleryAct> callList = new ArrayList<>();
}
