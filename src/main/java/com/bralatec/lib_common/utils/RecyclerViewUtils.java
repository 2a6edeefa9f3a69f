/*
 * Builds item decorations that pad each RecyclerView item on its right and bottom only. Each one
 * converts dp to pixels once, when the decoration is made, and reuses those pixel values on every
 * layout pass.
 */
package com.bralatec.lib_common.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class RecyclerViewUtils {

    /**
     * Spaces of horizontalDp to the right of and verticalDp below every item.
     */
    public static RecyclerView.ItemDecoration getItemDecoration(int horizontalDp, int verticalDp) {
        final int h = SizeUtils.dp2px(horizontalDp);
        final int v = SizeUtils.dp2px(verticalDp);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(0, 0, h, v);
            }
        };
    }

    /**
     * Like getItemDecoration, but only between items: none after the last one.
     */
    public static RecyclerView.ItemDecoration getItemDecorationV2(int horizontalDp, int verticalDp) {
        final int h = SizeUtils.dp2px(horizontalDp);
        final int v = SizeUtils.dp2px(verticalDp);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // The item count comes from the current layout state rather than from the adapter.
                // With 5 items only position 4 gets a zero rect, so the list ends flush with no
                // trailing gap.
                boolean last = position == state.getItemCount() - 1;
                outRect.set(0, 0, last ? 0 : h, last ? 0 : v);
            }
        };
    }
}
