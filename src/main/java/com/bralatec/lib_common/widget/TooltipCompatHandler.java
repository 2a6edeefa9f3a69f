/*
 * Keeps at most one tooltip on screen through a static reference. showTooltipText hides the
 * current one, then builds a new popup, which the constructor places above the anchor and shows at
 * once. Each tooltip stays until hide() is called or its anchor detaches from the window.
 */
package com.bralatec.lib_common.widget;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A tooltip bubble above a view, shown until hidden; one at a time.
 */
public class TooltipCompatHandler {

    /**
     * Set by the static show path and cleared only by the handler it points at.
     */
    private static TooltipCompatHandler sActiveHandler;

    private final PopupWindow mPopup;

    private final View mAnchor;

    private final View.OnAttachStateChangeListener mDetachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            hide();
        }
    };

    private TooltipCompatHandler(View anchor, CharSequence text) {
        mAnchor = anchor;
        TextView content = new TextView(anchor.getContext());
        content.setText(text);
        content.setTextColor(Color.WHITE);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int padding = (int) (8 * anchor.getResources().getDisplayMetrics().density);
        content.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(padding);
        content.setBackground(background);
        mPopup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Measured before showing so its size can set its position.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Centres the bubble over the anchor: an anchor 200 wide and a bubble 120 wide give x =
        // 40.
        int x = (anchor.getWidth() - content.getMeasuredWidth()) / 2;
        // A drop-down sits under the anchor, so moving it up by the anchor's height plus its own
        // puts it just above; heights 60 and 40 give −100.
        int y = -anchor.getHeight() - content.getMeasuredHeight();
        mPopup.showAsDropDown(anchor, x, y, Gravity.START);
        anchor.addOnAttachStateChangeListener(mDetachListener);
    }

    public static void showTooltipText(View anchor, CharSequence text) {
        // An anchor with no window token is not attached, so there is no window to show on.
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        if (sActiveHandler != null) {
            sActiveHandler.hide();
        }
        sActiveHandler = new TooltipCompatHandler(anchor, text);
    }

    public static TooltipCompatHandler getActiveHandler() {
        return sActiveHandler;
    }

    public void hide() {
        mAnchor.removeOnAttachStateChangeListener(mDetachListener);
        mPopup.dismiss();
        // A late hide of an older handler does not clear the newer active one.
        if (sActiveHandler == this) {
            sActiveHandler = null;
        }
    }
}
