/*
 * Presents a bottom PopupWindow with a title, a single wheel of strings, and cancel and save
 * buttons, and reports the chosen string through OnDatePickListener. The constructor stores the
 * title, starting value and list, then calls init. init builds the view tree, adds a WheelView
 * backed by CalendarTextAdapter, and hooks listeners that keep selectYear, currentYear and the
 * item styling in step with the wheel. show dims the host activity window and anchors the popup at
 * the bottom; confirm, cancel or a tap on the outer picker area restores the alpha and dismisses
 * it. The context must be an Activity, because the dimming casts it to one.
 */
package com.bralatec.lib_common.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bralatec.lib_common.R;
import com.bralatec.lib_common.common.adapter.CalendarTextAdapter;
import com.bralatec.lib_common.dialog.wheel.OnWheelScrollListener;
import com.bralatec.lib_common.dialog.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class StringSelectedPickerPopupWindow implements View.OnClickListener {
    /**
     * Passed as the last argument to CalendarTextAdapter; this class builds only this one wheel.
     */
    public static final int YEAR = 0;

    /**
     * Sizes in sp and colors used by setTextViewSize: the item matching the current text gets the
     * larger size and the first color, and all other items get the smaller size and second color.
     */
    private final int maxTextSize =  16;
    private final int minTextSize = 12;
    private final int maxTextColor = Color.parseColor("#FF333333");
    private final int minTextColor = Color.parseColor("#FF999999");

    private TextView btnDialogCancel;
    private TextView btnDialogConfirm;
    private CalendarTextAdapter mYearAdapter;
    /**
     * Starts at "0" but is replaced in the constructor. It is the value looked up in arrayYears to
     * place the wheel, and it is later set from wheel changes and confirmations.
     */
    private String currentYear = "0";
    private String selectYear;
    private List<String> arrayYears;
    private ViewGroup layoutDialogPicker;
    private ViewGroup layoutDialogChild;
    private TextView tvDialogTitle;
    /**
     * Always false when init runs, because init is called from the constructor before any setter
     * can run; so initData always copies currentYear into selectYear there.
     */
    private boolean isSetData = false;

    /**
     * Window alpha applied to the host activity while the popup is open; full alpha is restored on
     * each close path.
     */
    private static final float ALPHA_HALF_TRANSFORM = 0.6f;
    private static final float ALPHA_TRANSFORM      = 1.0f;

    private String strTitle = "";
    private Context mContext = null;
    private View view = null;
    private PopupWindow popupWindow = null;
    private OnDatePickListener onDatePickListener;

    public interface OnDatePickListener {
        void onClick(String year);
    }

    public StringSelectedPickerPopupWindow(Context context, String title, String currentYear, List<String> arrayYears){
        mContext = context;
        strTitle = title;
        this.currentYear = currentYear;
        this.arrayYears = arrayYears;

        init();
    }

    /**
     * popupWindow is nulled after dismissing, so show must not be called on this instance
     * afterwards.
     */
    public void dismiss() {
        if(popupWindow != null) {
            setBackgroundAlpha(ALPHA_TRANSFORM);
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Re-applies outside-touch and the animation style on each call, then dims the activity before
     * showing.
     */
    public void show(View parent){
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.pop_anim);
        setBackgroundAlpha(ALPHA_HALF_TRANSFORM);

        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private void setBackgroundAlpha(float bgAlpha) {
        // Dims the whole activity window by changing its alpha; a context that is not an Activity
        // throws ClassCastException here.
        Window window = ((Activity)mContext).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;
        window.setAttributes(lp);
    }

    private void init() {
        view = LayoutInflater.from(mContext)
                .inflate(R.layout.dialog_date_picker, null);
        // Created focusable, but the setFocusable(false) call below overrides that before the
        // popup is shown.
        popupWindow =new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT,1);
        params.setMargins( 0, 0, 0, 0 );
        popupWindow.setOutsideTouchable( true );
        popupWindow.setFocusable( false );
        // Restores full alpha however the popup closes, including outside touches that never reach
        // onClick.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(ALPHA_TRANSFORM);
            }
        });
        popupWindow.setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE );

        // Weight 1 with center-vertical gravity makes the wheel fill the picker row.
        params.gravity = Gravity.CENTER_VERTICAL;
        WheelView year = new WheelView(mContext);
        year.setLayoutParams(params);

        layoutDialogPicker = (ViewGroup)view.findViewById(R.id.ly_dialog_picker);
        layoutDialogChild = (ViewGroup)view.findViewById(R.id.ly_dialog_child);
        tvDialogTitle = (TextView)view.findViewById(R.id.tv_dialog_title);
        btnDialogConfirm = (TextView)view.findViewById(R.id.btn_dialog_sure);
        btnDialogCancel = (TextView)view.findViewById(R.id.btn_dialog_cancel);
        layoutDialogPicker.addView(year);
        tvDialogTitle.setText(strTitle);

        String strCancel = mContext.getString(R.string.cancel_en_cn);
        if (null != strCancel) {
            SpannableString spannableSymbol = new SpannableString(strCancel);
            // When the label has a line break, the text before it is scaled to 0.9 and the text
            // after it to 0.7. For "AB\nCD" the spans cover 0–2 and 3–5, leaving the newline
            // unstyled. Without a break the label is shown unscaled.
            if (strCancel.contains("\n")) {
                RelativeSizeSpan sizeSpanStringBeforeSymbol = new RelativeSizeSpan(0.9f);
                RelativeSizeSpan sizeSpanSymbol = new RelativeSizeSpan(0.7f);
                spannableSymbol.setSpan(sizeSpanStringBeforeSymbol, 0, strCancel.indexOf("\n"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableSymbol.setSpan(sizeSpanSymbol, strCancel.indexOf("\n") + 1, strCancel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            btnDialogCancel.setText(spannableSymbol);
        }

        String strSave = mContext.getString(R.string.save_en_cn);
        if (null != strSave) {
            SpannableString spannableSymbol = new SpannableString(strSave);
            if (strSave.contains("\n")) {
                RelativeSizeSpan sizeSpanStringBeforeSymbol = new RelativeSizeSpan(0.9f);
                RelativeSizeSpan sizeSpanSymbol = new RelativeSizeSpan(0.7f);
                spannableSymbol.setSpan(sizeSpanStringBeforeSymbol, 0, strSave.indexOf("\n"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableSymbol.setSpan(sizeSpanSymbol, strSave.indexOf("\n") + 1, strSave.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            btnDialogConfirm.setText(spannableSymbol);
        }

        layoutDialogPicker.setOnClickListener( this);
        layoutDialogChild.setOnClickListener( this);
        btnDialogConfirm.setOnClickListener( this );
        if (btnDialogCancel != null) {
            btnDialogCancel.setOnClickListener( this );
        }
        // Copies currentYear into selectYear, so confirming without scrolling returns the starting
        // value.
        if (!isSetData)  {
            initData();
        }

        // indexOf returns -1 when currentYear is not in the list, and that -1 is passed on
        // unchanged to both the adapter and setCurrentItem.
        mYearAdapter = new CalendarTextAdapter(mContext, arrayYears,
                arrayYears.indexOf(currentYear),
                    maxTextSize, minTextSize, maxTextColor, minTextColor, YEAR);

        year.setVisibleItems(5);
        year.setViewAdapter(mYearAdapter);
        year.setCurrentItem(arrayYears.indexOf(currentYear));

        // 年
        year.addChangingListener((wheel, oldValue, newValue) -> {
            // The text is read from the adapter by the wheel's current position rather than from
            // newValue. Its last character is then dropped for currentYear, so a five-character
            // item leaves four characters; item text therefore must not be empty.
            String currentText = (String) mYearAdapter.getItemText(wheel.getCurrentItem());
            selectYear = currentText;
            setTextViewSize(currentText, mYearAdapter);
            currentYear = currentText.substring(0, currentText.length() - 1);
        });
        year.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }
            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Re-applies the highlight once scrolling stops, so the styling matches the item
                // the wheel settled on.
                String currentText = (String) mYearAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentText, mYearAdapter);
            }
        });
    }

    public void setDatePickListener(OnDatePickListener onDatePickListener) {
        this.onDatePickListener = onDatePickListener;
    }

    public void initData() {
        setDate(currentYear);
    }

    /**
     * Makes the same assignments as setDefaultDate. Calling it after construction changes
     * selectYear and currentYear but does not move the wheel.
     */
    public void setDate(String year) {
        selectYear = year;
        isSetData = true;
        currentYear = year;
    }

    public void setDefaultDate(String year) {
        selectYear = year;
        isSetData = true;
        currentYear = year;
    }

    /**
     * Matches by displayed text, so duplicate strings in the list are all highlighted together;
     * only the views the adapter currently holds are restyled.
     */
    public void setTextViewSize(String currentItemText, CalendarTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TextView textView = (TextView) arrayList.get(i);
            if (currentItemText.equals(textView.getText().toString())) {
                textView.setTextColor(maxTextColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, maxTextSize);
            } else {
                textView.setTextColor(minTextColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, minTextSize);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Confirm also falls through to the shared steps at the end, so the listener is called
        // before the popup closes; without a listener, confirm only closes it.
        if (v == btnDialogConfirm) {
            setBackgroundAlpha(ALPHA_TRANSFORM);
            if (onDatePickListener != null) {
                // With no selection yet, the first item is used as the default, so arrayYears must
                // then be non-empty.
                if (TextUtils.isEmpty(selectYear)) {
                    selectYear = arrayYears.get(0);
                }

                currentYear = selectYear;
                onDatePickListener.onClick(selectYear);
            }
        }
        else if(v == btnDialogCancel) {
            setBackgroundAlpha(ALPHA_TRANSFORM);
            popupWindow.dismiss();
        }
        else if(v == layoutDialogChild) {
            return;
        }
        else {
            setBackgroundAlpha(ALPHA_TRANSFORM);
            popupWindow.dismiss();
        }
        // Closing steps shared by confirm, cancel and the picker area; only the layoutDialogChild
        // branch skips them.
        setBackgroundAlpha(ALPHA_TRANSFORM);
        popupWindow.dismiss();
    }
}
