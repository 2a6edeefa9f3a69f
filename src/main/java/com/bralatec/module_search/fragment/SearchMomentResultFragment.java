/*
 * Moment result page: each item wraps a moment whose summary is the title and whose like count is
 * the subtitle, both empty when the moment or its statistics are missing. The size constructor
 * sets the page length.
 */
package com.bralatec.module_search.fragment;

import com.bralatec.lib_base.data.pojo.Moment;
import com.bralatec.lib_base.data.pojo.VlogVideoItemEntity;
import com.bralatec.lib_search_chatmate.listener.SearchMultipleAdapterClickListener;

/**
 * Moments whose text holds the keyword; a tap opens the moment.
 */
public class SearchMomentResultFragment extends SearchResultListFragment {

    public SearchMomentResultFragment() {
    }

    public SearchMomentResultFragment(int size) {
        this.size = size;
    }

    @Override
    protected void request(String keyword, int page, int size) {
        viewModel.searchMoments(keyword, page, size);
    }

    @Override
    protected String title(Object item) {
        Moment moment = ((VlogVideoItemEntity) item).getMoment();
        return moment == null ? "" : moment.getSummary();
    }

    @Override
    protected String subtitle(Object item) {
        Moment moment = ((VlogVideoItemEntity) item).getMoment();
        // For example a likeCount of 5 shows "5赞".
        return moment == null || moment.getMomentStatistic() == null ? "" : moment.getMomentStatistic().likeCount + "赞";
    }

    @Override
    public void initView(android.os.Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Set after super.initView so it replaces the base listener, which would call the empty
        // open(); the tap is passed on as an item-child click.
        adapter.setOnItemClickListener((a, view, position) -> new SearchMultipleAdapterClickListener(this).onItemChildClick(a, view, position));
    }
}
