package com.bralatec.lib_base.bean.user;

import java.io.Serializable;

/**
 * The customer service account a user chats with, its greeting and other contacts.
 */
public class CustomServiceEntity implements Serializable {
    private UserProfileEntity user;
    private String greet;
    private String mobile;
    private String wechat;

    public UserProfileEntity getUser() {
        return user;
    }

    public String getGreet() {
        return greet;
    }

    public String getMobile() {
        return mobile;
    }

    public String getWechat() {
        return wechat;
    }
}
