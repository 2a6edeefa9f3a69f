/*
 * Lists hot topics on the search screen and switches between that list and an empty placeholder.
 * initData asks the view model for `size` topics (30 by default), unless the is_search argument is
 * set or size is zero. Results arrive on topicLiveData and decide both the adapter contents and
 * which of the two views is visible. A non-empty string posted on the search_keyword bus stores
 * the keyword and re-runs initData. A tapped topic opens the topic page by its id.
 */
package com.bralatec.module_search.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralatec.lib_base.base.BaseFragment;
import com.bralatec.lib_base.bean.label.SearchLabelEntity;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.module_search.R;
import com.bralatec.module_search.adapter.HotTopicAdapter;
import com.bralatec.module_search.databinding.SearchRemenFragmentBinding;
import com.bralatec.module_search.vm.SearchViewModel;

import java.util.List;

public class HotTopicFragment extends BaseFragment<SearchRemenFragmentBinding, SearchViewModel> implements HotTopicAdapter.HotTopicClickListener {

    String TAG = "HotTopicFragment";
    private HotTopicAdapter hotTopicAdapter;
    private int size = 30;
    boolean isSearch = false;
    private String keyword;

    public HotTopicFragment() {
    }

    public HotTopicFragment(int size) {
        this.size = size;
    }

    public HotTopicFragment(String keyword, int size) {
        this.size = size;
        this.keyword = keyword;
    }

    @Override
    public int layoutId() {
        return R.layout.search_remen_fragment;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Arguments may be absent when the fragment is built through a constructor, and isSearch
        // then stays false.
        if (getArguments()!=null) {
            isSearch = getArguments().getBoolean("is_search",false);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        hotTopicAdapter = new HotTopicAdapter(R.layout.search_remen_huati_item,false ,false);
        binding.recyclerView.setAdapter(hotTopicAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        hotTopicAdapter.setItemClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        LogUtils.e(TAG,"查询数据：initData");

        // A size of 0 or is_search=true leaves the list unfetched. This also applies when the
        // keyword bus re-enters this method.
        if(size!=0&&!isSearch) {
            LogUtils.e(TAG,"查询数据：initData  getHotTopic");
            viewModel.getHotTopic(size);
        }
    }

    @Override
    public void lazyData() {
        super.lazyData();
    }

    @Override
    public void initViewObservable() {
        LiveEventBus.get("search_keyword",String.class).observe(getViewLifecycleOwner(),keyword -> {
            LogUtils.e(TAG,"话题 搜索查询关键字："+keyword);
            // Only null or empty text is skipped; the same keyword arriving twice still re-runs
            // initData.
            if (!TextUtils.isEmpty(keyword)){
                this.keyword = keyword;
                initData();

            }else {
                LogUtils.e(TAG,"没有重新查询，相同或者值为null, word="+keyword+"  keyword=" + this.keyword);
            }
        });
        viewModel.topicLiveData.observe(getViewLifecycleOwner(), new Observer<List<SearchLabelEntity>>() {
            @Override
            public void onChanged(List<SearchLabelEntity> bean) {
                hotTopicAdapter.setList(bean);

                // A null list and an empty list are handled the same way: both hide the
                // RecyclerView and show searchLabelEmpty.
                LogUtils.e(TAG,"监听到结果：bean empty ? "+(bean == null || bean.size() <= 0 ));
                if (bean != null && bean.size() > 0) {
                    LogUtils.e(TAG,"空白页隐藏，显示列表==》"+bean.size()+" reMenHuaTiAdapter.size="+(hotTopicAdapter.getData()!=null?hotTopicAdapter.getData().size():-1)+"  bean.size="+bean.size());
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.searchLabelEmpty.setVisibility(View.GONE);
                } else {
                    LogUtils.e(TAG,"空白页展示");
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.searchLabelEmpty.setVisibility(View.VISIBLE);
                }
                // Forces a full redraw after setList and the visibility switch.
                hotTopicAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onItemClick(SearchLabelEntity bean) {
        // The topic page receives only the id string, under topic_id.
        RouteCenter.getPostcard("/dynamic/topic").withString("topic_id",bean.getId()).navigation();
    }
}
