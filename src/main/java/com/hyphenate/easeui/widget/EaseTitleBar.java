package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A title bar: a back button on the left and a centred title.
 */
public class EaseTitleBar extends FrameLayout {
    private final ImageView backView;
    private final TextView titleView;

    public interface OnBackPressListener {
        void onBackPress(android.view.View view);
    }

    public EaseTitleBar(Context context) {
        this(context, null);
    }

    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The same pixel size sets the back button's square and the bar's minimum height; at
        // density 2 it is 88 pixels.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        backView = new ImageView(context);
        // At 88 pixels this gives 11 pixels of padding on the left and right and 22 on the top and
        // bottom, so the icon is drawn smaller than its tap area.
        backView.setPadding(size / 8, size / 4, size / 8, size / 4);
        backView.setImageResource(com.bralatec.lib_base.R.drawable.base_nav_back);
        addView(backView, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setMinimumHeight(size);
    }

    public TextView getTitle() {
        return titleView;
    }

    public void setOnBackPressListener(OnBackPressListener listener) {
        // A null listener clears the click handler; otherwise a method reference adapts the
        // listener to View.OnClickListener.
        backView.setOnClickListener(listener == null ? null : listener::onBackPress);
    }
}
