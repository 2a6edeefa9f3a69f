package com.bralatec.lib_base.bean.user;

import java.io.Serializable;

/**
 * The customer service account a user chats with.
 */
public class CustomServiceEntity implements Serializable {
    private UserProfileEntity user;

    public UserProfileEntity getUser() {
        return user;
    }
}
