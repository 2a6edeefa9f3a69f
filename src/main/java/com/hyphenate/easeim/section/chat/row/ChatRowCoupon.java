/*
 * Shows a coupon message as a card with the coupon's name, amount and expiry date. The coupon is
 * parsed from the message once and kept on the row as its message object, so later set-ups reuse
 * it instead of parsing again.
 */
package com.hyphenate.easeim.section.chat.row;

import android.content.Context;
import android.widget.TextView;

import com.bralatec.lib_base.bean.payment.CouponEntity;
import com.bralatec.lib_base.util.DateUtil;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.section.chat.delegates.ChatCouponAdapterDelegate;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * A coupon sent to the user: its name, amount and when it expires.
 */
public class ChatRowCoupon extends EaseChatRow {

    private TextView nameView;
    private TextView amountView;
    private TextView expireView;

    public ChatRowCoupon(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected void onInflateView() {
        // Inflates the coupon layout into this row itself; onFindViewById then looks the three
        // text views up in it.
        inflater.inflate(R.layout.ease_row_coupon, this);
    }

    @Override
    protected void onFindViewById() {
        nameView = findViewById(R.id.tv_coupon_name);
        amountView = findViewById(R.id.tv_coupon_amount);
        expireView = findViewById(R.id.tv_coupon_expire);
    }

    @Override
    protected void onSetUpView() {
        // A row reused for a new message is expected to start without a cached object, so the new
        // message is parsed.
        CouponEntity coupon = (CouponEntity) getMessageObject();
        if (coupon == null) {
            coupon = ChatCouponAdapterDelegate.parseMessageObject(message);
            setMessageObject(coupon);
        }
        // When the message holds no coupon, none of the three views is set.
        if (coupon == null) {
            return;
        }
        nameView.setText(coupon.name);
        // The amount is formatted into a localized string resource, not shown as a bare number.
        amountView.setText(context.getString(R.string.im_coupon_amount, coupon.fixAmount));
        // A zero or negative expiry time shows no text; otherwise the date is formatted as
        // yyyy-MM-dd.
        expireView.setText(coupon.expireTime > 0
                ? context.getString(R.string.im_coupon_expire, DateUtil.formatDate(coupon.expireTime, "yyyy-MM-dd")) : "");
    }
}
