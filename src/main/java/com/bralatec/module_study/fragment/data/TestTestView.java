/*
 * A text view with only the code and layout-inflation constructors; it adds nothing to
 * AppCompatTextView.
 */
package com.bralatec.module_study.fragment.data;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class TestTestView extends AppCompatTextView {

    public TestTestView(Context context) {
        super(context);
    }

    public TestTestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
