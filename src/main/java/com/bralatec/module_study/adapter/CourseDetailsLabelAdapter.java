package com.bralatec.module_study.adapter;

import com.bralatec.lib_base.bean.label.LabelEntity;
import com.bralatec.module_study.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * A course's labels on its detail page.
 */
public class CourseDetailsLabelAdapter extends BaseQuickAdapter<LabelEntity, BaseViewHolder> {
    public CourseDetailsLabelAdapter(int layoutResId, List<LabelEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LabelEntity item) {
        holder.setText(R.id.tvLabel, item.getName());
    }
}
