/*
 * Adds pull to refresh and load more to the search page: both listeners clear the remembered
 * keyword and call lazyData, which subclasses use to reload. page counts from 0 and isAppend tells
 * a subclass whether the next result should replace the list or be added to it. isViewCreated is
 * true only between onViewCreated and onDestroyView, so callers can skip work that needs the
 * views.
 */
package com.bralatec.module_search.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralatec.lib_base.base.BaseViewModel;
import com.kingja.loadsir.core.LoadService;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * A search result page with pull to refresh and load more. The page remembers the keyword its
 * list holds; clearing it makes lazyData query the shared keyword again.
 */
public abstract class SearchBaseRefreshFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends SearchBaseFragment<V, VM>
        implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Keyword the list was last loaded for; an empty value never equals a non-empty search, so the
     * next lazyData treats it as changed.
     */
    protected String keyword = "";
    protected int page = 0;
    protected boolean isAppend = false;
    protected boolean guessRequested = false;
    protected boolean isViewCreated = false;
    protected LoadService loadService;
    protected LoadService childLoadService;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Set before super, so any code run from the base's onViewCreated already sees true.
        isViewCreated = true;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Cleared before the base tears the view down, so later callers skip view work.
        isViewCreated = false;
        super.onDestroyView();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 0;
        isAppend = false;
        // Clearing the keyword keeps lazyData from taking its "keyword unchanged" shortcut.
        keyword = "";
        lazyData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves one page on and switches to append mode before reloading.
        page++;
        isAppend = true;
        keyword = "";
        lazyData();
    }
}
