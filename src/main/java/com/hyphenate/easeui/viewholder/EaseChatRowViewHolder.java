/*
 * Binds a message to the EaseChatRow that is the holder's item view, passing along the list's
 * click listener and the holder itself as the row's inner action callback. After binding, a
 * received single-chat message not yet marked acked sends a read ack through the IM chat manager;
 * group and chat-room messages get no ack here. onRecycled passes recycling on to the row.
 */
package com.hyphenate.easeui.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowActionCallbackInner;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

/**
 * Holds one EaseChatRow of the chat list: binds a message into it and does the default handling
 * of its bubble taps. A received one-to-one message is acknowledged as read once shown.
 */
public class EaseChatRowViewHolder extends RecyclerView.ViewHolder implements EaseChatRowActionCallbackInner {

    private final MessageListItemClickListener mItemClickListener;

    public EaseChatRowViewHolder(@NonNull View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView);
        this.mItemClickListener = itemClickListener;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public EaseChatRow getChatRow() {
        // Null when the item view is not an EaseChatRow; setData then skips binding but still runs
        // the read check.
        return itemView instanceof EaseChatRow ? (EaseChatRow) itemView : null;
    }

    public void setData(EMMessage item, int position) {
        EaseChatRow row = getChatRow();
        if (row != null) {
            row.setUpView(item, position, mItemClickListener, this);
        }
        // Only received messages are acked, because sent ones have no remote sender to notify.
        if (item.direct() == EMMessage.Direct.RECEIVE) {
            handleReceivedMessageStatus(item);
        }
    }

    public void setDataList(List<EMMessage> messages, int position) {
        // The position must be a valid index of messages, otherwise List.get throws
        // IndexOutOfBoundsException.
        setData(messages.get(position), position);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
    }

    protected void handleReceivedMessageStatus(EMMessage message) {
        // Only single-chat messages not yet marked acked send an ack, which avoids resending on
        // every rebind of an acked message.
        if (!message.isAcked() && message.getChatType() == EMMessage.ChatType.Chat) {
            try {
                // The ack goes to the sender, found by getFrom, and names the message by its id. A
                // failure is only printed, and the row stays bound.
                EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
    }

    public void onDetached() {
    }

    public void onRecycled() {
        EaseChatRow row = getChatRow();
        if (row != null) {
            row.onHolderViewRecycled();
        }
    }
}
