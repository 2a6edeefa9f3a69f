package com.bralatec.module_my.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/**
 * A row of a settings or about page, with its text at the start. A row given a switch state shows the switch at its end and
 * tells its listener when the user turns it.
 */
public class LayoutTipsContentView extends LinearLayout {

    private final TextView mTips;
    private final SwitchCompat mSwitch;

    public LayoutTipsContentView(Context context) {
        this(context, null);
    }

    public LayoutTipsContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        mTips = new TextView(context);
        mTips.setVisibility(View.GONE);
        addView(mTips, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mSwitch = new SwitchCompat(context);
        mSwitch.setVisibility(View.GONE);
        addView(mSwitch, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setEditingTipsText(CharSequence text) {
        mTips.setVisibility(View.VISIBLE);
        mTips.setText(text);
    }

    public void setSwitchChecked(boolean checked) {
        mSwitch.setVisibility(View.VISIBLE);
        mSwitch.setChecked(checked);
    }

    public SwitchCompat getSwitch() {
        return mSwitch;
    }

    public void setSwitchCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        mSwitch.setVisibility(View.VISIBLE);
        mSwitch.setOnCheckedChangeListener(listener);
    }
}
