/*
 * isForViewType takes only messages whose MessageRowTypeUtils type equals rowType; getEaseChatRow
 * and createViewHolder then defer to the two factories, so one class serves many row kinds without
 * a subclass each.
 */
package com.hyphenate.easeim.section.chat.delegates;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.utils.MessageRowTypeUtils;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * Rows of one MessageRowTypeUtils type made by the given row and holder, for the row kinds that
 * have no delegate of their own.
 */
public class ChatRowAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {

    public interface RowFactory {
        /**
         * Gets the parent's context and the isSender flag from the delegate.
         */
        EaseChatRow create(Context context, boolean isSender);
    }

    public interface HolderFactory {
        /**
         * Receives the view and click listener that createViewHolder is given.
         */
        EaseChatRowViewHolder create(View view, MessageListItemClickListener itemClickListener);
    }

    /**
     * Fixed at construction; only messages whose computed type equals it are taken.
     */
    private final int rowType;
    private final RowFactory rowFactory;
    private final HolderFactory holderFactory;

    public ChatRowAdapterDelegate(int rowType, RowFactory rowFactory, HolderFactory holderFactory) {
        this.rowType = rowType;
        this.rowFactory = rowFactory;
        this.holderFactory = holderFactory;
    }

    @Override
    public boolean isForViewType(@NonNull EMMessage item, int position) {
        return rowType == MessageRowTypeUtils.getMessageType(item);
    }

    @Override
    protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        // Uses the parent's context, so the row is built for the list it will sit in.
        return rowFactory.create(parent.getContext(), isSender);
    }

    @Override
    protected EaseChatRowViewHolder createViewHolder(View view, MessageListItemClickListener itemClickListener) {
        return holderFactory.create(view, itemClickListener);
    }
}
