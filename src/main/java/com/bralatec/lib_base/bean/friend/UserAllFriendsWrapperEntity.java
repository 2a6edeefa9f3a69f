package com.bralatec.lib_base.bean.friend;

import com.bralatec.lib_base.bean.user.RelationUserEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Everyone I am related to, by relation: recent contacts, friends (mutual follows), users I
 * follow and my fans. A missing list reads as empty.
 */
public class UserAllFriendsWrapperEntity implements Serializable {
    private List<RelationUserEntity> recentContactsResponses;
    private List<RelationUserEntity> friendsResponses;
    private List<RelationUserEntity> followersResponses;
    private List<RelationUserEntity> fansResponses;

    private static List<RelationUserEntity> orEmpty(List<RelationUserEntity> list) {
        return list == null ? new ArrayList<>() : list;
    }

    public List<RelationUserEntity> getRecentContactsResponses() {
        return orEmpty(recentContactsResponses);
    }

    public List<RelationUserEntity> getFriendsResponses() {
        return orEmpty(friendsResponses);
    }

    public List<RelationUserEntity> getFollowersResponses() {
        return orEmpty(followersResponses);
    }

    public List<RelationUserEntity> getFansResponses() {
        return orEmpty(fansResponses);
    }
}
