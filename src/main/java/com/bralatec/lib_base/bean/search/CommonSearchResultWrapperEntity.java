package com.bralatec.lib_base.bean.search;

/**
 * Item types of the mixed search result list.
 */
public class CommonSearchResultWrapperEntity {
    public static final int COMMON_ITEM_TYPE_MOMENT_TEXT = 1;
    public static final int COMMON_ITEM_TYPE_MOMENT_IMAGE = 2;
    public static final int COMMON_ITEM_TYPE_MOMENT_VIDEO = 3;
    public static final int COMMON_ITEM_TYPE_SNIPPET = 4;
}
