package com.bralatec.lib_search_chatmate.listener;

import android.os.Handler;
import android.os.Looper;

import com.bralatec.lib_base.bean.im.SearchChatGroupEntity;
import com.bralatec.lib_base.bean.search.CommonSearchResultWrapperEntity;
import com.bralatec.lib_base.bean.user.CommonFriendUserEntity;
import com.bralatec.lib_search_chatmate.adapter.SearchMultipleAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Brings the mixed search result in line with follow and group changes made elsewhere.
 */
public class SearchMultipleAdapterHelper {

    /**
     * Applied on the next main loop turn: the page that posted the follow event flips its own row
     * right after posting, and the event must not be undone by that flip.
     */
    public static void changeFollowState(SearchMultipleAdapter adapter, long userId, boolean followed) {
        new Handler(Looper.getMainLooper()).post(() -> applyFollowState(adapter, userId, followed));
    }

    private static void applyFollowState(SearchMultipleAdapter adapter, long userId, boolean followed) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            MultiItemEntity item = adapter.getData().get(i);
            if (item instanceof CommonSearchResultWrapperEntity.UserListItem) {
                for (CommonFriendUserEntity user : ((CommonSearchResultWrapperEntity.UserListItem) item).users) {
                    if (user.getUserIdLong() == userId) {
                        user.setFollow(followed);
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * The group (by id or IM group id) takes the joined state.
     */
    public static void updateGroupJoinState(SearchMultipleAdapter adapter, String groupId, boolean joined) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            MultiItemEntity item = adapter.getData().get(i);
            if (item instanceof CommonSearchResultWrapperEntity.GroupListItem) {
                for (SearchChatGroupEntity group : ((CommonSearchResultWrapperEntity.GroupListItem) item).groups) {
                    if (groupId.equals(group.getId()) || groupId.equals(group.getRongYunGroupId())) {
                        group.setJoin(joined);
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }
}
