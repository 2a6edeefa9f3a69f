/*
 * Loads moments for the city that arrives on the chatmateSelectedCity event, one page at a time as
 * the list end is reached. The city event, the load-more listener and the reply observer all share
 * the city and page fields. A new city sets page back to 0, and each reply replaces the list when
 * page is 0 or appends otherwise, then advances page. Nothing loads until a city arrives.
 */
package com.bralatec.module_chatmate.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralatec.lib_base.base.BaseFragment;
import com.bralatec.lib_base.bean.dynamic.CommonMomentWrapperEntity;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_common.utils.ToastUtil;
import com.bralatec.module_chatmate.adapter.ChatmateMomentAdapter;
import com.bralatec.module_chatmate.vm.ChatmateMomentViewModel;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.ChatmateMomentCityV2Binding;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Moments in a city the user picks on the drift city page (/chatmate/city), newest first; a page
 * more as the list reaches its end.
 */
public class ChatmateMomentCityFragmentV2 extends BaseFragment<ChatmateMomentCityV2Binding, ChatmateMomentViewModel> {

    private final List<CommonMomentWrapperEntity> moments = new ArrayList<>();
    private ChatmateMomentAdapter adapter;
    private String city;
    private int page;

    @Override
    public int layoutId() {
        return R.layout.chatmate_moment_city_v2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adapter = new ChatmateMomentAdapter(moments);
        // City and page are read when the footer triggers, so each load asks for the current
        // city's next page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> viewModel.loadCityMoments(city, page));
        binding.chatmateRvMoment.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.chatmateRvMoment.setAdapter(adapter);
        binding.chatmateTvCity.setOnClickListener(v -> RouteCenter.navigate("/chatmate/city"));
        LiveEventBus.get("chatmateSelectedCity", String.class).observe(this, picked -> {
            city = picked;
            binding.chatmateTvCity.setText(picked + " ▾");
            page = 0;
            viewModel.loadCityMoments(city, page);
        });
        viewModel.moments.observe(this, list -> {
            if (page == 0) {
                moments.clear();
            }
            moments.addAll(list);
            adapter.notifyDataSetChanged();
            // A reply shorter than PAGE_SIZE ends paging, while a full one leaves the footer able
            // to load again. For example, picking a city and getting a full page replaces the list
            // and sets page to 1; reaching the end then appends page 1 and sets page to 2.
            if (list.size() < ChatmateMomentViewModel.PAGE_SIZE) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
            page++;
        });
        viewModel.momentsOnFail.observe(this, msg -> {
            // Page is not advanced on failure, so the next try asks for the same page.
            adapter.getLoadMoreModule().loadMoreFail();
            ToastUtil.getInstance().showToast(msg);
        });
    }
}
