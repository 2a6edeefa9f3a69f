package com.bralatec.module_study.adapter;

import androidx.annotation.NonNull;

import com.bralatec.lib_base.bean.common.SimpleLabelOrCategoryEntity;
import com.bralatec.module_study.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * A chat-mate's labels, by name.
 */
public class ChatMateUserLabelAdapter extends BaseQuickAdapter<SimpleLabelOrCategoryEntity, BaseViewHolder> {

    public ChatMateUserLabelAdapter(int layoutResId, List<SimpleLabelOrCategoryEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SimpleLabelOrCategoryEntity item) {
        holder.setText(R.id.studyTvLabel, item.getName());
    }
}
