package com.bralatec.module_study.adapter;

import com.bralatec.lib_base.bean.study.CourseHandoutEntity;
import com.bralatec.module_study.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * A course's handouts, one row each with its name.
 */
public class HandoutAdapter extends BaseQuickAdapter<CourseHandoutEntity, BaseViewHolder> {
    public HandoutAdapter(int layoutResId, List<CourseHandoutEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseHandoutEntity item) {
        holder.setText(R.id.tvHandoutName, item.getName());
    }
}
