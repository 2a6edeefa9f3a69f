/*
 * Holds one visit record: its id, the visitor and the visit time. Only the visitor has a setter,
 * so a caller can replace that user object while id and createTime stay as received.
 */
package com.bralatec.lib_base.bean.message;

import com.bralatec.lib_base.bean.user.ImUserEntity;

import java.io.Serializable;

/**
 * One visit of another user to the current user's page.
 */
public class UserViewMessageEntity implements Serializable {
    private String id;
    private ImUserEntity userSimpleResponse;
    /**
     * Kept as text; nothing here converts it to a time value.
     */
    private String createTime;

    public String getId() {
        return id;
    }

    public ImUserEntity getUserSimpleResponse() {
        return userSimpleResponse;
    }

    public void setUserSimpleResponse(ImUserEntity userSimpleResponse) {
        this.userSimpleResponse = userSimpleResponse;
    }

    public String getCreateTime() {
        return createTime;
    }
}
