/*
 * Binds a group-card chat row and handles taps on it. On a tap it reads a group profile JSON from
 * a custom message's extension, then asks an ImChatGroupLoaderHelper to load that group. Depending
 * on the membership code the loader reports, it opens either the group chat or the group detail
 * screen. The holder keeps at most one loader: each tap clears the previous one before creating
 * another, and detaching clears and drops it.
 */
package com.hyphenate.easeim.section.chat.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeim.section.chat.row.ChatRowChatGroupCard;
import com.hyphenate.easeui.helper.ImChannelHelper;
import com.hyphenate.easeui.helper.ImChatGroupLoaderHelper;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.bralatec.im.ui.ChatGroupDetailActivity;
import com.bralatec.im.ui.ImChatActivity;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.im.BaseChatGroupEntity;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.net.RxJavas;
import com.bralatec.lib_base.util.AntiShakeHelper;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_base.util.ViewsKt;

public class ChatGroupViewHolder extends EaseChatRowViewHolder {

    /**
     * Loader for the most recent tap, kept in a field so that a later tap or onDetached can clear
     * it.
     */
    private ImChatGroupLoaderHelper mImChatGroupLoaderHelper;

    public static ChatGroupViewHolder create(@NonNull ViewGroup parent, boolean sender,
                                               @Nullable MessageListItemClickListener listItemClickListener) {
        return new ChatGroupViewHolder(new ChatRowChatGroupCard(parent.getContext(), sender), listItemClickListener);
    }

    public ChatGroupViewHolder(View itemView, MessageListItemClickListener listener) {
        super(itemView, listener);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);
        // Returns before any parsing when checkIfTooFast(2000) reports true, so a tap rejected by
        // that check opens nothing.
        if (AntiShakeHelper.newInstance().checkIfTooFast(2000)) {
            return;
        }
        try {
            if (message.getType() == EMMessage.Type.CUSTOM) {
                EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
                String event = body.event();
                // Only custom messages with exactly this event are handled; any other message type
                // or event falls through with no feedback.
                if ("DT:groupProfileMsg".equals(event)) {
                    // The profile is stored in the message extension as a JSON string; a
                    // non-string value fails the cast and ends in the catch below.
                    String groupProfileJson = (String) message.ext().get("groupProfile");
                    if (groupProfileJson != null) {
                        ChatGroupEntity chatGroup = GsonUtils.fromJson(groupProfileJson, ChatGroupEntity.class);
                        if (chatGroup != null) {
                            // getRongYunGroupId supplies the conversation id that both screens
                            // opened below receive.
                            checkGroupAndNext(chatGroup.getRongYunGroupId());
                        }
                    }
                }
            }
        } catch (Exception ignoredException) {
            // Any exception thrown in the try block, from the casts, JSON parsing or starting the
            // loader, ends in this centered error toast instead of escaping the click handler.
            ToastUtil.showCenter("数据异常");
        }
    }

    @Override
    public void onDetached() {
        super.onDetached();
        // Clears the loader and nulls it, so a later tap on this holder starts with a fresh one.
        if (mImChatGroupLoaderHelper != null) {
            mImChatGroupLoaderHelper.clear();
            mImChatGroupLoaderHelper = null;
        }
    }

    private void checkGroupAndNext(String conversationId) {
        // Clears the previous loader first, so the field only ever holds the loader for the newest
        // tap.
        if (mImChatGroupLoaderHelper != null) {
            mImChatGroupLoaderHelper.clear();
        }
        mImChatGroupLoaderHelper = new ImChatGroupLoaderHelper();
        // The activity is found from the view's context and cast to FragmentActivity; a
        // non-FragmentActivity result throws ClassCastException, which the caller's catch turns
        // into a toast.
        mImChatGroupLoaderHelper.loadOrRefreshChatGroupAndNext((FragmentActivity) ViewsKt.scanForActivity(getContext()), conversationId, new RxJavas.RunnableEx<Tuple2<Integer, BaseChatGroupEntity>>() {
            @Override
            public boolean run(Tuple2<Integer, BaseChatGroupEntity> entityTuple2) {
                // first is the membership code: joined opens the group chat with 2 as the third
                // argument, not joined opens the detail screen, and any other code does nothing.
                switch (entityTuple2.first) {
                    case ImChannelHelper.CHAT_GROUP_JOINED:
                        ImChatActivity.actionStart(getContext(), conversationId, 2);
                        break;
                    case ImChannelHelper.CHAT_GROUP_NOT_JOINED:
                        // The detail screen needs the loaded entity, so a not-joined result
                        // without one opens nothing.
                        if (entityTuple2.second != null) {
                            ChatGroupDetailActivity.actionStart(getContext(), conversationId, entityTuple2.second);
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }
}
