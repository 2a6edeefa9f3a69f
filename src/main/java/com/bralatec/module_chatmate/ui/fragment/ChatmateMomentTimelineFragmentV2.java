/*
 * Pages through the timeline from ChatmateMomentViewModel: initData loads page 0, and each
 * load-more asks for the current page. The reply observer replaces the list on page 0 and appends
 * otherwise, then moves page on. A reply shorter than PAGE_SIZE tells the footer there is nothing
 * more. Results and failures come back only through the view model's moments and momentsOnFail.
 */
package com.bralatec.module_chatmate.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralatec.lib_base.base.BaseFragment;
import com.bralatec.lib_base.bean.dynamic.CommonMomentWrapperEntity;
import com.bralatec.lib_common.utils.ToastUtil;
import com.bralatec.module_chatmate.adapter.ChatmateMomentAdapter;
import com.bralatec.module_chatmate.vm.ChatmateMomentViewModel;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.ChatmateMomentTimelineV2Binding;

import java.util.ArrayList;
import java.util.List;

/**
 * The moments timeline: the user's own moments and those of the users the user follows, newest
 * first, a page more as the list reaches its end.
 */
public class ChatmateMomentTimelineFragmentV2 extends BaseFragment<ChatmateMomentTimelineV2Binding, ChatmateMomentViewModel> {

    private final List<CommonMomentWrapperEntity> moments = new ArrayList<>();
    private ChatmateMomentAdapter adapter;
    private int page;

    @Override
    public int layoutId() {
        return R.layout.chatmate_moment_timeline_v2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adapter = new ChatmateMomentAdapter(moments);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        binding.chatmateRvMoment.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.chatmateRvMoment.setAdapter(adapter);
        viewModel.moments.observe(this, list -> {
            if (page == 0) {
                moments.clear();
            }
            moments.addAll(list);
            adapter.notifyDataSetChanged();
            if (list.size() < ChatmateMomentViewModel.PAGE_SIZE) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
            // Advanced only on success; a failure keeps page, so a retry asks for the same one.
            page++;
        });
        viewModel.momentsOnFail.observe(this, msg -> {
            adapter.getLoadMoreModule().loadMoreFail();
            ToastUtil.getInstance().showToast(msg);
        });
    }

    @Override
    public void initData() {
        // Resetting to 0 makes the first reply replace, rather than append to, whatever the list
        // holds.
        page = 0;
        loadMore();
    }

    private void loadMore() {
        viewModel.loadTimeline(page);
    }
}
