/*
 * Lists city names one per row, writing each into the chatmateTvCityName view of the row layout
 * the caller passes in.
 */
package com.bralatec.module_chatmate.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;

import java.util.List;

public class ChatmateFindMateHotCityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ChatmateFindMateHotCityAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String city) {
        holder.setText(R.id.chatmateTvCityName, city);
    }
}
