package com.bralatec.lib_base.listenner;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Keeps an edit box within a length, cutting what goes past it, and shows "length/max" in the
 * counter view when there is one.
 */
public class EditViewMaxLengthWatcher implements TextWatcher {
    private final int maxLength;
    private final EditText editText;
    private final TextView countView;

    public EditViewMaxLengthWatcher(int maxLength, EditText editText, TextView countView) {
        this.maxLength = maxLength;
        this.editText = editText;
        this.countView = countView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLength) {
            s.delete(maxLength, s.length());
            editText.setSelection(s.length());
        }
        if (countView != null) {
            countView.setText(s.length() + "/" + maxLength);
        }
    }
}
