/*
 * Builds its whole view in code: a bar with a cancel text, a centred title and a confirm text,
 * above an hour picker (0–23) and a minute picker (0–59) split by a colon. The popup spans the
 * full width and is shown at the bottom of the parent's window. Cancel only dismisses. Confirm
 * dismisses and then passes the picker values to the listener, if one is set. Nothing is reported
 * when the popup closes any other way.
 */
package com.bralatec.lib_common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Picks a daily reminder time (hour and minute) from the bottom of the screen; confirm hands the
 * picked time to the listener.
 */
public class NotifyTimePickerPopupWindow extends PopupWindow {

    public interface OnTimePickListener {
        void onClick(int hour, int minute);
    }

    private final NumberPicker mHour;
    private final NumberPicker mMinute;
    /**
     * May stay null; confirm then only dismisses.
     */
    private OnTimePickListener mListener;

    public NotifyTimePickerPopupWindow(Context context, String title, int hour, int minute) {
        super(context);
        // 16 dp in pixels (48 at density 3), used on all four sides.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setTextColor(Color.parseColor("#FF7385"));
        // The values are read after dismiss. The pickers keep their values, so this order does not
        // change what is reported.
        confirm.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onClick(getHour(), getMinute());
            }
        });
        bar.addView(cancel);
        // Zero width with weight 1 gives the title all the space left between the two texts.
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout pickers = new LinearLayout(context);
        pickers.setGravity(Gravity.CENTER);
        mHour = picker(context, 23, hour);
        mMinute = picker(context, 59, minute);
        pickers.addView(mHour);
        TextView colon = new TextView(context);
        colon.setText(":");
        pickers.addView(colon);
        pickers.addView(mMinute);
        root.addView(pickers);

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focusable and outside-touchable, so the popup takes key input and a touch outside it
        // closes it.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private static NumberPicker picker(Context context, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        // Out-of-range starting values are clamped rather than rejected: hour 25 shows 23, and
        // minute −5 shows 0.
        picker.setValue(Math.max(0, Math.min(max, value)));
        picker.setFormatter(com.bralatec.lib_common.utils.DateUtil::unitFormat);
        return picker;
    }

    private int getHour() {
        return mHour.getValue();
    }

    private int getMinute() {
        return mMinute.getValue();
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        mListener = listener;
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
