package com.bralatec.module_main.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * A bottom tab: icon over title, the checked icon and colour when selected, and a red badge with
 * the unread count.
 */
public class NormalTabView extends BaseTabItem {

    private final ImageView mIcon;
    private final TextView mTitle;
    private final TextView mBadge;
    private int mDefaultIcon;
    private int mCheckedIcon;
    private int mDefaultTextColor = Color.GRAY;
    private int mCheckedTextColor = Color.BLACK;
    private boolean mChecked;

    public NormalTabView(Context context) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        mIcon = new ImageView(context);
        int iconSize = dp(24);
        column.addView(mIcon, new LinearLayout.LayoutParams(iconSize, iconSize));
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        column.addView(mTitle, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(column, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mBadge = new TextView(context);
        mBadge.setTextColor(Color.WHITE);
        mBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        mBadge.setGravity(Gravity.CENTER);
        mBadge.setMinWidth(dp(8));
        mBadge.setMinHeight(dp(8));
        GradientDrawable dot = new GradientDrawable();
        dot.setCornerRadius(dp(8));
        dot.setColor(Color.RED);
        mBadge.setBackground(dot);
        mBadge.setVisibility(GONE);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        badgeParams.leftMargin = dp(16);
        badgeParams.topMargin = dp(2);
        addView(mBadge, badgeParams);
    }

    public void initialize(@DrawableRes int defaultIcon, @DrawableRes int checkedIcon, String title) {
        mDefaultIcon = defaultIcon;
        mCheckedIcon = checkedIcon;
        mTitle.setText(title);
        refresh();
    }

    public void setTextDefaultColor(int color) {
        mDefaultTextColor = color;
        refresh();
    }

    public void setTextCheckedColor(int color) {
        mCheckedTextColor = color;
        refresh();
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        refresh();
    }

    @Override
    public void setMessageNumber(int number) {
        mBadge.setText(number > 99 ? "99+" : number > 0 ? String.valueOf(number) : "");
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        mBadge.setVisibility(hasMessage ? VISIBLE : GONE);
        if (!hasMessage) {
            mBadge.setText("");
        }
    }

    private void refresh() {
        int icon = mChecked ? mCheckedIcon : mDefaultIcon;
        if (icon != 0) {
            mIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), icon));
        }
        mTitle.setTextColor(mChecked ? mCheckedTextColor : mDefaultTextColor);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
