/*
 * Lists every group the view model reports as joined and opens a group's chat on tap. The adapter
 * shares the groups list by reference, so the observer refills that list in place and notifies,
 * rather than handing over a new one. The list is requested once, in initData.
 */
package com.bralatec.module_chatmate.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.module_chatmate.adapter.ChatmateEncornerMyGroupAdapter;
import com.bralatec.module_chatmate.vm.ChatmateEnCornerViewModel;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.ChatmateMoregroupActivityBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * All the groups the user joined (the English corner's "more"); a group opens its chat.
 */
public class ChatmateMoreGroupActivity extends BaseActivity<ChatmateMoregroupActivityBinding, ChatmateEnCornerViewModel> {

    private final List<ChatGroupEntity> groups = new ArrayList<>();

    @Override
    public int layoutId() {
        return R.layout.chatmate_moregroup_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ChatmateEncornerMyGroupAdapter adapter = new ChatmateEncornerMyGroupAdapter(R.layout.chatmate_item_encorner_my_group, groups);
        binding.chatmateRvMoreGroup.setLayoutManager(new LinearLayoutManager(this));
        binding.chatmateRvMoreGroup.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            Bundle bundle = new Bundle();
            // Clicks read from the same list the adapter shows, so positions stay aligned. The
            // chat is keyed by the group's getRongYunGroupId value, with chat type 2 and the group
            // itself attached.
            bundle.putString("key_conversation_id", groups.get(position).getRongYunGroupId());
            bundle.putInt("key_chat_type", 2);
            bundle.putSerializable("key_chat_object", groups.get(position));
            RouteCenter.navigate("/message/chat-page", bundle);
        });
        viewModel.myGroupList.observe(this, list -> {
            groups.clear();
            groups.addAll(list);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void initData() {
        // A single request; nothing here loads further pages.
        viewModel.getMyJoinGroup(0, 100);
    }
}
