/*
 * Drops the card's elevation at construction. It can also round only the top corners by clipping
 * the whole draw to a path whose bottom radii are zero. Until setTopRadius is called, the card's
 * own radius stays as it is.
 */
package com.bralatec.lib_common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * A CardView with rounded corners and no shadow.
 */
public class RadiusCardView extends CardView {

    private final Path mTopClip = new Path();
    private float mTopRadius = -1;

    public RadiusCardView(Context context) {
        this(context, null);
    }

    public RadiusCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCardElevation(0);
    }

    /**
     * Rounds the top corners alone by radius (pixels), the bottom ones square; 0 squares them all.
     */
    public void setTopRadius(int radius) {
        mTopRadius = radius;
        // The card's own radius is zeroed so it cannot round the bottom corners inside the clip.
        setRadius(0);
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (mTopRadius > 0) {
            float r = mTopRadius;
            mTopClip.reset();
            // Radii come in pairs: top-left, top-right, bottom-right, bottom-left. The path is
            // rebuilt on each draw, so it follows size changes.
            mTopClip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), new float[]{r, r, r, r, 0, 0, 0, 0}, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(mTopClip);
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }
}
