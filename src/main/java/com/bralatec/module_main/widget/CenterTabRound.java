package com.bralatec.module_main.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * The round centre button of the bottom bar: an action, not a page, so it is never shown checked
 * and carries no badge.
 */
public class CenterTabRound extends BaseTabItem {

    private final ImageView mIcon;

    public CenterTabRound(Context context) {
        super(context);
        mIcon = new ImageView(context);
        int size = (int) (44 * getResources().getDisplayMetrics().density + 0.5f);
        addView(mIcon, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
    }

    public void initialize(@DrawableRes int icon) {
        mIcon.setImageResource(icon);
    }

    @Override
    public void setChecked(boolean checked) {
    }

    @Override
    public void setMessageNumber(int number) {
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
    }
}
