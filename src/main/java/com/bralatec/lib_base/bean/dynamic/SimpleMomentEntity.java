package com.bralatec.lib_base.bean.dynamic;

import com.bralatec.lib_base.bean.base.BaseEntity;
import com.bralatec.lib_base.bean.user.SimpleUserEntity;

public class SimpleMomentEntity extends BaseEntity {

    private SimpleUserEntity user;

    public SimpleUserEntity getUser() {
        return user;
    }
}
