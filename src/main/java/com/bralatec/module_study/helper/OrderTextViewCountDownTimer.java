/*
 * Drives a text view from MyCountDownTimer's tick and finish callbacks. The constructors that take
 * seconds convert them to milliseconds with a one-second interval. Subclasses can override
 * isUiActive to stop the text view being written.
 */
package com.bralatec.module_study.helper;

import android.widget.TextView;

import com.bralatec.lib_common.widget.MyCountDownTimer;

import java.util.Locale;

/**
 * Counts down into a text view: startString, then the time left ("mm:ss") put into textFormat;
 * finishString when the time is up. Nothing is written while isUiActive() is false.
 */
public class OrderTextViewCountDownTimer extends MyCountDownTimer {

    private final TextView textView;
    private final String textFormat;
    private final String startString;
    private final String finishString;

    /**
     * The last argument becomes the finish text, and the start text is empty.
     */
    public OrderTextViewCountDownTimer(int second, TextView textView, String format, String suffix) {
        this(second, textView, format, "", suffix);
    }

    public OrderTextViewCountDownTimer(int second, TextView textView, String textFormat, String startString, String finishString) {
        this(second * 1000L, 1000L, textView, textFormat, startString, finishString);
    }

    public OrderTextViewCountDownTimer(long millisInFuture, long countDownInterval, TextView textView, String textFormat,
                                       String startString, String finishString) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.textFormat = textFormat;
        // A null start or finish text becomes empty, so the concatenation never shows "null".
        this.startString = startString == null ? "" : startString;
        this.finishString = finishString == null ? "" : finishString;
    }

    @Override
    public boolean onTick(long millisUntilFinished) {
        if (isUiActive()) {
            // The whole seconds left are split into minutes and seconds: 125000 ms gives 125 s,
            // shown as "02:05". Minutes above 99 print with more digits.
            long seconds = millisUntilFinished / 1000;
            String left = String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
            // textFormat needs a placeholder that takes the time string, such as %s.
            textView.setText(startString + String.format(textFormat, left));
        }
        return true;
    }

    @Override
    public void onFinish() {
        if (isUiActive()) {
            textView.setText(finishString);
        }
    }

    protected boolean isUiActive() {
        return true;
    }
}
