package com.bralatec.module_my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralatec.module_login.R;

import java.util.List;

/**
 * The short facts under a user's name (work, city, level, school) as tags.
 */
public class PersonalCenterLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PersonalCenterLabelAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_label, item);
    }
}
