package com.bralatec.lib_base.bean.media;

/**
 * The video of a snippet or film; coverUrl is the cover a film shows.
 */
public class CommonVideoEntity extends VideoMediaEntity {
    public String coverUrl;
}
