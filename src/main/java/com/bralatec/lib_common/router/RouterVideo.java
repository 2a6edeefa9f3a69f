package com.bralatec.lib_common.router;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the video pages.
 */
public class RouterVideo {
    public static final String PATH_DRAMA_DETAIL = "/video/drama/detail";

    public static void navigateDramaDetailScreen(String dramaId) {
        navigateDramaDetailScreen(dramaId, 1, 0);
    }

    public static void navigateDramaDetailScreen(String dramaId, int childIndex) {
        navigateDramaDetailScreen(dramaId, childIndex, 0);
    }

    /**
     * childIndex picks the detail page's tab (0 intro, 1 lines, 2 words, 3 comments), subChildIndex
     * the words tab's own page.
     */
    public static void navigateDramaDetailScreen(String dramaId, int childIndex, int subChildIndex) {
        ARouter.getInstance().build(PATH_DRAMA_DETAIL)
                .withString("id", dramaId)
                .withInt("_child_index_", childIndex)
                .withInt("_sub_child_index_", subChildIndex)
                .navigation();
    }
}
