/*
 * Handles moment messages in the chat list. isForViewType accepts TYPE_MOMENT messages,
 * getEaseChatRow builds a ChatRowMoment and createViewHolder wraps it in a ChatMomentViewHolder.
 * The static parseMessageObject pulls a SimpleMomentEntity from the message's ext map, and it
 * accepts both a wrapped and an unwrapped JSON form.
 */
package com.hyphenate.easeim.section.chat.delegates;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeim.section.chat.row.ChatRowMoment;
import com.hyphenate.easeim.section.chat.viewholder.ChatMomentViewHolder;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.utils.MessageRowTypeUtils;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.bralatec.lib_base.bean.dynamic.SimpleMomentEntity;
import com.bralatec.lib_base.util.ToastUtil;

import java.util.Map;

import org.json.JSONObject;

import rxhttp.wrapper.utils.GsonUtil;

public class ChatMomentAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {

    @Override
    public boolean isForViewType(@NonNull EMMessage item, int position) {
        return MessageRowTypeUtils.TYPE_MOMENT == MessageRowTypeUtils.getMessageType(item);
    }

    @Override
    protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        return new ChatRowMoment(parent.getContext(), isSender);
    }

    @Override
    protected EaseChatRowViewHolder createViewHolder(View view, MessageListItemClickListener itemClickListener) {
        return new ChatMomentViewHolder(view, itemClickListener);
    }

    /**
     * Returns null when the event is not "DT:momentMsg", when the "moment" ext entry is missing,
     * or when any step throws.
     */
    public static  SimpleMomentEntity parseMessageObject(EMMessage message) {
        SimpleMomentEntity entity = null;

        try {
            // A non-custom body fails this cast. The catch below handles it with a toast and a
            // null result.
            EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
            Map<String, Object> map = message.ext();
            String event = body.event();

            if ("DT:momentMsg".equals(event)) {
                // A non-String value under "moment" also throws here and ends in the catch.
                String moment = (String) map.get("moment");

                if (moment != null) {
                    // The payload may wrap the entity in a nested "moment" field
                    JSONObject jsonObject = new JSONObject(moment);
                    // optString returns "" when no inner "moment" key exists. If the inner value
                    // is a nested object, optString returns that object's JSON text, which Gson
                    // can then parse.
                    String momentStr = jsonObject.optString("moment");
                    if (!TextUtils.isEmpty(momentStr)){
                        // Wrapped form: for {"moment":{...}} the inner JSON is parsed as the
                        // entity.
                        entity = GsonUtil.fromJson(momentStr, SimpleMomentEntity.class);
                    }else {
                        // Unwrapped form: for {"id":...} with no inner key, the whole string is
                        // parsed as the entity.
                        entity = GsonUtil.fromJson(moment, SimpleMomentEntity.class);
                    }
                }
            }
        } catch (Exception e) {
            // Any parse failure, including text that is not a JSON object, shows a centered toast
            // and leaves entity null.
            ToastUtil.showCenter("数据异常");
        }

        return entity;
    }

}
