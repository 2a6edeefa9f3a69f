/*
 * Groups a phone number typed into an EditText as 3-4-4 by widening the 3rd and 7th characters
 * with a span, without adding any space characters, and then puts the cursor back. The three
 * TextWatcher callbacks run in order: beforeTextChanged records whether the edit deleted text,
 * onTextChanged records where and how much changed, and afterTextChanged uses both. Formatting
 * only runs while isChinese is true, which starts false with the one-argument constructor until
 * setFormat(true) is called. Because setText fires this watcher again, mSelfChanged makes that
 * nested call return at once.
 */
package com.bralatec.module_login.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ReplacementSpan;
import android.util.Pair;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class MyPhoneNumberFormattingTextWatcher implements TextWatcher {

    private EditText editText;

    private boolean mSelfChanged = false;
    private int curPos;
    private boolean isChinese;
    private int editTextStart,
            editTextCount,
            editTextBefore;
    private boolean delete;

    public MyPhoneNumberFormattingTextWatcher(EditText editText, boolean isChinese) {
        this.editText = editText;
        this.isChinese = isChinese;
    }

    public MyPhoneNumberFormattingTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public void setFormat(boolean isChinese) {
        this.isChinese = isChinese;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // An edit counts as a deletion when more characters are replaced than inserted.
        delete = count > after;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        editTextStart = start;
        editTextCount = count;
        editTextBefore = before;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mSelfChanged) return;
        mSelfChanged = true;
        if (isChinese) {
            doAfterTextChanged(s, editTextStart, delete ? editTextBefore : editTextCount, delete);
        }
        mSelfChanged = false;
    }

    private void doAfterTextChanged(Editable s,
                                    int editTextStart,
                                    int editTextCount,
                                    boolean isDel) {
        // After a deletion the cursor stays at the edit start; after typing it moves past the new
        // text, so typing one digit at index 3 puts it at 4.
        curPos = isDel ? editTextStart : editTextStart + editTextCount;
        String str = s.toString();
        // The text gets spans only and never spaces, so the field's string stays digits only.
        editText.setText(format(str));
        editText.setSelection(curPos);
    }


    class SpaceSpan extends ReplacementSpan {
        private int mMargin;
        private int mSize;

        public SpaceSpan(int mMargin) {
            this.mMargin = mMargin;
        }

        @Override
        public int getSize(Paint paint,
                           CharSequence text,
                           int start, int end,
                           Paint.FontMetricsInt fm) {
            // Reports the width of the covered characters plus mMargin pixels, which opens a gap
            // after them.
            mSize = (int) (paint.measureText(text, start, end) + mMargin);
            return mSize;
        }

        @Override
        public void draw(Canvas canvas,
                         CharSequence text,
                         int start, int end,
                         float x,
                         int top, int y, int bottom,
                         Paint paint) {
            paint.setAntiAlias(true);
            // The text is drawn at its normal position, so the extra width shows as blank space to
            // its right.
            canvas.drawText(text, start, end, x, y, paint);
        }
    }

    private SpannableString format(String str) {
        SpannableString ss = new SpannableString(str);

        List<Pair<Integer, Integer>> mSpacePosList = new ArrayList<>();
        mSpacePosList.add(new Pair<>(3, 4));
        mSpacePosList.add(new Pair<>(7, 8));

        for (Pair<Integer, Integer> p : mSpacePosList) {
            // A gap is added only when a character follows it: "1381234" (length 7) gets the gap
            // after index 2 but not after index 6, and "13812345678" shows as 138 1234 5678.
            if (p.first >= str.length()) {
                break;
            }
            // The span covers the single character just before each gap, at index 2 and at index
            // 6.
            ss.setSpan(new SpaceSpan(10), p.first - 1, p.second - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return ss;
    }
}
