/*
 * Shows the joined groups in rows whose layout the caller chooses; that layout must hold the group
 * name and member count views.
 */
package com.bralatec.module_chatmate.adapter;

import androidx.annotation.NonNull;

import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;

import java.util.List;

/**
 * The user's groups in the English corner: each group's name and member count.
 */
public class ChatmateEncornerMyGroupAdapter extends BaseQuickAdapter<ChatGroupEntity, BaseViewHolder> {

    public ChatmateEncornerMyGroupAdapter(int layoutResId, List<ChatGroupEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ChatGroupEntity item) {
        holder.setText(R.id.chatmateTvGroupName, item.getName());
        // Member count with a 人 suffix, so 12 members show as 12人.
        holder.setText(R.id.chatmateTvGroupCount, item.getMemberNum() + "人");
    }
}
