/*
 * The view's size is the bounding box of the scaled, rotated bitmap, and the parent
 * FloatLayerViewGroup places it so its centre sits at mCenterX and mCenterY. For that reason the
 * setters that change size or centre request layout. A touch picks a mode on down from where it
 * lands. MOVE then changes the centre or the scale and angle, and UP reports delete, edit or
 * rotate to the listener.
 */
package com.tencent.qcloud.ugckit.component.floatlayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.qcloud.ugckit.module.effect.IFloatLayerView;

/**
 * An image laid over the video, placed by its centre, scaled and rotated. Dragging moves it;
 * dragging the bottom-right corner turns and scales it. With delete/edit shown, a tap on the
 * top-left/top-right corner deletes or edits it.
 */
public class FloatLayerView extends View implements IFloatLayerView {
    /**
     * Side in pixels of the square hit zones at the corners, used by modeAt.
     */
    private static final int CORNER = 48;

    private final Paint mBorderPaint = new Paint();
    private Bitmap mBitmap;
    private float mCenterX;
    private float mCenterY;
    private float mImageRotate;
    private float mImageScale = 1f;
    private boolean mShowDelete;
    private boolean mShowEdit;
    private boolean mSelected;
    private IOperationViewClickListener mListener;
    /**
     * 0 idle, 1 drag, 2 corner turn, 3 delete corner, 4 edit corner; set on down and cleared on up
     * or on any other action.
     */
    private int mTouchMode;
    /**
     * Last raw screen position of the finger, used to turn each MOVE into a delta.
     */
    private float mLastX;
    private float mLastY;

    public FloatLayerView(Context context) {
        super(context);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(3);
        mBorderPaint.setColor(0xffffffff);
    }

    public void setImageBitamp(Bitmap bitmap) {
        mBitmap = bitmap;
        // Layout is requested because the measured size comes from the bitmap's size.
        requestLayout();
        invalidate();
    }

