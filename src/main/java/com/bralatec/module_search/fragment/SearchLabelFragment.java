/*
 * Shows topic search results for the shared search keyword in one list and, when a search comes
 * back empty, a section of recommended topics instead. lazyData reads the keyword from
 * SearchCommonStorage and asks the view model for a page only when it differs from the keyword
 * this fragment last loaded; onResume and the "search_keyword" event bus message both lead to that
 * call. Two LiveData observers fill the adapters and switch which list is visible, and an empty
 * result asks for recommendations at most once per keyword. Taps in either list open the topic
 * route with the item's id.
 */
package com.bralatec.module_search.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralatec.lib_base.bean.label.SearchLabelEntity;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.util.OnSingleClickListener;
import com.bralatec.lib_search_chatmate.bean.SearchCommonStorage;
import com.bralatec.module_search.R;
import com.bralatec.module_search.adapter.HotTopicAdapter;
import com.bralatec.module_search.adapter.SearchRecommendationLabelAdapter;
import com.bralatec.module_search.databinding.SearchLabelFragmentBinding;
import com.bralatec.module_search.vm.SearchViewModel;

import java.util.List;

public class SearchLabelFragment extends SearchBaseRefreshFragment<SearchLabelFragmentBinding, SearchViewModel>
        implements OnItemChildClickListener, View.OnClickListener, HotTopicAdapter.HotTopicClickListener {
    SearchRecommendationLabelAdapter labelAdapter;
    SearchRecommendationLabelAdapter labelGuessAdapter;
    String TAG = "SearchLabelFragment";
    /**
     * Page size sent with searchLabel and count sent with searchRecommendedTopics; 0 makes
     * lazyData stop before any search request.
     */
    private int size = 20;
    /**
     * Read from the "is_search" argument; when true, lazyData updates the adapters' keyword but
     * sends no search request.
     */
    boolean isSearch = false;

    public SearchLabelFragment() {
    }

    public SearchLabelFragment(int size) {
        this.size = size;
    }

    public SearchLabelFragment(String keyword, int size) {
        this.size = size;
    }

    @Override
    public int layoutId() {
        return R.layout.search_label_fragment;
    }

    @Override
    public void initParam() {
        super.initParam();
        if (getArguments() != null) {
            isSearch = getArguments().getBoolean("is_search", false);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        LogUtils.e(TAG, "initview===>" + keyword);
        labelAdapter = new SearchRecommendationLabelAdapter(false, false);
        binding.labelRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.labelRecyclerView.setAdapter(labelAdapter);

        labelGuessAdapter = new SearchRecommendationLabelAdapter(false, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(labelGuessAdapter);

        // The keyword may still be empty here, so highlighting is set only when there is one.
        if (!TextUtils.isEmpty(keyword)) {
            labelAdapter.setKeyword(keyword);
        }
        binding.searchLabelRefreshLayout.setOnRefreshListener(this);
        binding.searchLabelRefreshLayout.setOnLoadMoreListener(this);
        binding.commonEmptyRetryGuess.setOnClickListener(new OnSingleClickListener(this, 1200));
        // Clicks are registered on the R.id.item child view of each row, which sends both lists to
        // onItemChildClick.
        labelAdapter.addChildClickViewIds(R.id.item);
        labelAdapter.setOnItemChildClickListener(this);
        labelGuessAdapter.addChildClickViewIds(R.id.item);
        labelGuessAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_empty_retry_guess) {
            LogUtils.e(TAG, "重试--------------->");
            binding.searchLabelGuessEmpty.setVisibility(View.GONE);
            binding.labelRecyclerView.setVisibility(View.VISIBLE);
            // Clearing keyword makes lazyData see the stored keyword as new and search again, e.g.
            // stored "cat" against "" reloads from page 0.
            keyword = "";
            isAppend = false;
            page = 0;
            lazyData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e(TAG, "onResume()==第一次创建fragment调用外，tab切换fragment也会调用这个生命周期函数 isUiActive()=" + isUiActive());
        // Tab switches also call onResume, so data is loaded only while this page is the active
        // one.
        if (isUiActive()) {
            lazyData();
        }
    }

    @Override
    public void lazyData() {
        super.lazyData();
        // A null keyword, or one equal to the stored keyword, means nothing new to load, so only
        // the refresh and load-more spinners are stopped.
        if (keyword == null || keyword.equals(SearchCommonStorage.keyword)) {
            binding.searchLabelRefreshLayout.finishLoadMore();
            binding.searchLabelRefreshLayout.finishRefresh();
        } else {
            LogUtils.e(TAG, "lazyData()==>赋值keyword,lazyData()");
            keyword = SearchCommonStorage.keyword;
            // A new keyword allows one fresh recommendation request if its results turn out empty.
            guessRequested = false;

            LogUtils.e(TAG, "查询标签数据：lazyData  keyword=" + keyword);
            if (!TextUtils.isEmpty(keyword)) {
                labelAdapter.setKeyword(keyword);

                labelGuessAdapter.setKeyword(keyword);
            }
            // This return happens after the adapters have the new keyword, so highlighting updates
            // even though no search is sent.
            if (size == 0 || isSearch) {
                return;
            }
            LogUtils.e(TAG, TAG + "  话题查询数据：lazyData  searchLabel==>keyword:" + keyword + "  page=" + page);
            viewModel.searchLabel(keyword, page, size);
        }
    }

    @Override
    public void initViewObservable() {
        LiveEventBus.get("search_keyword", String.class)
                .observe(getViewLifecycleOwner(), s -> {
                    // A different keyword starts a fresh list. Repeating the same keyword sets
                    // append mode, so a later result adds to the rows already shown.
                    if (s != null && !s.equals(keyword)) {
                        isAppend = false;
                        guessRequested = false;
                    } else {
                        isAppend = true;
                    }
                    // Reloads only while the view exists and the fragment is resumed. Otherwise
                    // onResume calls lazyData later, and it picks up the stored keyword then.
                    if (!TextUtils.isEmpty(s) && isViewCreated && isResumed()) {
                        if (s.equals(keyword)) {
                            return;
                        }
                        page = 0;
                        isAppend = false;
                        lazyData();
                    }
                });
        viewModel.searchLabelLiveData.observe(getViewLifecycleOwner(), new Observer<List<SearchLabelEntity>>() {
            @Override
            public void onChanged(List<SearchLabelEntity> labelBeanList) {
                LogUtils.e(TAG, "onChanged====labelBeanList==新查的数据-->" + (labelBeanList == null ? -1 : labelBeanList.size()));
                // In append mode the new page is added to the adapter's existing list. If either
                // list is null, the new list replaces it instead.
                if (isAppend) {
                    if (labelAdapter.getData() != null && labelBeanList != null) {
                        labelAdapter.getData().addAll(labelBeanList);
                    } else {
                        labelAdapter.setNewData(labelBeanList);
                    }
                    labelAdapter.notifyDataSetChanged();
                } else {
                    labelAdapter.setNewData(labelBeanList);
                    labelAdapter.notifyDataSetChanged();
                }
                // Because && binds tighter than ||, the results stay visible when the adapter
                // still holds rows, even if this page came back empty.
                if (labelBeanList != null && labelBeanList.size() > 0 || labelAdapter.getData().size() > 0) {
                    binding.labelRecyclerView.setVisibility(View.VISIBLE);
                    binding.searchLabelGuessParent.setVisibility(View.GONE);
                } else {
                    binding.labelRecyclerView.setVisibility(View.GONE);
                    binding.searchLabelGuessParent.setVisibility(View.VISIBLE);
                    //数据为空时，加载推荐的数据
                    if (labelAdapter.getData().size() <= 0 && !guessRequested) {
                        guessRequested = true;
                        viewModel.searchRecommendedTopics(keyword, size);
                    }
                }
                binding.searchLabelRefreshLayout.finishLoadMore();
                binding.searchLabelRefreshLayout.finishRefresh();
            }
        });
        viewModel.recommendedLabelData.observe(getViewLifecycleOwner(), new Observer<List<SearchLabelEntity>>() {
            @Override
            public void onChanged(List<SearchLabelEntity> labelBeanList) {
                // Recommended topics always replace the guess list, and an empty or null list
                // shows the guess-empty view with its retry button.
                labelGuessAdapter.setList(labelBeanList);
                labelGuessAdapter.notifyDataSetChanged();
                if (labelBeanList != null && labelBeanList.size() > 0) {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.searchLabelGuessEmpty.setVisibility(View.GONE);
                } else {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.searchLabelGuessEmpty.setVisibility(View.VISIBLE);
                }
                binding.searchLabelRefreshLayout.finishLoadMore();
                binding.searchLabelRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Listeners and adapters are detached before super so the views no longer point at this
        // fragment or its adapters once the view is gone.
        if (binding != null) {
            binding.searchLabelRefreshLayout.setOnRefreshListener(null);
            binding.searchLabelRefreshLayout.setOnLoadMoreListener(null);
            binding.commonEmptyRetryGuess.setOnClickListener(null);
            binding.recyclerView.setAdapter(null);
            binding.labelRecyclerView.setAdapter(null);
        }
        // Resetting keyword makes the next lazyData after the view is recreated treat the stored
        // keyword as new and load it again.
        keyword = "";
        LogUtils.e(TAG, "onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.recommendedLabelData.removeObservers(this);
            viewModel.searchLabelLiveData.removeObservers(this);
        }
    }

    @Override
    public void onItemClick(SearchLabelEntity bean) {
        RouteCenter.getPostcard("/dynamic/topic").withString("topic_id", bean.getId()).navigation();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (view.getId() == R.id.item) {
            // The item is looked up by which list has data, not by the adapter argument. The guess
            // list is visible only when the result list is empty, so position indexes the list the
            // user sees. For example, with three results the position is read from labelAdapter.
            if (labelAdapter.getData() != null && labelAdapter.getData().size() > 0) {
                SearchLabelEntity item = labelAdapter.getItem(position);
                if (item != null) {
                    RouteCenter.getPostcard("/dynamic/topic").withString("topic_id", item.getId()).navigation();
                }
            } else if (labelGuessAdapter.getData() != null && labelGuessAdapter.getData().size() > 0) {
                SearchLabelEntity item = labelGuessAdapter.getItem(position);
                if (item != null) {
                    RouteCenter.getPostcard("/dynamic/topic").withString("topic_id", item.getId()).navigation();
                }
            }
        }
    }
}
