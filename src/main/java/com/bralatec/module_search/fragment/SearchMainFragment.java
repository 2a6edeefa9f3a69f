/*
 * Drives the search landing screen: a search-history chip list, three short hot lists (topics,
 * dramas, vlogs) and a recommended feed. initView builds every adapter and layout manager and
 * wires item clicks to routes. lazyData fires the view-model requests and puts both load services
 * into loading. initViewObservable pushes view-model results into the adapters and listens to
 * app-wide LiveEventBus events to patch single feed rows in place. It calls methods on adapters
 * created in initView, so initView has to run before it.
 */
package com.bralatec.module_search.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.kingja.loadsir.core.LoadService;
import com.bralatec.lib_base.bean.dynamic.CommonMomentWrapperEntity;
import com.bralatec.lib_base.bean.dynamic.DynamicDetailWrapperEntity;
import com.bralatec.lib_base.bean.label.SearchLabelEntity;
import com.bralatec.lib_base.bean.media.DramaCollectionsEntity;
import com.bralatec.lib_base.event.StatisticEventHelper;
import com.bralatec.lib_base.event.UserFollowEventHelper;
import com.bralatec.lib_base.event.business.CommonStatisticEvent;
import com.bralatec.lib_base.event.business.CourseFavEvent;
import com.bralatec.lib_base.event.business.UserFollowEvent;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.util.OnSingleClickListener;
import com.bralatec.lib_common.utils.FlexboxLayoutManagerUtil;
import com.bralatec.lib_common.utils.LoadSirHelper;
import com.bralatec.lib_common.utils.RecyclerViewUtils;
import com.bralatec.lib_search_chatmate.adapter.SystemRecommendAdapter;
import com.bralatec.lib_search_chatmate.bean.SearchCommonStorage;
import com.bralatec.lib_search_chatmate.listener.CommonSearchItemClickHandler;
import com.bralatec.lib_search_chatmate.listener.SystemRecommendAdapterFollowHelper;
import com.bralatec.module_search.R;
import com.bralatec.module_search.activity.TopRankingListActivity;
import com.bralatec.module_search.adapter.HistorySearchAdapter;
import com.bralatec.module_search.adapter.HotDramaAdapter;
import com.bralatec.module_search.adapter.HotTopicAdapter;
import com.bralatec.module_search.adapter.HotVlogAdapter;
import com.bralatec.module_search.adapter.MyVlogItemClickListenerImpl;
import com.bralatec.module_search.databinding.SearchMainFragmentBinding;
import com.bralatec.module_search.vm.SearchViewModel;

import java.util.ArrayList;
import java.util.List;

public class SearchMainFragment extends SearchBaseFragment<SearchMainFragmentBinding, SearchViewModel> {

    String TAG = "SearchMainFragment";
    HistorySearchAdapter labelAdapter;
    SystemRecommendAdapter sysRecommendAdapter;
    LoadService loadService;
    /**
     * Covers only the recommend list, so its loading state is cleared by the systemRecommendData
     * observer alone, while loadService wraps the whole content parent and is cleared by the
     * hot-list observers.
     */
    LoadService childLoadService;
    private HotTopicAdapter reMenHuaTiAdapter;
    private HotDramaAdapter reMenJuJiAdapter;
    private HotVlogAdapter reMenVlogAdapter;
    /**
     * Read once here from SearchCommonStorage; the search_keyword observer ignores any event whose
     * text equals this value.
     */
    String keyword;
    /**
     * Passed as the size argument of getSystemRecommend, with 0 as its start argument.
     */
    int pageSize = 20;

