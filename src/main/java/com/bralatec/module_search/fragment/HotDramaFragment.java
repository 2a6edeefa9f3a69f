/*
 * Shows a vertical list of hot dramas on the search screen. The view model is asked for `size`
 * dramas, which is 20 unless a constructor overrides it. Each list it publishes on JiJiLiveData is
 * handed to the adapter, and a tapped row opens the drama-collection page with the drama's name.
 * The adapter is created in initView and used by the observer, so initView must run before any
 * list is delivered.
 */
package com.bralatec.module_search.fragment;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bralatec.lib_base.base.BaseFragment;
import com.bralatec.lib_base.bean.media.DramaCollectionsEntity;
import com.bralatec.module_search.R;
import com.bralatec.module_search.adapter.HotDramaAdapter;
import com.bralatec.module_search.databinding.SearchRemenFragmentBinding;
import com.bralatec.module_search.vm.SearchViewModel;

import java.util.List;

public class HotDramaFragment extends BaseFragment<SearchRemenFragmentBinding, SearchViewModel> implements HotDramaAdapter.OnChildClickListener {

    private HotDramaAdapter reMenJuJiAdapter;
    private int size = 20;
    private String keyword;

    public HotDramaFragment() {
    }

    /**
     * The count set here is passed straight to getHotDramas; the no-argument constructor keeps 20.
     */
    public HotDramaFragment(int size) {
        this.size = size;
    }

    public HotDramaFragment(String keyword, int size) {
        this.size = size;
        this.keyword = keyword;
    }

    @Override
    public int layoutId() {
        return R.layout.search_remen_fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //热门剧集
        reMenJuJiAdapter = new HotDramaAdapter(R.layout.search_remen_juji_item,false);
        binding.recyclerView.setAdapter(reMenJuJiAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The fragment registers itself, so row taps come back through onItemClick below.
        reMenJuJiAdapter.setListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getHotDramas(size);
    }

    @Override
    public void initViewObservable() {
        viewModel.JiJiLiveData.observe(getViewLifecycleOwner(), new Observer<List<DramaCollectionsEntity.DramaEntity>>() {
            @Override
            public void onChanged(List<DramaCollectionsEntity.DramaEntity> bean) {
                reMenJuJiAdapter.setList(bean);
            }
        });
    }

    @Override
    public void onItemClick(DramaCollectionsEntity.DramaEntity bean) {
        Bundle bundle = new Bundle();
        // Only the drama name is sent, under the key search_gathername; no id travels with it.
        bundle.putString("search_gathername", bean.getName());
        ARouter.getInstance().build("/video/drama-collections").with(bundle).navigation();
    }
}
