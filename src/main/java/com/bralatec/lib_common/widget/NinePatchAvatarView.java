package com.bralatec.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bralatec.lib_base.bean.user.UserEntity;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.lib_common.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * A group's picture: the avatars of its first nine members in a square grid (one, two or three
 * columns by count).
 */
public class NinePatchAvatarView extends ViewGroup {

    private static final int MAX = 9;
    private static final int GAP_DP = 1;

    public NinePatchAvatarView(Context context) {
        this(context, null);
    }

    public NinePatchAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void populateGroupAvatars(List<? extends UserEntity> members) {
        removeAllViews();
        int count = Math.min(MAX, members.size());
        for (int i = 0; i < count; i++) {
            ImageView avatar = new ImageView(getContext());
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(avatar);
            Glide.with(this)
                    .load(UrlUtils.fixAvatarUrl(members.get(i).avatar))
                    .placeholder(R.drawable.common_default_user_pic)
                    .into(avatar);
        }
    }

    private int columns() {
        int count = getChildCount();
        return count <= 1 ? 1 : count <= 4 ? 2 : 3;
    }

    private int cellSize(int size) {
        int columns = columns();
        int gap = Math.round(GAP_DP * getResources().getDisplayMetrics().density);
        return (size - gap * (columns - 1)) / columns;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.min(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int cell = MeasureSpec.makeMeasureSpec(cellSize(size), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cell, cell);
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = r - l;
        int columns = columns();
        int cell = cellSize(size);
        int gap = columns > 1 ? (size - cell * columns) / (columns - 1) : 0;
        int rows = (getChildCount() + columns - 1) / Math.max(columns, 1);
        int top = (size - rows * cell - (rows - 1) * gap) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            int x = (i % columns) * (cell + gap);
            int y = top + (i / columns) * (cell + gap);
            getChildAt(i).layout(x, y, x + cell, y + cell);
        }
    }
}
