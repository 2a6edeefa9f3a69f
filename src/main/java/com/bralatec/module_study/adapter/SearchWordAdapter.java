/*
 * Fills each row of a quick adapter with an entry's word and meaning. The caller picks the layout
 * through the constructor, so that layout must contain tvWord and tvMeaning.
 */
package com.bralatec.module_study.adapter;

import com.bralatec.lib_base.bean.search.SearchSuggestionEntryEntity;
import com.bralatec.module_study.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Words found (or searched before): the word and its meaning.
 */
public class SearchWordAdapter extends BaseQuickAdapter<SearchSuggestionEntryEntity, BaseViewHolder> {

    public SearchWordAdapter(int layoutResId, List<SearchSuggestionEntryEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchSuggestionEntryEntity entry) {
        // setText returns the holder, which lets the meaning be set in the same chain as the word.
        holder.setText(R.id.tvWord, entry.getWord()).setText(R.id.tvMeaning, entry.getMeaning());
    }
}
