package com.bralatec.module_study.adapter;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.bralatec.lib_base.bean.user.ChatmateUserWrapperEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Booked chat-mates with the state of each booking.
 */
public class ChatMateWithStatusAdapter extends BaseQuickAdapter<ChatmateUserWrapperEntity, BaseViewHolder> {

    public ChatMateWithStatusAdapter(int layoutResId, List<ChatmateUserWrapperEntity> data, LifecycleOwner owner) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ChatmateUserWrapperEntity item) {
        RecommendedChatMatesAdapter.bind(holder, item.getChatmate(), item.getBookingStatus());
    }
}