    @Override
    public int layoutId() {
        return R.layout.search_main_fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        LogUtils.e(TAG, "initView()");
        // History chips sit in a flexbox layout so they wrap onto new lines instead of scrolling
        // in one row.
        labelAdapter = new HistorySearchAdapter(R.layout.search_history_item);
        FlexboxLayoutManagerUtil flexboxLayoutManagerUtil = new FlexboxLayoutManagerUtil();
        FlexboxLayoutManager flexboxLayoutManager = FlexboxLayoutManagerUtil.getFlexboxLayoutManager(getContext());
        binding.searchHistoryRecyview.addItemDecoration(RecyclerViewUtils.getItemDecoration(8, 8));
        binding.searchHistoryRecyview.setLayoutManager(flexboxLayoutManager);
        binding.searchHistoryRecyview.setAdapter(labelAdapter);

        // Each inject wraps a view so LoadSirHelper can switch it between loading and content
        // states later.
        loadService = LoadSirHelper.inject(binding.searchMainContentParent);
        childLoadService = LoadSirHelper.inject(binding.recyclerView);

        reMenHuaTiAdapter = new HotTopicAdapter(R.layout.search_remen_huati_item_small, true, true);
        binding.huatiRecyclerView.setAdapter(reMenHuaTiAdapter);
        binding.huatiRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        reMenJuJiAdapter = new HotDramaAdapter(R.layout.search_remen_juji_item_small, true);
        binding.searchRemenJujismallRecyclerView.setAdapter(reMenJuJiAdapter);
        binding.searchRemenJujismallRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The vlog list reuses the small drama item layout.
        reMenVlogAdapter = new HotVlogAdapter(R.layout.search_remen_juji_item_small, true);
        binding.searchRemenVlogSmallRecyclerView.setAdapter(reMenVlogAdapter);
        binding.searchRemenVlogSmallRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        reMenVlogAdapter.setItemClickListener(new MyVlogItemClickListenerImpl(getContext(),reMenVlogAdapter));
        keyword = SearchCommonStorage.keyword;
        // 热门合集适配器监听
        reMenJuJiAdapter.setListener(new HotDramaAdapter.OnChildClickListener() {
            @Override
            public void onItemClick(DramaCollectionsEntity.DramaEntity bean) {
                // 进入剧集明细
                Bundle bundle = new Bundle();
                // The drama-collections page receives the drama name under "search_gathername",
                // not an id.
                bundle.putString("search_gathername", bean.getName());
                ARouter.getInstance().build("/video/drama-collections").with(bundle).navigation();
            }
        });
        // 热门话题适配器监听
        reMenHuaTiAdapter.setItemClickListener(new HotTopicAdapter.HotTopicClickListener() {
            @Override
            public void onItemClick(SearchLabelEntity bean) {
                // The topic page is opened with the topic's id under "topic_id".
                RouteCenter.getPostcard("/dynamic/topic")
                        .withString("topic_id", bean.getId())
                        .navigation();

            }
        });

        // Seeded with the LiveData's current value, which is null if nothing has been posted yet;
        // the feed observer below handles a null adapter list.
        sysRecommendAdapter = new SystemRecommendAdapter(viewModel.systemRecommendData.getValue());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(sysRecommendAdapter);
        binding.recyclerView.setItemViewCacheSize(5);//推荐查询结果
        // Casting getActivity() means this fragment must be hosted by an AppCompatActivity, or
        // this line throws ClassCastException.
        sysRecommendAdapter.setChildClickListener(new CommonSearchItemClickHandler((AppCompatActivity) getActivity(), this));
    }

    @Override
    public void lazyData() {
        super.lazyData();
        LogUtils.e(TAG, "lazyData() isShowing=" + isInViewPageShowing());
        // Requests go out only while the UI is active; otherwise nothing is requested on this
        // call.
        if (isUiActive()) {
            LogUtils.e(TAG,"主界面可见 lazyData()-->lazyData()");
            viewModel.getSearchLabelsDesc();
            // Both areas show loading before the requests start, so each observer below can switch
            // its area to content when data arrives.
            LoadSirHelper.showLoading(loadService);
            LoadSirHelper.showLoading(childLoadService);
            // The three hot lists are requested with the same argument and all clear loadService,
            // so whichever answers first reveals the whole content area.
            viewModel.getHotTopic(3);
            viewModel.getHotDramas(3);
            viewModel.getHotVlog(3);
            viewModel.getSystemRecommend(0,pageSize);
        }else {
            LogUtils.e(TAG, "lazyData() 界面不可见，不请求数据，也就是不调用lazyData()，避免多次调用lazyData() ");
        }
    }

    /**
     * Refreshes the history chips from outside; the null check lets it be called before the view
     * model is set without crashing.
     */
    public void searchHistoryLabels() {
        if (viewModel != null) {
            viewModel.getSearchLabelsDesc();
        }
    }


