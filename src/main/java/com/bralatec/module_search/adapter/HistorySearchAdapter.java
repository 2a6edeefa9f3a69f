package com.bralatec.module_search.adapter;

import com.bralatec.module_search.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Past search keywords as tags; a tap on a tag reaches the item child click listener.
 */
public class HistorySearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HistorySearchAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.tv_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, String keyword) {
        holder.setText(R.id.tv_item, keyword);
    }
}
