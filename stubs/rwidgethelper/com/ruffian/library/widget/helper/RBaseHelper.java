// Replaces RWidgetHelper's RBaseHelper: builds a view's background from state colours, border and corners.
package com.ruffian.library.widget.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.ruffian.library.widget.R;

public class RBaseHelper {

    private static final int[] STATE_UNABLE = {-android.R.attr.state_enabled};
    private static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
    private static final int[] STATE_CHECKED = {android.R.attr.state_checked};
    private static final int[] STATE_SELECTED = {android.R.attr.state_selected};

    protected final View mView;

    private final float[] mCorners = new float[4];
    private Integer mBackgroundNormal;
    private Integer mBackgroundPressed;
    private Integer mBackgroundUnable;
    private Integer mBackgroundSelected;
    private int[] mBackgroundNormalArray;
    private Drawable mBackgroundDrawableNormal;
    private final int[] mBorderWidth = new int[5];
    private Integer mBorderColorNormal;
    private Integer mBorderColorPressed;
    private Integer mBorderColorUnable;
    private Integer mBorderColorSelected;

    public RBaseHelper(Context context, View view, AttributeSet attrs) {
        mView = view;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RBaseView);
        float radius = a.getDimension(R.styleable.RBaseView_corner_radius, 0);
        mCorners[0] = a.getDimension(R.styleable.RBaseView_corner_radius_top_left, radius);
        mCorners[1] = a.getDimension(R.styleable.RBaseView_corner_radius_top_right, radius);
        mCorners[2] = a.getDimension(R.styleable.RBaseView_corner_radius_bottom_right, radius);
        mCorners[3] = a.getDimension(R.styleable.RBaseView_corner_radius_bottom_left, radius);
        mBackgroundNormal = color(a, R.styleable.RBaseView_background_normal);
        mBackgroundPressed = color(a, R.styleable.RBaseView_background_pressed);
        mBackgroundUnable = color(a, R.styleable.RBaseView_background_unable);
        mBackgroundSelected = color(a, R.styleable.RBaseView_background_selected);
        // Every state gets the border width from border_width_normal in this stub, while
        // RWidgetHelper also reads separate pressed, unable, checked and selected widths from XML.
        int borderWidth = a.getDimensionPixelSize(R.styleable.RBaseView_border_width_normal, 0);
        java.util.Arrays.fill(mBorderWidth, borderWidth);
        mBorderColorNormal = color(a, R.styleable.RBaseView_border_color_normal);
        mBorderColorPressed = color(a, R.styleable.RBaseView_border_color_pressed);
        mBorderColorUnable = color(a, R.styleable.RBaseView_border_color_unable);
        mBorderColorSelected = color(a, R.styleable.RBaseView_border_color_selected);
        a.recycle();
        if (mBackgroundNormal != null || mBorderColorNormal != null || mBackgroundPressed != null
                || mBackgroundUnable != null || mBackgroundSelected != null) {
            apply();
        }
    }

    static Integer color(TypedArray a, int index) {
        return a.hasValue(index) ? a.getColor(index, 0) : null;
    }

    public RBaseHelper setBackgroundColorNormal(int color) {
        mBackgroundNormal = color;
        mBackgroundNormalArray = null;
        mBackgroundDrawableNormal = null;
        return apply();
    }

    public RBaseHelper setBackgroundColorNormalArray(int[] colors) {
        mBackgroundNormalArray = colors;
        mBackgroundDrawableNormal = null;
        return apply();
    }

    public RBaseHelper setBackgroundDrawableNormal(Drawable drawable) {
        mBackgroundDrawableNormal = drawable;
        return apply();
    }

    public RBaseHelper setBackgroundColorPressed(int color) {
        mBackgroundPressed = color;
        return apply();
    }

    public RBaseHelper setBackgroundColorUnable(int color) {
        mBackgroundUnable = color;
        return apply();
    }

    public RBaseHelper setBorderColorNormal(int color) {
        mBorderColorNormal = color;
        return apply();
    }

    public RBaseHelper setBorderColorPressed(int color) {
        mBorderColorPressed = color;
        return apply();
    }

    public RBaseHelper setBorderWidthNormal(int width) {
        mBorderWidth[0] = width;
        return apply();
    }

    public RBaseHelper setBorderWidth(int normal, int pressed, int unable, int checked, int selected) {
        mBorderWidth[0] = normal;
        mBorderWidth[1] = pressed;
        mBorderWidth[2] = unable;
        mBorderWidth[3] = checked;
        mBorderWidth[4] = selected;
        return apply();
    }

    public RBaseHelper setCornerRadius(float radius) {
        return setCornerRadius(radius, radius, radius, radius);
    }

    public RBaseHelper setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        mCorners[0] = topLeft;
        mCorners[1] = topRight;
        mCorners[2] = bottomRight;
        mCorners[3] = bottomLeft;
        return apply();
    }

    public RBaseHelper setCornerRadiusTopLeft(float radius) {
        mCorners[0] = radius;
        return apply();
    }

    public RBaseHelper setCornerRadiusTopRight(float radius) {
        mCorners[1] = radius;
        return apply();
    }

    private RBaseHelper apply() {
        Drawable normal = mBackgroundDrawableNormal != null ? mBackgroundDrawableNormal
                : shape(mBackgroundNormal, mBackgroundNormalArray, mBorderWidth[0], mBorderColorNormal);
        StateListDrawable states = new StateListDrawable();
        states.addState(STATE_UNABLE, shape(or(mBackgroundUnable, mBackgroundNormal), null,
                mBorderWidth[2], or(mBorderColorUnable, mBorderColorNormal)));
        states.addState(STATE_PRESSED, shape(or(mBackgroundPressed, mBackgroundNormal), null,
                mBorderWidth[1], or(mBorderColorPressed, mBorderColorNormal)));
        // The checked state reuses the selected colours in this stub, while RWidgetHelper keeps
        // its own checked background and border colours.
        states.addState(STATE_CHECKED, shape(or(mBackgroundSelected, mBackgroundNormal), null,
                mBorderWidth[3], or(mBorderColorSelected, mBorderColorNormal)));
        states.addState(STATE_SELECTED, shape(or(mBackgroundSelected, mBackgroundNormal), null,
                mBorderWidth[4], or(mBorderColorSelected, mBorderColorNormal)));
        states.addState(new int[0], normal);
        mView.setBackground(states);
        return this;
    }

    private static Integer or(Integer value, Integer fallback) {
        return value != null ? value : fallback;
    }

    private GradientDrawable shape(Integer color, int[] colors, int borderWidth, Integer borderColor) {
        GradientDrawable drawable = new GradientDrawable();
        if (colors != null && colors.length > 1) {
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(colors);
        } else if (colors != null && colors.length == 1) {
            drawable.setColor(colors[0]);
        } else {
            drawable.setColor(color != null ? color : 0);
        }
        drawable.setCornerRadii(new float[]{mCorners[0], mCorners[0], mCorners[1], mCorners[1],
                mCorners[2], mCorners[2], mCorners[3], mCorners[3]});
        if (borderColor != null && borderWidth > 0) {
            drawable.setStroke(borderWidth, borderColor);
        }
        return drawable;
    }
}
