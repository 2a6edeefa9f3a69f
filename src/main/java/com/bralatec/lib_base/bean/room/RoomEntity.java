package com.bralatec.lib_base.bean.room;

import com.bralatec.lib_base.bean.base.BaseEntity;
import com.bralatec.lib_base.bean.user.SimpleUserEntity;

public class RoomEntity extends BaseEntity {

    private String name;
    private SimpleUserEntity user;
    private SimpleUserEntity roomAdminUser;

    public String getName() {
        return name;
    }

    public SimpleUserEntity getUser() {
        return user;
    }

    public SimpleUserEntity getRoomAdminUser() {
        return roomAdminUser;
    }
}
