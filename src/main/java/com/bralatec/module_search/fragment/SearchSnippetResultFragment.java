/*
 * Drama snippet result page: each row shows the snippet name and its like count, for example "8赞"
 * for 8 likes, or nothing when there are no statistics. The size constructor sets the page length.
 */
package com.bralatec.module_search.fragment;

import com.bralatec.lib_base.data.pojo.DramaItemEntity;
import com.bralatec.lib_search_chatmate.listener.SearchMultipleAdapterClickListener;

/**
 * Drama snippets whose name holds the keyword; a tap opens the snippet.
 */
public class SearchSnippetResultFragment extends SearchResultListFragment {

    public SearchSnippetResultFragment() {
    }

    public SearchSnippetResultFragment(int size) {
        this.size = size;
    }

    @Override
    protected void request(String keyword, int page, int size) {
        viewModel.searchSnippets(keyword, page, size);
    }

    @Override
    protected String title(Object item) {
        return ((DramaItemEntity) item).getName();
    }

    @Override
    protected String subtitle(Object item) {
        DramaItemEntity snippet = (DramaItemEntity) item;
        return snippet.getSnippetStatistic() == null ? "" : snippet.getSnippetStatistic().likeCount + "赞";
    }

    @Override
    public void initView(android.os.Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Set after super.initView so it replaces the base tap handler; the shared click listener
        // gets the tap as an item-child click with the adapter and position.
        adapter.setOnItemClickListener((a, view, position) -> new SearchMultipleAdapterClickListener(this).onItemChildClick(a, view, position));
    }
}
