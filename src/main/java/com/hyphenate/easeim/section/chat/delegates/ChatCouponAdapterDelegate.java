/*
 * Handles coupon chat messages. isForViewType accepts only TYPE_COUPON messages, getEaseChatRow
 * builds a ChatRowCoupon for the sender or receiver side, and createViewHolder uses the plain
 * EaseChatRowViewHolder. parseMessageObject, which is static, turns a coupon message into a
 * CouponEntity.
 */
package com.hyphenate.easeim.section.chat.delegates;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeim.section.chat.row.ChatRowCoupon;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.helper.ChatMessageParser;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.utils.MessageRowTypeUtils;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.bralatec.lib_base.bean.payment.CouponEntity;
import com.bralatec.lib_base.util.ToastUtil;

public class ChatCouponAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {

    @Override
    public boolean isForViewType(@NonNull EMMessage item, int position) {
        return MessageRowTypeUtils.TYPE_COUPON == MessageRowTypeUtils.getMessageType(item);
    }

    @Override
    protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        return new ChatRowCoupon(parent.getContext(), isSender);
    }

    @Override
    protected EaseChatRowViewHolder createViewHolder(View view, MessageListItemClickListener itemClickListener) {
        // No coupon-specific holder is used, so click handling is whatever EaseChatRowViewHolder
        // does with the listener.
        return new EaseChatRowViewHolder(view, itemClickListener);
    }

    /**
     * Reads the coupon from a message whose custom event is "DT:coupon", using the "coupon" ext
     * key. If parsing throws, it shows a centered toast and returns null, so callers must check
     * for null.
     */
    public static CouponEntity parseMessageObject(EMMessage message) {
        try {
            return ChatMessageParser.parseMessageObject(message, "DT:coupon", "coupon", CouponEntity.class);
        }catch (Exception e){
            ToastUtil.showCenter("数据异常");
        }
        return null;
    }
}
