package com.bralatec.lib_base.bean.share;

/**
 * What kind of content a share carries.
 */
public enum ShareType {
    SNIPPET,
    MOMENT
}
