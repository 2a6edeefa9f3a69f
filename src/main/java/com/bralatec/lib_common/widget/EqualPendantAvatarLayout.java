package com.bralatec.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A pendant avatar kept square: as tall as it is wide.
 */
public class EqualPendantAvatarLayout extends PendantAvatarWrapperLayout {

    public EqualPendantAvatarLayout(Context context) {
        super(context);
    }

    public EqualPendantAvatarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
