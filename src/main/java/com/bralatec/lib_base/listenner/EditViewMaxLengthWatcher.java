/*
 * Keeps an EditText within maxLength characters and keeps the counter view in step with it. The
 * constructor shows the starting count, and each edit is trimmed in afterTextChanged before the
 * count is refreshed.
 */
package com.bralatec.lib_base.listenner;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Cuts the text to maxLength characters and shows "length/maxLength" in the counter view (if any).
 */
public class EditViewMaxLengthWatcher implements TextWatcher {
    private final int maxLength;
    private final EditText editText;
    private final TextView countView;

    public EditViewMaxLengthWatcher(int maxLength, EditText editText, TextView countView) {
        this.maxLength = maxLength;
        this.editText = editText;
        this.countView = countView;
        // Shows a counter such as "0/50" before the user types anything.
        updateCount(editText.length());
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
            // Removes everything past the limit, including a whole paste. Pasting 60 characters
            // with a limit of 50 keeps the first 50. The delete fires this watcher again, but the
            // text is then within the limit, so it runs only once more.
            s.delete(maxLength, s.length());
            // Puts the caret at the end, because the trim could leave it past the text.
            editText.setSelection(s.length());
        }
        updateCount(s.length());
    }

    private void updateCount(int length) {
        if (countView != null) {
            countView.setText(length + "/" + maxLength);
        }
    }
}
