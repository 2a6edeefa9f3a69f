/*
 * List adapter for group search results: each bind fills one row from a group entity, marking the
 * current keyword in the name, and taps on the photo, name or action button go to a single join
 * listener.
 */
package com.bralatec.lib_search_chatmate.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bralatec.lib_base.bean.im.SearchChatGroupEntity;
import com.bralatec.lib_base.util.TextSpanUtil;
import com.bralatec.lib_search_chatmate.R;
import com.bralatec.lib_search_chatmate.listener.GroupJoinClickListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Groups found by a search: photo, name (keyword marked), members, and join or chat.
 */
public class SearchGroupAdapter extends BaseQuickAdapter<SearchChatGroupEntity, BaseViewHolder> {
    private String keyword;

    public SearchGroupAdapter(@Nullable List<SearchChatGroupEntity> data) {
        super(R.layout.search_group_item, data);
        addChildClickViewIds(R.id.im_group_find_photo, R.id.im_group_find_name, R.id.im_group_agreement);
    }

    /**
     * Read at bind time, so set it before rows are bound or refreshed.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setGroupJoinClickListener(GroupJoinClickListener listener) {
        // Child clicks are rewrapped so the listener receives this adapter; passing null clears
        // them.
        setOnItemChildClickListener(listener == null ? null : (adapter, view, position) -> listener.onJoinClick(this, view, position));
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchChatGroupEntity item) {
        holder.setText(R.id.im_group_find_name, TextSpanUtil.markColorV2(item.getName(), keyword, Color.parseColor("#FFFF7385")));
        holder.setText(R.id.im_group_find_count, item.getMemberNum() + "人");
        // The action label reads chat for groups already joined and join otherwise.
        holder.setText(R.id.im_group_agreement, item.isJoin() ? R.string.search_chat : R.string.search_join);
        // The default user picture shows while the background loads.
        Glide.with(getContext()).load(item.getBackground()).placeholder(com.bralatec.lib_common.R.drawable.common_default_user_pic)
                .into((ImageView) holder.getView(R.id.im_group_find_photo));
    }
}
