package com.bralatec.lib_common.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * spaceDp to the right of and below each item; with includeEdge also on its left and top, so
 * wrapped rows of labels keep the same gaps all round.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final boolean includeEdge;

    public SpaceItemDecoration(float spaceDp, boolean includeEdge) {
        this.space = SizeUtils.dp2px(spaceDp);
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int half = includeEdge ? space / 2 : 0;
        outRect.set(half, half, includeEdge ? space - half : space, includeEdge ? space - half : space);
    }
}
