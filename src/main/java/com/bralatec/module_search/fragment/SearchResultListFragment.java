/*
 * Base of the single-kind result pages: subclasses supply request, title, subtitle and, if they
 * want, open, and this class owns the list, the refresh layout and the data flow. lazyData
 * compares the remembered keyword with SearchCommonStorage.keyword. Only when they differ does it
 * reset paging, give the adapter the new keyword and call request. The view model's
 * searchResultData then fills the adapter and stops any refresh or load-more spinner. A
 * search_keyword event, a resume or reflushForce can each lead to lazyData.
 */
package com.bralatec.module_search.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralatec.lib_base.util.TextSpanUtil;
import com.bralatec.lib_search_chatmate.bean.SearchCommonStorage;
import com.bralatec.module_search.R;
import com.bralatec.module_search.databinding.SearchResultListFragmentBinding;
import com.bralatec.module_search.vm.SearchViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

/**
 * A result page of one kind for the shared keyword: one page at a time, more on load more, a new
 * search when the keyword changes.
 */
public abstract class SearchResultListFragment extends SearchBaseRefreshFragment<SearchResultListFragmentBinding, SearchViewModel> {
    /**
     * Page length passed to request; the size constructors of subclasses overwrite it.
     */
    protected int size = 20;
    /**
     * Read once in initView, so it has to be set before the view exists, as the subclass
     * constructors do.
     */
    protected boolean loadMoreEnabled = true;
    protected ResultAdapter adapter;

    protected abstract void request(String keyword, int page, int size);

    protected abstract String title(Object item);

    protected abstract String subtitle(Object item);

    protected void open(Object item) {
    }

    @Override
    public Class<SearchViewModel> getModelClass() {
        return SearchViewModel.class;
    }

    @Override
    public int layoutId() {
        return R.layout.search_result_list_fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The adapter only exists after initView, and lazyData and the observer both use it.
        adapter = new ResultAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // The default tap calls open, which does nothing unless a subclass overrides it.
        adapter.setOnItemClickListener((a, view, position) -> open(adapter.getItem(position)));
        binding.searchResultRefreshLayout.setOnRefreshListener(this);
        binding.searchResultRefreshLayout.setOnLoadMoreListener(this);
        binding.searchResultRefreshLayout.setEnableLoadMore(loadMoreEnabled);
    }

    @Override
    public void onResume() {
        super.onResume();
        // isUiActive comes from the base; since lazyData returns early on an unchanged keyword,
        // repeated resumes send no new request.
        if (isUiActive()) {
            lazyData();
        }
    }

    @Override
    public void lazyData() {
        super.lazyData();
        // Same keyword: nothing to fetch, but spinners are stopped. For example, after onRefresh
        // clears the keyword while the shared keyword is also empty, the two match and the refresh
        // simply ends.
        if (keyword.equals(SearchCommonStorage.keyword)) {
            binding.searchResultRefreshLayout.finishRefresh();
            binding.searchResultRefreshLayout.finishLoadMore();
            return;
        }
        keyword = SearchCommonStorage.keyword;
        page = 0;
        isAppend = false;
        adapter.setKeyword(keyword);
        // With an empty shared keyword the state and highlight are reset but no request is sent,
        // so the list keeps its rows.
        if (!TextUtils.isEmpty(keyword)) {
            request(keyword, page, size);
        }
    }

    /**
     * Searches again from the first page even when the keyword has not changed.
     */
    public void reflushForce() {
        // Clearing the keyword defeats lazyData's unchanged check; without a view the call is
        // skipped, and the cleared keyword makes the next lazyData search anyway.
        keyword = "";
        page = 0;
        isAppend = false;
        if (isViewCreated) {
            lazyData();
        }
    }

    @Override
    public void initViewObservable() {
        LiveEventBus.get("search_keyword", String.class).observe(getViewLifecycleOwner(), s -> {
            // The event value is only compared with our keyword; lazyData then searches whatever
            // SearchCommonStorage.keyword holds. A page that is not resumed ignores the event and
            // can pick the keyword up through lazyData in onResume.
            if (!TextUtils.isEmpty(s) && !s.equals(keyword) && isResumed()) {
                page = 0;
                isAppend = false;
                lazyData();
            }
        });
        viewModel.searchResultData.observe(getViewLifecycleOwner(), list -> {
            // A non-null page in append mode is added after the existing rows; anything else, a
            // null result included, goes to setList and replaces them.
            if (isAppend && list != null) {
                adapter.addData(list);
            } else {
                adapter.setList((List<Object>) list);
            }
            // The empty view follows the adapter's rows, not the last page: an empty appended page
            // leaves it hidden.
            boolean empty = adapter.getData().isEmpty();
            binding.searchResultEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
            binding.searchResultRefreshLayout.finishRefresh();
            binding.searchResultRefreshLayout.finishLoadMore();
        });
    }

    class ResultAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
        /**
         * Keyword to highlight, set in lazyData before the request so rows of the new search are
         * marked with it.
         */
        private String keyword;

        ResultAdapter() {
            super(R.layout.search_multi_content_item);
        }

        void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, Object item) {
            // The title goes through TextSpanUtil.markColorV2 with the adapter's keyword and one
            // fixed highlight color.
            holder.setText(R.id.search_multi_content, TextSpanUtil.markColorV2(title(item), keyword, Color.parseColor("#FFFF7385")));
            holder.setText(R.id.search_multi_count, subtitle(item));
        }
    }
}
