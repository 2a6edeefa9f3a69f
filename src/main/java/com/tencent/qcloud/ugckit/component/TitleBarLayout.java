/*
 * Inflates the title bar layout into this view and keeps its back view and right button. Callers
 * then attach a back click listener and get or disable the right button without looking up the ids
 * themselves.
 */
package com.tencent.qcloud.ugckit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.tencent.qcloud.ugckit.R;

public class TitleBarLayout extends RelativeLayout {
    private final View mBack;
    private final Button mRightButton;

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ugckit_title_bar, this);
        mBack = findViewById(R.id.ugckit_title_back);
        mRightButton = findViewById(R.id.ugckit_title_right);
    }

    public Button getRightButton() {
        return mRightButton;
    }

    public void setOnBackClickListener(OnClickListener listener) {
        mBack.setOnClickListener(listener);
    }

    /**
     * Clickable and enabled are set together, so a disabled button both ignores taps and shows its
     * disabled look.
     */
    public void setRightButtonClickable(boolean clickable) {
        mRightButton.setClickable(clickable);
        mRightButton.setEnabled(clickable);
    }
}
