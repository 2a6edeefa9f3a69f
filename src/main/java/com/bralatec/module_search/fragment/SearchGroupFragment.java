/*
 * Group result page: each row shows the group name and its member count, with a joined note when
 * the user is a member. A tap converts the search entity into a chat group and opens the group
 * detail route with it. Passing false to the constructor turns off load more.
 */
package com.bralatec.module_search.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.bean.im.SearchChatGroupEntity;
import com.bralatec.lib_common.vm.data.GroupConvertHelper;

/**
 * Groups whose name holds the keyword; a tap opens the group's detail page.
 */
public class SearchGroupFragment extends SearchResultListFragment {

    public SearchGroupFragment() {
    }

    public SearchGroupFragment(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    @Override
    protected void request(String keyword, int page, int size) {
        viewModel.searchGroups(keyword, page, size);
    }

    @Override
    protected String title(Object item) {
        return ((SearchChatGroupEntity) item).getName();
    }

    @Override
    protected String subtitle(Object item) {
        SearchChatGroupEntity group = (SearchChatGroupEntity) item;
        // For example 12 members and joined gives "12人 · 已加入"; not joined gives "12人".
        return group.getMemberNum() + "人" + (group.isJoin() ? " · 已加入" : "");
    }

    @Override
    protected void open(Object item) {
        ChatGroupEntity group = GroupConvertHelper.convertChatGroup((SearchChatGroupEntity) item);
        Bundle bundle = new Bundle();
        // The conversation id is the converted group's RongYun id, and the whole group goes along
        // as a Serializable; SINGLE_TOP reuses the detail page if it is already on top.
        bundle.putString("key_conversation_id", group.getRongYunGroupId());
        bundle.putSerializable("key_chat_object", group);
        ARouter.getInstance().build("/message/chat-group-detail").with(bundle).withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
    }
}
