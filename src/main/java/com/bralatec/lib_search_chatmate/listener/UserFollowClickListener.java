/*
 * Receives a follow tap with the users it concerns and the index, within that list, of the user
 * tapped.
 */
package com.bralatec.lib_search_chatmate.listener;

import android.view.View;

import com.bralatec.lib_base.bean.user.CommonFriendUserEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public interface UserFollowClickListener {
    void onUserFollowClick(BaseQuickAdapter adapter, View view, List<CommonFriendUserEntity> recommendUserList, int pos);
}
