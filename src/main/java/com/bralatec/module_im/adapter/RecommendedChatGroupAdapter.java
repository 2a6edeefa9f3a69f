package com.bralatec.module_im.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralatec.lib_base.bean.im.BaseChatGroupEntity;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_common.widget.NinePatchAvatarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;

import java.util.List;

/**
 * Recommended chat groups: members' avatars, the name with its open or private mark, the summary
 * and member count, and a button to chat in a joined group or join one. Taps on the name, summary
 * and button go to the item child click listener.
 */
public class RecommendedChatGroupAdapter extends BaseQuickAdapter<ChatGroupEntity, BaseViewHolder> {

    public RecommendedChatGroupAdapter(int layoutResId, @Nullable List<ChatGroupEntity> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.im_group_find_name, R.id.im_group_content, R.id.im_group_agreement);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ChatGroupEntity item) {
        NinePatchAvatarView photo = holder.getView(R.id.im_group_find_photo);
        photo.populateGroupAvatars(item.getMembers());
        TextView name = holder.getView(R.id.im_group_find_name);
        name.setText(item.getName());
        Drawable mark = name.getContext().getResources().getDrawable(BaseChatGroupEntity.SHOW_WITH_PRIVATE.equals(item.getShowWith())
                ? R.drawable.hxim_group_private : R.drawable.hxim_group_open);
        mark.setBounds(0, 0, mark.getMinimumWidth(), mark.getMinimumHeight());
        name.setCompoundDrawables(null, null, mark, null);
        holder.setText(R.id.im_group_content, item.getSummary());
        TextView count = holder.getViewOrNull(R.id.im_group_member_count);
        if (count != null) {
            count.setText(item.getMemberNum() + "群成员");
        }
        holder.setText(R.id.im_group_agreement, item.isJoin() ? "Chat" : "Join");
    }
}
