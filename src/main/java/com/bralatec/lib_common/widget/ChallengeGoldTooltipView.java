/*
 * Shows the gold amount with two decimals in a padded text view on a fixed background. The text
 * stays empty until setChallengeGold is called.
 */
package com.bralatec.lib_common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * A tip telling the challenge gold an order earns.
 */
public class ChallengeGoldTooltipView extends FrameLayout {

    private final TextView textView;

    public ChallengeGoldTooltipView(Context context) {
        this(context, null);
    }

    public ChallengeGoldTooltipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(Color.parseColor("#E0A030"));
        textView.setPadding(12, 6, 12, 6);
        addView(textView);
    }

    public void setChallengeGold(float challengeGold) {
        // A fixed locale keeps a dot as the decimal point on every device: 3.5 is shown as ¥3.50.
        textView.setText(String.format(Locale.CHINA, "支付得挑战金 ¥%.2f", challengeGold));
    }
}
