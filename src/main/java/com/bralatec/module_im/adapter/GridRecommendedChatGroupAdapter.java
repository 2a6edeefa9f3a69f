package com.bralatec.module_im.adapter;

import com.hyphenate.easeim.R;

/**
 * Recommended chat groups as cards of a grid.
 */
public class GridRecommendedChatGroupAdapter extends RecommendedChatGroupAdapter {

    public GridRecommendedChatGroupAdapter() {
        super(R.layout.im_group_find_more_grid, null);
    }
}
