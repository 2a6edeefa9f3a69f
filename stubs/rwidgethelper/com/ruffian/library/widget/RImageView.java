// Replaces RWidgetHelper's RImageView: an image view that clips its image to rounded corners.
package com.ruffian.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RImageView extends AppCompatImageView {

    private final float[] mRadii = new float[8];
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public RImageView(Context context) {
        this(context, null);
    }

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub reads only corner radii, while RWidgetHelper's RImageView can also draw a
        // border and show the image as a circle.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RBaseView);
        float radius = a.getDimension(R.styleable.RBaseView_corner_radius, 0);
        float[] corners = {a.getDimension(R.styleable.RBaseView_corner_radius_top_left, radius),
                a.getDimension(R.styleable.RBaseView_corner_radius_top_right, radius),
                a.getDimension(R.styleable.RBaseView_corner_radius_bottom_right, radius),
                a.getDimension(R.styleable.RBaseView_corner_radius_bottom_left, radius)};
        a.recycle();
        for (int i = 0; i < 4; i++) {
            mRadii[2 * i] = corners[i];
            mRadii[2 * i + 1] = corners[i];
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.addRoundRect(mRect, mRadii, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
