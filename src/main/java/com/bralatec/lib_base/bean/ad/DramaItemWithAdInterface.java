package com.bralatec.lib_base.bean.ad;

import com.bralatec.lib_base.bean.media.DramaItemInterface;

/**
 * A drama feed row: either a drama or an advertised item of type T.
 */
public interface DramaItemWithAdInterface<T> {
    T getAdvertisementEntity();

    DramaItemInterface getDramaEntity();
}
