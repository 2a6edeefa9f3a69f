/*
 * Shows a MyCountDownTimer's progress in a TextView. On start it shows the start text and disables
 * the view; each tick shows the remaining seconds through the format string. Finish and cancel
 * show the end text and re-enable the view. Every callback first checks isUiActive and skips the
 * view when it returns false; onTick then also returns false to the timer.
 */
package com.bralatec.lib_common.widget;

import android.text.TextUtils;
import android.widget.TextView;

public abstract class TextViewCountDownTimer extends MyCountDownTimer {

  private TextView mTextView;
  private String mInProgressTextFormat; // 正在倒计时显示的内容
  private String mStartText; // 开始显示的文字
  private String mEndText; // 结束显示的文字
  private boolean mTickerFinished; // onFinish后置为true

  /**
   * Subclasses report whether the TextView may still be touched.
   */
  protected abstract boolean isUiActive();

  /**
   * This form reuses the start text as the end text and shows the full count at once, before the
   * timer starts.
   */
  public TextViewCountDownTimer(int seconds, TextView textView, String inProgressTextFormat,
      String startText) {
    super(seconds * 1000, 1000);
    this.mTextView = textView;
    this.mInProgressTextFormat = inProgressTextFormat;
    this.mStartText = startText;
    this.mEndText = startText;
    updateText(seconds);
  }

  public TextViewCountDownTimer(long millisInFuture, long countDownInterval, TextView textView,
      String inProgressTextFormat, String startText, String endText) {
    super(millisInFuture, countDownInterval);
    this.mTextView = textView;
    this.mInProgressTextFormat = inProgressTextFormat;
    this.mStartText = startText;
    this.mEndText = endText;
  }

  public TextViewCountDownTimer(int seconds, TextView textView, String inProgressTextFormat,
      String startText, String endText) {
    super(seconds * 1000, 1000);
    this.mTextView = textView;
    this.mInProgressTextFormat = inProgressTextFormat;
    this.mStartText = startText;
    this.mEndText = endText;
  }

  @Override
  public boolean onTick(long millisUntilFinished) {
    if (!isUiActive()) {
      return false;
    }
    // Rounds to the nearest second rather than truncating, so 4600 ms remaining shows 5 and 4400
    // ms shows 4.
    updateText(Math.round((float) (millisUntilFinished) / 1000));
    return true;
  }

  @Override
  public void onFinish() {
    if (!isUiActive()) {
      return;
    }

    mTickerFinished = true;
    // An empty end text leaves the last countdown text in place, but the view is still re-enabled.
    if (!TextUtils.isEmpty(mEndText)) {
      mTextView.setText(mEndText);
    }
    mTextView.setEnabled(true);
  }

  @Override
  public void onStart() {
    if (!isUiActive()) {
      return;
    }

    if (!TextUtils.isEmpty(mStartText)) {
      mTextView.setText(mStartText);
    }
    mTextView.setEnabled(false);
  }

  @Override
  public void onCancel() {
    // The base cancel runs even when the UI is gone; only the view update depends on isUiActive.
    super.onCancel();
    if (!isUiActive()) {
      return;
    }

    if (!TextUtils.isEmpty(mEndText)) {
      mTextView.setText(mEndText);
    }
    mTextView.setEnabled(true);
  }

  private void updateText(int leftInt) {
    mTextView.setText(
        String.format(mInProgressTextFormat, leftInt));
  }
}
