/*
 * Shows hot videos on the search screen in a vertical list. initData asks the view model for
 * `size` items, which is 20 unless a constructor overrides it. Each list published on VLogLiveData
 * is handed to the adapter. The rows reuse the drama row layout, and taps are handled by
 * MyVlogItemClickListenerImpl, which is given the context and the adapter.
 */
package com.bralatec.module_search.fragment;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralatec.lib_base.base.BaseFragment;
import com.bralatec.lib_base.bean.dynamic.DynamicDetailWrapperEntity;
import com.bralatec.module_search.R;
import com.bralatec.module_search.adapter.HotVlogAdapter;
import com.bralatec.module_search.adapter.MyVlogItemClickListenerImpl;
import com.bralatec.module_search.databinding.SearchRemenFragmentBinding;
import com.bralatec.module_search.vm.SearchViewModel;

import java.util.List;

public class HotVlogFragment extends BaseFragment<SearchRemenFragmentBinding, SearchViewModel> {

    private HotVlogAdapter reMenVlogAdapter;
    private int size = 20;
    private String keyword;

    public HotVlogFragment() {
    }

    public HotVlogFragment(int size) {
        this.size = size;
    }

    public HotVlogFragment(String keyword, int size) {
        this.size = size;
        this.keyword = keyword;
    }

    @Override
    public int layoutId() {
        return R.layout.search_remen_fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //热门视频
        reMenVlogAdapter = new HotVlogAdapter(R.layout.search_remen_juji_item,false);
        binding.recyclerView.setAdapter(reMenVlogAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The listener is built from this adapter and the current context; clicks are not routed
        // back through the fragment.
        reMenVlogAdapter.setItemClickListener(new MyVlogItemClickListenerImpl(getContext(),reMenVlogAdapter));
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getHotVlog(size);
    }

    @Override
    public void initViewObservable() {
        // The observer is tied to the view lifecycle, so updates stop when the view is destroyed
        // and resume for a recreated view.
        viewModel.VLogLiveData.observe(getViewLifecycleOwner(), new Observer<List<DynamicDetailWrapperEntity>>() {
            @Override
            public void onChanged(List<DynamicDetailWrapperEntity> bean) {
                reMenVlogAdapter.setList(bean);
            }
        });
    }
}
