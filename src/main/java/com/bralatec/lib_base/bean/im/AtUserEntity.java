/*
 * Holds the mentioned member's IM id, user id, nickname and avatar, taken once from a chat user.
 */
package com.bralatec.lib_base.bean.im;

import com.bralatec.lib_base.interf.BaseImUser;

/**
 * The member picked to be mentioned (@) in a message.
 */
public class AtUserEntity {
    public String imId;
    public String userId;
    public String nickname;
    public String avatar;

    public static AtUserEntity createFrom(BaseImUser user) {
        // The user must be non-null; each of its four getters is called once and the result is
        // stored.
        AtUserEntity entity = new AtUserEntity();
        entity.imId = user.getBaseImId();
        entity.userId = user.getBaseUserId();
        entity.nickname = user.getBaseNickname();
        entity.avatar = user.getBaseAvatar();
        return entity;
    }
}
