package com.bralatec.lib_base.bean.media;

/**
 * A drama snippet as a feed row holds it.
 */
public interface DramaItemInterface {
    String getId();

    CommonVideoEntity getVideo();
}
