/*
 * Builds a top bar entirely in code. It is a FrameLayout holding three children: a square back
 * image at the start, a centred column, and a square image at the end. The column holds a
 * single-line title and, under it, a status row that starts hidden. The right image also starts
 * hidden. XML attributes can set the title and the right image when the bar is inflated; after
 * that, pages work through the getters and setters. A back tap walks the context chain to its
 * Activity and calls onBackPressed. A right text button is built only on the first
 * getRightTextView call.
 */
package com.bralatec.lib_common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bralatec.lib_common.R;
import com.ruffian.library.widget.RTextView;

/**
 * A page's top bar: back button on the left (finishes the page unless another listener is
 * set), a centred title, an optional image button on the right.
 */
public class WidgetTopBar extends FrameLayout {
    private final ImageView leftImageView;
    private final TextView centerTitleView;
    private final ImageView rightImageView;
    private final LinearLayout titleLayout;
    private final ImageView ivMidDownTitle;
    private final TextView tvMidDownTitle;
    private RTextView rightTextView;

    public WidgetTopBar(Context context) {
        this(context, null);
    }

    public WidgetTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // size is 44dp in pixels and padding is a quarter of it. At density 3.0 that gives size
        // 132 and padding 33. The back icon then gets 16px side padding (33 / 2 in int division)
        // and 33px top and bottom padding, leaving a 100 by 66 area for the drawable.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        int padding = size / 4;

        leftImageView = new ImageView(context);
        leftImageView.setPadding(padding / 2, padding, padding / 2, padding);
        // The back arrow comes from lib_base's resources, not from this module's R.
        leftImageView.setImageResource(com.bralatec.lib_base.R.drawable.base_nav_back);
        addView(leftImageView, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));

        LinearLayout center = new LinearLayout(context);
        center.setOrientation(LinearLayout.VERTICAL);
        center.setGravity(Gravity.CENTER_HORIZONTAL);
        centerTitleView = new TextView(context);
        centerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        centerTitleView.setTextColor(0xFF333333);
        centerTitleView.setSingleLine(true);
        center.addView(centerTitleView);
        titleLayout = new LinearLayout(context);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        titleLayout.setVisibility(GONE);
        ivMidDownTitle = new ImageView(context);
        // The status icon is a square of padding / 2 pixels, for example 16px at density 3.0.
        titleLayout.addView(ivMidDownTitle, new LinearLayout.LayoutParams(padding / 2, padding / 2));
        tvMidDownTitle = new TextView(context);
        tvMidDownTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tvMidDownTitle.setTextColor(0xFF999999);
        tvMidDownTitle.setPadding(padding / 4, 0, 0, 0);
        titleLayout.addView(tvMidDownTitle);
        center.addView(titleLayout);
        // The column is centred on the full width of the bar, not on the space between the left
        // and right buttons.
        addView(center, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        rightImageView = new ImageView(context);
        rightImageView.setPadding(padding / 2, padding, padding / 2, padding);
        // The right image stays GONE until setRightImageViewResource or the topBarRightImage
        // attribute gives it a drawable.
        rightImageView.setVisibility(GONE);
        addView(rightImageView, new LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));

        // The minimum height keeps the bar as tall as the square buttons, even when the title is
        // empty.
        setMinimumHeight(size);
        if (attrs != null) {
            // When topBarTitle is absent, getString returns null and the title shows empty. The
            // TypedArray is recycled only after every attribute has been read.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WidgetTopBar);
            centerTitleView.setText(a.getString(R.styleable.WidgetTopBar_topBarTitle));
            if (a.hasValue(R.styleable.WidgetTopBar_topBarRightImage)) {
                // Goes through the setter so the image is also made visible.
                setRightImageViewResource(a.getResourceId(R.styleable.WidgetTopBar_topBarRightImage, 0));
            }
            a.recycle();
        }
        // This is the default back action. setOnBackClickListener replaces it, because a view
        // keeps only one click listener.
        leftImageView.setOnClickListener(v -> {
            // getContext() may be a ContextWrapper around the Activity, such as a themed wrapper,
            // so the chain is unwrapped at tap time.
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.onBackPressed();
            }
        });
    }

    /**
     * Follows getBaseContext() through the wrapper layers until it reaches an Activity. It returns
     * null when the chain ends at a base context that is not a wrapper, for example when it starts
     * from the application context; the back tap then does nothing.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public TextView getCenterTitleView() {
        return centerTitleView;
    }

    /**
     * The line under the title (a status dot and text); hidden until a page shows it.
     */
    public LinearLayout getTitleLayout() {
        return titleLayout;
    }

    public ImageView getIvMidDownTitle() {
        return ivMidDownTitle;
    }

    public TextView getTvMidDownTitle() {
        return tvMidDownTitle;
    }

    public ImageView getLeftImageView() {
        return leftImageView;
    }

    /** The left tap area (the back button). */
    public View getLeftLayout() {
        return leftImageView;
    }

    /** A text button on the right, added on first use. */
    public RTextView getRightTextView() {
        // Built once and then reused. Padding is 10dp: at density 2.0 that is 20px at the sides,
        // 10px above and below, and a 20px end margin.
        if (rightTextView == null) {
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
            rightTextView = new RTextView(getContext());
            rightTextView.setPadding(padding, padding / 2, padding, padding / 2);
            rightTextView.setTextColor(0xFFFFFFFF);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
            lp.setMarginEnd(padding);
            // Added after the right image, so it is drawn on top of that image when both are shown
            // at the end of the bar.
            addView(rightTextView, lp);
        }
        return rightTextView;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        // Replaces the Activity back call entirely. Passing null leaves the back image tappable
        // but with no effect.
        leftImageView.setOnClickListener(listener);
    }

    public void setRightImageClickListener(View.OnClickListener listener) {
        rightImageView.setOnClickListener(listener);
    }

    public void setLeftImageViewResource(int resId) {
        // Only swaps the drawable; visibility is left as it is.
        leftImageView.setImageResource(resId);
    }

    public void setRightImageViewResource(int resId) {
        rightImageView.setImageResource(resId);
        // Setting an image is what makes the right button appear.
        rightImageView.setVisibility(VISIBLE);
    }

    public void setTitleColorResource(int colorRes) {
        // colorRes is a color resource id, resolved through the bar's context.
        centerTitleView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setBackgroundColorResource(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
