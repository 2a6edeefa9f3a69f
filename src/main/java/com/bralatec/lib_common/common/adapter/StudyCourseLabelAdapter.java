/*
 * Binds each LabelEntity's name into R.id.tvLabel of the row layout the caller passes in.
 */
package com.bralatec.lib_common.common.adapter;

import androidx.annotation.NonNull;

import com.bralatec.lib_base.bean.label.LabelEntity;
import com.bralatec.lib_common.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * A course's labels, one small tag each.
 */
public class StudyCourseLabelAdapter extends BaseQuickAdapter<LabelEntity, BaseViewHolder> {

    /**
     * The layout passed in must contain R.id.tvLabel.
     */
    public StudyCourseLabelAdapter(int layoutResId, List<LabelEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LabelEntity item) {
        holder.setText(R.id.tvLabel, item.name);
    }
}