    /** The image as placed: scaled and rotated. */
    public Bitmap getRotateBitmap() {
        if (mBitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(mImageScale, mImageScale);
        matrix.postRotate(mImageRotate);
        // Scale and rotation go into the createBitmap matrix, so the result is as large as the
        // rotated, scaled image's bounding box.
        return Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
    }

    public float getCenterX() {
        return mCenterX;
    }

    public void setCenterX(float centerX) {
        mCenterX = centerX;
        requestLayout();
    }

    public float getCenterY() {
        return mCenterY;
    }

    public void setCenterY(float centerY) {
        mCenterY = centerY;
        requestLayout();
    }

    public float getImageRotate() {
        return mImageRotate;
    }

    public void setImageRotate(float rotate) {
        mImageRotate = rotate;
        requestLayout();
    }

    public float getImageScale() {
        return mImageScale;
    }

    public void setImageScale(float scale) {
        mImageScale = scale;
        requestLayout();
    }

    /** Left edge of the placed image in the overlay. */
    public int getImageX() {
        // Half the bounding width is taken from the centre; e.g. a centre of 300 with a bound
        // width of 112 gives 244.
        return Math.round(mCenterX - boundWidth() / 2f);
    }

    public int getImageY() {
        return Math.round(mCenterY - boundHeight() / 2f);
    }

    public int getImageWidth() {
        return boundWidth();
    }

    public void showDelete(boolean show) {
        mShowDelete = show;
        invalidate();
    }

    public void showEdit(boolean show) {
        mShowEdit = show;
        invalidate();
    }

    void setLayerSelected(boolean selected) {
        mSelected = selected;
        invalidate();
    }

    @Override
    public void setIOperationViewClickListener(IOperationViewClickListener listener) {
        mListener = listener;
    }

    /**
     * Width of the rotated rectangle's bounding box is |w cos| + |h sin|. E.g. a 100x50 bitmap at
     * scale 1 turned 30 degrees gives 86.6 + 25 = 111.6, rounded up to 112, and boundHeight gives
     * 50 + 43.3 = 93.3, rounded up to 94. Ceil keeps the box from being a pixel too small for the
     * drawing.
     */
    private int boundWidth() {
        if (mBitmap == null) {
            return 0;
        }
        double r = Math.toRadians(mImageRotate);
        float w = mBitmap.getWidth() * mImageScale;
        float h = mBitmap.getHeight() * mImageScale;
        return (int) Math.ceil(Math.abs(w * Math.cos(r)) + Math.abs(h * Math.sin(r)));
    }

    private int boundHeight() {
        if (mBitmap == null) {
            return 0;
        }
        double r = Math.toRadians(mImageRotate);
        float w = mBitmap.getWidth() * mImageScale;
        float h = mBitmap.getHeight() * mImageScale;
        return (int) Math.ceil(Math.abs(w * Math.sin(r)) + Math.abs(h * Math.cos(r)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored: the view is exactly as large as the bounding
        // box, and 0x0 without a bitmap.
        setMeasuredDimension(boundWidth(), boundHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        canvas.save();
        // Translating to the view centre, then rotating and scaling, puts the bitmap in the middle
        // of the box measured above.
        canvas.translate(getWidth() / 2f, getHeight() / 2f);
        canvas.rotate(mImageRotate);
        canvas.scale(mImageScale, mImageScale);
        canvas.drawBitmap(mBitmap, -mBitmap.getWidth() / 2f, -mBitmap.getHeight() / 2f, null);
        canvas.restore();
        if (mSelected) {
            // The selection border outlines the whole bounding box, not the rotated image.
            canvas.drawRect(0, 0, getWidth(), getHeight(), mBorderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates are used because moving the centre relocates the view under the
        // finger. That would shift view-local coordinates and distort the next delta.
        float x = event.getRawX();
        float y = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = x;
                mLastY = y;
                // The mode is chosen once, from view-local coordinates, and holds for the whole
                // gesture.
                mTouchMode = modeAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mTouchMode == 1) {
                    mCenterX += x - mLastX;
                    mCenterY += y - mLastY;
                } else if (mTouchMode == 2) {
                    turn(x - mLastX, y - mLastY);
                }
                mLastX = x;
                mLastY = y;
                // Layout is requested so the parent places the view around its new centre and
                // measures its new size.
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
                onTouchUp();
                return true;
            // Cancel and other actions end the gesture without calling the listener.
            default:
                mTouchMode = 0;
                return true;
        }
    }

    /**
     * Delete is tested first, then edit, then the bottom-right corner, and a touch anywhere else
     * drags. In a view under 2*CORNER wide the zones overlap, and the earlier test wins.
     */
    private int modeAt(float x, float y) {
        if (mShowDelete && x < CORNER && y < CORNER) {
            return 3;
        }
        if (mShowEdit && x > getWidth() - CORNER && y < CORNER) {
            return 4;
        }
        if (x > getWidth() - CORNER && y > getHeight() - CORNER) {
            return 2;
        }
        return 1;
    }

    /** The corner moved by (dx, dy): the angle and the distance to the centre give rotation and scale. */
    private void turn(float dx, float dy) {
        // The corner's offset from the centre is half the view size, since the view is the
        // bounding box. E.g. in a 100x100 view the corner is at (50, 50), and a drag of (50, 50)
        // moves it to (100, 100) and doubles the scale. A drag of (-100, 0) moves it to (-50, 50),
        // the same distance, and adds 90 degrees.
        float cornerX = getWidth() / 2f;
        float cornerY = getHeight() / 2f;
        double before = Math.hypot(cornerX, cornerY);
        double after = Math.hypot(cornerX + dx, cornerY + dy);
        // The check keeps a zero-sized view from dividing by zero or scaling to zero.
        if (before > 0 && after > 0) {
            mImageScale *= (float) (after / before);
            mImageRotate += (float) Math.toDegrees(Math.atan2(cornerY + dy, cornerX + dx) - Math.atan2(cornerY, cornerX));
        }
    }

    private void onTouchUp() {
        // The mode is read before it is reset, so the branches below still know how the gesture
        // began.
        int mode = mTouchMode;
        mTouchMode = 0;
        if (mode == 3) {
            // The view removes itself from its group before the listener hears about the delete.
            ViewGroup parent = (ViewGroup) getParent();
            if (parent instanceof FloatLayerViewGroup) {
                ((FloatLayerViewGroup) parent).removeOperationView(this);
            }
            if (mListener != null) {
                mListener.onDeleteClick();
            }
        } else if (mode == 4 && mListener != null) {
            mListener.onEditClick();
        } else if (mode == 2 && mListener != null) {
            // A corner drag reports onRotateClick once, when the finger lifts, not on each move.
            mListener.onRotateClick();
        }
    }
}
