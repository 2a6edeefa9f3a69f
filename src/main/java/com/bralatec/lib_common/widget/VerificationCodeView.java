/*
 * Stacks a full-size EditText over a row of four square boxes. The field's text is transparent and
 * its cursor and background are off, so taps and typing go to it while the boxes show what it
 * holds. After every change a TextWatcher copies each character into its box, then compares the
 * new length with the old one to choose the listener calls. Both listener kinds get the same
 * events, and the first kind is called first.
 */
package com.bralatec.lib_common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A code of four digits typed into one hidden field and shown one digit a box. The listeners hear
 * when every box is filled and when a digit is deleted.
 */
public class VerificationCodeView extends FrameLayout {

    /**
     * Sets both the number of boxes and the length filter, so the field never holds more
     * characters than there are boxes.
     */
    private static final int CODE_LENGTH = 4;
    private final EditText mEditText;
    private final TextView[] mBoxes = new TextView[CODE_LENGTH];
    private InputCompleteListener mInputCompleteListener;
    private InputAllCompleteListener mInputAllCompleteListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        float density = getResources().getDisplayMetrics().density;
        // Each box starts at 48 dp. With weight 1 the boxes also share any spare row width
        // equally, with 4 dp margins on each side.
        int size = (int) (48 * density);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(22);
            box.setTextColor(Color.BLACK);
            // each digit in a box of its own, so the field reads as four places to fill
            GradientDrawable cell = new GradientDrawable();
            cell.setColor(Color.WHITE);
            // The stroke is at least one pixel, even on low-density screens.
            cell.setStroke(Math.max(1, Math.round(density)), 0xFF999999);
            cell.setCornerRadius(4 * density);
            box.setBackground(cell);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size, 1f);
            lp.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            row.addView(box, lp);
            mBoxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mEditText = new EditText(context);
        // Number input; the filter cuts off anything past four characters.
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        mEditText.setCursorVisible(false);
        mEditText.setBackground(null);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.addTextChangedListener(new TextWatcher() {
            private int mBefore;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The length before the edit, compared after it to spot deletions.
                mBefore = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // Every box is rewritten, so cleared positions show empty: the text 12 shows
                    // 1, 2 and two blank boxes.
                    mBoxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // Any edit that leaves fewer characters counts as a delete, including a
                // replacement: selecting 1234 and typing 5 reports deleteContent, not completion.
                if (s.length() < mBefore) {
                    if (mInputCompleteListener != null) {
                        mInputCompleteListener.deleteContent();
                    }
                    if (mInputAllCompleteListener != null) {
                        mInputAllCompleteListener.deleteContent();
                    }
                } else if (s.length() == CODE_LENGTH) {
                    if (mInputCompleteListener != null) {
                        mInputCompleteListener.inputComplete();
                    }
                    if (mInputAllCompleteListener != null) {
                        mInputAllCompleteListener.inputAllComplete();
                    }
                }
            }
        });
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Text set through the returned field goes through the same watcher and callbacks.
     */
    public EditText getEditText() {
        return mEditText;
    }

    /**
     * The raw field text, which may hold fewer than four digits.
     */
    public String getInputContent() {
        return mEditText.getText().toString();
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        mInputCompleteListener = listener;
    }

    public void setInputAllCompleteListener(InputAllCompleteListener listener) {
        mInputAllCompleteListener = listener;
    }

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }

    public interface InputAllCompleteListener {
        void inputAllComplete();

        void deleteContent();
    }
}
