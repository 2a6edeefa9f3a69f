/*
 * Shows a list of SimpleLabelEntity items as chips, one item of the given layout per label, and
 * BaseQuickAdapter creates and recycles the holders.
 */
package com.bralatec.module_my.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralatec.lib_base.bean.label.SimpleLabelEntity;
import com.bralatec.module_login.R;

import java.util.List;

/**
 * A user's interest labels as chips.
 */
public class UserLabelAdapter extends BaseQuickAdapter<SimpleLabelEntity, BaseViewHolder> {

    public UserLabelAdapter(Activity activity, int layoutResId, List<SimpleLabelEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SimpleLabelEntity item) {
        // Only the label's name is shown, in the layout's tv_label view.
        holder.setText(R.id.tv_label, item.getName());
    }
}
