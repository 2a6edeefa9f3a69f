package com.bralatec.lib_gallery.util;

/**
 * Does the capture, edit and join work a gallery request asks for; made through its public no-arg
 * constructor.
 */
public interface GalleryPlugin {
    void handle(GalleryCall call);
}