    @Override
    public void initViewObservable() {
        // On a course like change, scans the feed for a COURSE row whose course id matches, copies
        // the like flag and, when both sides have statistics, the like count, then redraws that
        // single row. For example, a match at index 4 triggers notifyItemChanged(4) and the scan
        // stops there.
        LiveEventBus
                .get(CourseFavEvent.KEY_CHANGE_FAV_COURSE, CourseFavEvent.class)
                .observe(getViewLifecycleOwner(), new Observer<CourseFavEvent>() {
                    @Override
                    public void onChanged(final CourseFavEvent it) {
                        if(it == null){
                            return;
                        }

                        if(sysRecommendAdapter.getData().size()>0){

                            for (int i = 0; i < sysRecommendAdapter.getData().size(); i++) {
                                CommonMomentWrapperEntity entityWrapper = sysRecommendAdapter.getData().get(i);
                                // Rows with a null wrapper, a null subject or any subject other
                                // than "COURSE" are skipped.
                                if (entityWrapper != null && entityWrapper.subject != null && entityWrapper.subject.equals("COURSE")) {
                                    if(it.getCourseEntity() !=null && entityWrapper.course!=null && it.getCourseEntity().getId().equals(entityWrapper.course.getId())){
                                        entityWrapper.course.setLike(it.getCourseEntity().isLike());
                                        if(entityWrapper.course.getCourseStatistic()!=null && it.getCourseEntity().getCourseStatistic() !=null ){
                                            entityWrapper.course.getCourseStatistic().setLikeCount(it.getCourseEntity().getCourseStatistic().getLikeCount());
                                        }
                                        sysRecommendAdapter.notifyItemChanged(i);
                                        return;
                                    }
                                }
                            }
                        }

                    }
                });

        // The history block is shown only for a non-empty list; a null or empty list hides it and
        // leaves the adapter's old items in place.
        viewModel.searchHistoryKeyword.observe(getViewLifecycleOwner(), list -> {
            if (list != null && list.size() > 0) {
                Log.e(TAG, "有搜索历史数据：" + list.size());
                binding.searchHistory.setVisibility(View.VISIBLE);
                labelAdapter.setList(list);
                labelAdapter.notifyDataSetChanged();
            } else {
                binding.searchHistory.setVisibility(View.GONE);//无搜索历史数据
            }
        });
        // A chip tap moves that keyword to the front of the history, hides the soft keyboard, then
        // posts the keyword on "search_keyword_click" for other listeners to run the search.
        labelAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.tv_item) {
                String item = labelAdapter.getItem(i);
                viewModel.moveSearchKeywordToFirst(item);
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                LogUtils.e(TAG,"点击了历史搜索的item==>" + item);
                LiveEventBus.get("search_keyword_click", String.class).post(item);
            }
        });

        // 清除搜素历史记录
        binding.deleteSearchHistory.setOnClickListener(new OnSingleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.deleteAllSearchLabels();
            }
        },1200));

        // The view model reports history edits as string tags: after a delete-all the block is
        // hidden and emptied, after a save the history is read again, and any other tag is
        // ignored.
        viewModel.searchLabelsLiveData.observe(getViewLifecycleOwner(), s -> {
            if ("deleteAllSearchLabels".equals(s)) {
                binding.searchHistory.setVisibility(View.GONE);
                labelAdapter.setList(new ArrayList());
            } else if ("saveSearchLabels".equals(s)) {
                viewModel.getSearchLabelsDesc();
            }
        });

        // 热门话题 榜单
        binding.remenMore.setOnClickListener(new OnSingleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到榜单页面
                TopRankingListActivity.actionSkipTo(SearchMainFragment.this.getContext());

            }
        },1200));
        // 热门话题数据返回
        viewModel.topicLiveData.observe(getViewLifecycleOwner(), new Observer<List<SearchLabelEntity>>() {
            @Override
            public void onChanged(List<SearchLabelEntity> bean) {
                LoadSirHelper.showContent(loadService);
                // 设置话题适配器
                reMenHuaTiAdapter.setList(bean);
            }
        });
        // 热门VLOG数据返回
        viewModel.VLogLiveData.observe(getViewLifecycleOwner(), new Observer<List<DynamicDetailWrapperEntity>>() {
            @Override
            public void onChanged(List<DynamicDetailWrapperEntity> bean) {
                LoadSirHelper.showContent(loadService);
                // 设置vlog适配器
                reMenVlogAdapter.setList(bean);
            }
        });
        // 热门剧集数据返回
        viewModel.JiJiLiveData.observe(getViewLifecycleOwner(), new Observer<List<DramaCollectionsEntity.DramaEntity>>() {
            @Override
            public void onChanged(List<DramaCollectionsEntity.DramaEntity> bean) {
                LoadSirHelper.showContent(loadService);
                // 设置剧集适配器
                reMenJuJiAdapter.setList(bean);
            }
        });

        // 接受搜索框传过来的搜索内容
        LiveEventBus.get("search_keyword", String.class).observe(getViewLifecycleOwner(),s -> {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            if (s.equals(keyword)) {
                return;
            }
            if (isResumed()) {
                if(isUIVisible){
                    lazyData();
                }
            }
        });

        // 界面为空的控制
        viewModel.systemRecommendData.observe(getViewLifecycleOwner(), new Observer<List<CommonMomentWrapperEntity>>() {
            @Override
            public void onChanged(List<CommonMomentWrapperEntity> dataBeans) {
                LoadSirHelper.showContent(childLoadService);
                if (dataBeans != null && dataBeans.size() > 0) {
                    binding.searchRecommendGuessEmpty.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    binding.searchRecommendGuessEmpty.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                }

                if (sysRecommendAdapter.getData() != null && dataBeans != null) {
                    // The copy is taken before clear(): if the posted list is the same object the
                    // adapter holds, clearing first would empty it and addAll would add nothing.
                    List<CommonMomentWrapperEntity> newData = new ArrayList<>(dataBeans);
                    sysRecommendAdapter.getData().clear();
                    sysRecommendAdapter.getData().addAll(newData);
                    sysRecommendAdapter.notifyDataSetChanged();
                } else {
                    // Reached when either the adapter list or the response is null; setList then
                    // receives the response as it is.
                    sysRecommendAdapter.setList(dataBeans);
                    sysRecommendAdapter.notifyDataSetChanged();
                }
            }
        });

        //关注状态改变
        UserFollowEventHelper.observeUserFollowEvent(getViewLifecycleOwner(), new Observer<UserFollowEvent>() {
            @Override
            public void onChanged(UserFollowEvent event) {
                if(event!=null){
                    if(sysRecommendAdapter.getData()!=null && sysRecommendAdapter.getData().size()>0){
                        SystemRecommendAdapterFollowHelper.changeFollowState(sysRecommendAdapter,event.getUserId(),event.isFollowed());
                    }
                }
            }
        });

        // Removes the first feed row whose moment id equals the deleted id and animates just that
        // removal; returning right after means the index shift caused by remove never matters.
        LiveEventBus.get("delete_moment_success", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String momentId) {
                if(!TextUtils.isEmpty(momentId)){

                    for (int i = 0; i<sysRecommendAdapter.getData().size() ;i++) {
                        if(sysRecommendAdapter.getData().get(i)!=null &&
                                sysRecommendAdapter.getData().get(i).getMoment()!=null &&
                                sysRecommendAdapter.getData().get(i).getMoment().getId()!=null &&
                                momentId.equals(sysRecommendAdapter.getData().get(i).getMoment().getId())
                        ){
                            sysRecommendAdapter.getData().remove(i);
                            sysRecommendAdapter.notifyItemRemoved(i);
                            return;
                        }
                    }
                }
            }
        });
        // The event itself decides which feed row it belongs to and copies its counters into it;
        // only the first matching row is refreshed.
        StatisticEventHelper.observeStatisticEvent(getViewLifecycleOwner(), new Observer<CommonStatisticEvent>() {
            @Override
            public void onChanged(CommonStatisticEvent commonStatisticEvent) {
                LogUtils.e(TAG, "StatisticEventHelper监听处理");
                for (int i = 0; i< sysRecommendAdapter.getData().size(); i++) {
                    CommonMomentWrapperEntity entity = sysRecommendAdapter.getData().get(i);
                    if(commonStatisticEvent.isMatchTargetEntity(entity)){
                        commonStatisticEvent.copyEventToEntity(entity);
                        LogUtils.e(TAG, "更新位置i=" + i);
                        sysRecommendAdapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        });
    }
}
