package com.bralatec.lib_base.bean.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A customer-service contact: the service user to chat with, its greeting and other contacts.
 */
public class CustomServiceEntity implements Serializable {
    @SerializedName("user")
    private UserProfileEntity user;
    @SerializedName("greet")
    private String greet;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("wechat")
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
