/*
 * Builds a popup that rises from the bottom from an inflated dialog layout. A subclass fills the
 * picker container with wheels through createAndPopulateWheelView, and the host window is dimmed
 * to 0.6 alpha while the popup shows. show builds the popup on first use. The dismiss listener
 * brings the window back to full alpha, so the dim is undone however the popup closes. A click on
 * the sure button runs onConfirmClick and then dismisses, other handled clicks only dismiss, and
 * clicks on the content area are ignored.
 */
package com.bralatec.lib_common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bralatec.lib_common.R;
import com.bralatec.lib_common.dialog.wheel.WheelView;
import com.bralatec.lib_common.dialog.wheel.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker popping up from the bottom with a title, cancel and confirm, and the wheels a subclass
 * adds; the host activity is dimmed while it shows, so the context must be an Activity.
 */
public abstract class BasePickerPopupWindow implements View.OnClickListener {

    /**
     * The text a wheel shows for a value.
     */
    public interface ValueMapper {
        CharSequence getDisplayText(Object value);
    }

    /**
     * Values on a wheel as their mapper shows them, the item at currentItem large.
     */
    public static class CalendarTextAdapter extends AbstractWheelTextAdapter {
        /**
         * Raw values in wheel order: wheel index i shows and returns list.get(i).
         */
        private final List<Object> list;
        private final ValueMapper mapper;

        public CalendarTextAdapter(Context context, List<Object> list, int currentItem, int maxTextSize, int minTextSize,
                                   int maxTextColor, int minTextColor, ValueMapper mapper) {
            // The item layout and its text view id, with the current item, sizes and colours, go
            // to the base adapter, which builds the item views.
            super(context, R.layout.item_birth_year, R.id.tempValue, currentItem, maxTextSize, minTextSize, maxTextColor, minTextColor);
            this.list = list;
            this.mapper = mapper;
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        public CharSequence getItemText(int index) {
            // The mapper turns the value into text each time an item is drawn, so the list holds
            // values, not strings.
            return mapper.getDisplayText(list.get(index));
        }

        /**
         * Gives back the value rather than its text, so a subclass can turn the wheel's current
         * index into the chosen value.
         */
        public Object getItemValue(int index) {
            return list.get(index);
        }
    }

    /**
     * Sizes in sp: the item whose text matches the current text gets 20, every other item 16.
     */
    private static final int MAX_TEXT_SIZE = 20;
    private static final int MIN_TEXT_SIZE = 16;
    private static final int MAX_TEXT_COLOR = Color.parseColor("#FF333333");
    private static final int MIN_TEXT_COLOR = Color.parseColor("#FFAAAAAA");

    private final Context mContext;
    private final CharSequence mTitle;
    /**
     * Protected so subclasses can hand the same mapper to the CalendarTextAdapters they build.
     */
    protected final ValueMapper mValueMapper;
    /**
     * Null until setup runs; show builds it lazily, and dismiss does nothing while it is null.
     */
    private PopupWindow mPopupWindow;
    /**
     * The panel area; onClick returns early for it, so a tap inside the panel does not close the
     * popup.
     */
    private View mContent;

    public BasePickerPopupWindow(Context context, CharSequence title, ValueMapper valueMapper) {
        mContext = context;
        mTitle = title;
        mValueMapper = valueMapper;
    }

    /**
     * Builds the popup with its wheels; show() does it when it has not been done.
     */
    public void setup() {
        View view = View.inflate(mContext, R.layout.my_dialog_date_picker, null);
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(mTitle);
        mContent = view.findViewById(R.id.ly_dialog_child);
        view.findViewById(R.id.btn_dialog_sure).setOnClickListener(this);
        view.findViewById(R.id.btn_dialog_cancel).setOnClickListener(this);
        // The root and the content area both get this listener. A tap on the root around the panel
        // dismisses. A tap on the panel is caught by the content area first and ignored, so it
        // never reaches the root.
        view.setOnClickListener(this);
        mContent.setOnClickListener(this);
        ViewGroup picker = view.findViewById(R.id.ly_dialog_picker);
        // Emptied first so the container holds only the wheels the subclass adds.
        picker.removeAllViews();
        createAndPopulateWheelView(picker);
        // Full width, content height. The last argument makes the popup focusable, so it takes
        // touch and key input while showing.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background, so only the inflated layout is seen over the dimmed window.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.pop_anim);
        // Pairs with the 0.6 alpha set in show: every dismissal restores full opacity.
        mPopupWindow.setOnDismissListener(() -> setBackgroundAlpha(1.0f));
    }

    public void show(View anchor) {
        if (mPopupWindow == null) {
            setup();
        }
        // The dim is applied before showing, and the dismiss listener set in setup clears it.
        setBackgroundAlpha(0.6f);
        mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    protected WheelView createWheelView() {
        WheelView wheel = new WheelView(mContext);
        // Width 0 with weight 1 makes the wheels share the row equally: three wheels each get a
        // third.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        params.gravity = Gravity.CENTER_VERTICAL;
        wheel.setLayoutParams(params);
        return wheel;
    }

    protected abstract void createAndPopulateWheelView(ViewGroup pickerContainer);

    protected abstract void onConfirmClick();

    /**
     * The item showing currentText large and dark, the others small and grey.
     */
    protected void updateWheelTextViewSize(String currentText, CalendarTextAdapter adapter) {
        // Items are matched by text, not by index. A null currentText leaves every item small and
        // grey.
        ArrayList<View> views = adapter.getViews();
        for (View view : views) {
            TextView text = (TextView) view;
            // contentEquals compares characters, so styled text in the view still matches a plain
            // string.
            boolean current = currentText != null && currentText.contentEquals(text.getText());
            text.setTextColor(current ? MAX_TEXT_COLOR : MIN_TEXT_COLOR);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, current ? MAX_TEXT_SIZE : MIN_TEXT_SIZE);
        }
    }

    @Override
    public void onClick(View v) {
        // Returning here keeps the dismiss below from running for panel taps.
        if (v == mContent) {
            return;
        }
        if (v.getId() == R.id.btn_dialog_sure) {
            onConfirmClick();
        }
        dismiss();
    }

    private void setBackgroundAlpha(float alpha) {
        // Alpha is set on the whole activity window, where 1.0 is fully opaque.
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }
}
