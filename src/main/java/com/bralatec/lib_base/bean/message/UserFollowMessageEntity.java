package com.bralatec.lib_base.bean.message;

import com.bralatec.lib_base.bean.user.ImUserEntity;

import java.io.Serializable;

/**
 * Another user who followed the current user; buttonStatus is the action the row offers back
 * (FOLLOW, or CHAT once followed).
 */
public class UserFollowMessageEntity implements Serializable {
    private String id;
    private ImUserEntity userSimpleResponse;
    private String buttonStatus;
    private String createTime;

    public ImUserEntity getUserSimpleResponse() {
        return userSimpleResponse;
    }

    public void setUserSimpleResponse(ImUserEntity userSimpleResponse) {
        this.userSimpleResponse = userSimpleResponse;
    }

    public String getButtonStatus() {
        return buttonStatus;
    }
}
