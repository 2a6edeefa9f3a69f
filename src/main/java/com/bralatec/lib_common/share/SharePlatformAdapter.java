/*
 * Shows each ImageResourceEntity as a cell of the caller's layout, setting its icon resource and
 * its name.
 */
package com.bralatec.lib_common.share;

import androidx.annotation.NonNull;

import com.bralatec.lib_base.bean.common.ImageResourceEntity;
import com.bralatec.lib_common.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * A row of share targets or actions: each an icon over its name.
 */
public class SharePlatformAdapter extends BaseQuickAdapter<ImageResourceEntity, BaseViewHolder> {

    /**
     * layoutResId must contain views with the ids ivIcon and tvName, since convert writes to both
     * for every item.
     */
    public SharePlatformAdapter(int layoutResId, List<ImageResourceEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ImageResourceEntity item) {
        holder.setImageResource(R.id.ivIcon, item.getResId());
        holder.setText(R.id.tvName, item.getName());
    }
}
