package com.bralatec.lib_base.bean.search;

import com.bralatec.lib_base.bean.im.SearchChatGroupEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Joining an open group from a list failed: the server's message, the group and the list's
 * adapter.
 */
public class JoinGroupFailEvent {
    private final String msg;
    private final SearchChatGroupEntity item;
    private final BaseQuickAdapter adapter;

    public JoinGroupFailEvent(String msg, SearchChatGroupEntity item, BaseQuickAdapter adapter) {
        this.msg = msg;
        this.item = item;
        this.adapter = adapter;
    }

    public String getMsg() {
        return msg;
    }

    public SearchChatGroupEntity getItem() {
        return item;
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }
}
