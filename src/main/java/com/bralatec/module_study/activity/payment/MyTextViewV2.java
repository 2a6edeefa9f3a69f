/*
 * A plain AppCompatTextView with the code and XML-inflation constructors and nothing added.
 */
package com.bralatec.module_study.activity.payment;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class MyTextViewV2 extends AppCompatTextView {

    public MyTextViewV2(Context context) {
        super(context);
    }

    public MyTextViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
