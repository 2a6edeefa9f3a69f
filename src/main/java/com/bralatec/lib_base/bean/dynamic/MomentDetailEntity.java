package com.bralatec.lib_base.bean.dynamic;

import com.bralatec.lib_base.bean.base.BaseEntity;
import com.bralatec.lib_base.bean.user.SimpleUserEntity;

public class MomentDetailEntity extends BaseEntity {

    private SimpleUserEntity user;
    /**
     * TEXT, IMAGE or VIDEO.
     */
    private String mediaType;

    public SimpleUserEntity getUser() {
        return user;
    }

    public String getMediaType() {
        return mediaType;
    }
}
