package com.bralatec.lib_base.bean.media;

import com.bralatec.lib_base.bean.base.BaseEntity;
import com.bralatec.lib_base.bean.user.SimpleUserEntity;

public class SimpleDramaEntity extends BaseEntity {

    private SimpleUserEntity user;

    public SimpleUserEntity getUser() {
        return user;
    }
}
