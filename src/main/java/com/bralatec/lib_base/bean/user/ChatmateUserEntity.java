package com.bralatec.lib_base.bean.user;

/**
 * A user who teaches as a chat mate.
 */
public class ChatmateUserEntity extends ImUserEntity {

    public String getUserId() {
        return userId();
    }
}
