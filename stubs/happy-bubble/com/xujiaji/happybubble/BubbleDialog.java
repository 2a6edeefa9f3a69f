// Replaces happy-bubble's BubbleDialog: a dialog shown in a BubbleLayout pointing at a view or a point.
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class BubbleDialog extends Dialog {

    private BubbleLayout mBubbleLayout;
    private View mContentView;
    private View mClickedView;
    private int[] mClickedPosition;
    private Auto mAuto;
    private int mOffsetY;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T setBubbleContentView(View view) {
        mContentView = view;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T setBubbleLayout(BubbleLayout bubbleLayout) {
        mBubbleLayout = bubbleLayout;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T setClickedView(View view) {
        mClickedView = view;
        mClickedPosition = null;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T setClickedPosition(int x, int y) {
        mClickedPosition = new int[]{x, y};
        mClickedView = null;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T autoPosition(Auto auto) {
        mAuto = auto;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T setOffsetY(int offsetY) {
        mOffsetY = offsetY;
        return (T) this;
    }

    @Override
    public void show() {
        if (mBubbleLayout == null) {
            mBubbleLayout = new BubbleLayout(getContext());
        }
        if (mContentView != null && mContentView.getParent() == null) {
            mBubbleLayout.addView(mContentView);
        }
        if (mBubbleLayout.getParent() == null) {
            setContentView(mBubbleLayout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        place();
        super.show();
    }

    /**
     * This stub only places the bubble above or below the anchor. The library can also put it to
     * the left or right through setPosition.
     */
    private void place() {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        int anchorX;
        int anchorTop;
        int anchorBottom;
        if (mClickedView != null) {
            int[] location = new int[2];
            mClickedView.getLocationOnScreen(location);
            anchorX = location[0] + mClickedView.getWidth() / 2;
            anchorTop = location[1];
            anchorBottom = location[1] + mClickedView.getHeight();
        } else if (mClickedPosition != null) {
            anchorX = mClickedPosition[0];
            anchorTop = mClickedPosition[1];
            anchorBottom = mClickedPosition[1];
        } else {
            anchorX = metrics.widthPixels / 2;
            anchorTop = metrics.heightPixels / 2;
            anchorBottom = anchorTop;
        }
        mBubbleLayout.setLook(true, 0);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mBubbleLayout.measure(unspecified, unspecified);
        int width = mBubbleLayout.getMeasuredWidth();
        int height = mBubbleLayout.getMeasuredHeight();
        boolean below = mAuto != Auto.UP_AND_DOWN
                || anchorBottom + mOffsetY + height <= metrics.heightPixels
                || anchorTop - mOffsetY - height < 0;
        int x = Math.max(0, Math.min(metrics.widthPixels - width, anchorX - width / 2));
        int y = below ? anchorBottom + mOffsetY : anchorTop - mOffsetY - height;
        mBubbleLayout.setLook(below, anchorX - x);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = x;
            params.y = y;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }
}
