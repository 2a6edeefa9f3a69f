package com.bralatec.lib_base.bean.search;

import com.bralatec.lib_base.bean.im.SearchChatGroupEntity;
import com.bralatec.lib_base.bean.user.CommonFriendUserEntity;
import com.bralatec.lib_base.data.pojo.DramaItemEntity;
import com.bralatec.lib_base.data.pojo.VlogVideoItemEntity;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * What one search finds across kinds: users, groups, snippets and moments; and the item types
 * of the mixed result list built from it.
 */
public class CommonSearchResultWrapperEntity implements Serializable {
    public static final int COMMON_ITEM_TYPE_MOMENT_TEXT = 1;
    public static final int COMMON_ITEM_TYPE_MOMENT_IMAGE = 2;
    public static final int COMMON_ITEM_TYPE_MOMENT_VIDEO = 3;
    public static final int COMMON_ITEM_TYPE_SNIPPET = 4;
    public static final int COMMON_ITEM_TYPE_USERS = 5;
    public static final int COMMON_ITEM_TYPE_GROUPS = 6;
    public static final int COMMON_ITEM_TYPE_FILM = 7;

    public List<CommonFriendUserEntity> users;
    public List<SearchChatGroupEntity> groups;
    public List<DramaItemEntity> snippets;
    public List<VlogVideoItemEntity> moments;

    /**
     * The users found, shown together as one row of the mixed list.
     */
    public static class UserListItem implements MultiItemEntity {
        public final List<CommonFriendUserEntity> users;

        public UserListItem(List<CommonFriendUserEntity> users) {
            this.users = users;
        }

        @Override
        public int getItemType() {
            return COMMON_ITEM_TYPE_USERS;
        }
    }

    /**
     * The groups found, shown together as one row of the mixed list.
     */
    public static class GroupListItem implements MultiItemEntity {
        public final List<SearchChatGroupEntity> groups;

        public GroupListItem(List<SearchChatGroupEntity> groups) {
            this.groups = groups;
        }

        @Override
        public int getItemType() {
            return COMMON_ITEM_TYPE_GROUPS;
        }
    }
}
