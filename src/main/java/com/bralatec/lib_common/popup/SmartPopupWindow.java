/*
 * Places a wrap-content popup relative to its anchor. It measures the content without limits,
 * turns vertPos and horizPos into offsets, and shows the popup as a drop-down, whose origin is the
 * anchor's bottom-left corner. Tapping outside dismisses it, and the transparent background lets
 * that work.
 */
package com.bralatec.lib_common.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup holding a content view, shown beside an anchor view. vertPos: 0 centred on the anchor, 1
 * above it, 2 below; horizPos: 0 centred, 3 aligned left, 4 aligned right.
 */
public class SmartPopupWindow extends PopupWindow {

    private SmartPopupWindow(View content) {
        super(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void showAtAnchorView(View anchor, int vertPos, int horizPos) {
        View content = getContentView();
        // The popup is not laid out yet, so its size is measured here for the offsets.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        int x;
        switch (horizPos) {
            case 3:
                x = 0;
                break;
            case 4:
                x = anchor.getWidth() - w;
                break;
            default:
                // E.g. anchor 200 wide and content 100 give x = 50; content wider than the anchor
                // gives a negative x.
                x = (anchor.getWidth() - w) / 2;
                break;
        }
        int y;
        switch (vertPos) {
            case 1:
                // E.g. anchor 40 tall and content 100 tall give y = -140, so the popup's bottom
                // meets the anchor's top.
                y = -anchor.getHeight() - h;
                break;
            case 2:
                y = 0;
                break;
            default:
                // The same numbers give -70, which puts the popup's centre on the anchor's centre.
                y = -(anchor.getHeight() + h) / 2;
                break;
        }
        showAsDropDown(anchor, x, y);
    }

    public static class Builder {
        private final View content;

        private Builder(View content) {
            this.content = content;
        }

        public static Builder build(Activity activity, View content) {
            return new Builder(content);
        }

        public SmartPopupWindow createPopupWindow() {
            return new SmartPopupWindow(content);
        }
    }
}
