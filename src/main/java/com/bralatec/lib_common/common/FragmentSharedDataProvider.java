package com.bralatec.lib_common.common;

import com.bralatec.lib_base.base.SharedData;

/**
 * A fragment whose child pages read data it shares with them.
 */
public interface FragmentSharedDataProvider<T extends SharedData> {
    T getFragmentSharedData();
}
