/*
 * Binds moment rows for the chat-mate moment lists and, through LoadMoreModule, gives those lists
 * the load-more footer their fragments drive page by page.
 */
package com.bralatec.module_chatmate.adapter;

import androidx.annotation.NonNull;

import com.bralatec.lib_base.bean.dynamic.CommonMomentWrapperEntity;
import com.bralatec.lib_base.data.pojo.Moment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;

import java.util.List;

/**
 * Chat-mate moments: the author, the text and the city.
 */
public class ChatmateMomentAdapter extends BaseQuickAdapter<CommonMomentWrapperEntity, BaseViewHolder> implements LoadMoreModule {

    public ChatmateMomentAdapter(List<CommonMomentWrapperEntity> data) {
        super(R.layout.chatmate_item_moment, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CommonMomentWrapperEntity item) {
        // Every item must carry a moment; a missing author or location leaves that text empty
        // instead.
        Moment moment = item.getMoment();
        holder.setText(R.id.chatmateTvMomentUser, moment.getUser() == null ? "" : moment.getUser().getName());
        holder.setText(R.id.chatmateTvMomentSummary, moment.getSummary());
        // The city comes from the moment's location, not from the author's profile.
        holder.setText(R.id.chatmateTvMomentCity, moment.getLocation() == null ? "" : moment.getLocation().city);
    }
}
