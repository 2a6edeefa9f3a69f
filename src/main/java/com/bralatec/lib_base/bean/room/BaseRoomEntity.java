package com.bralatec.lib_base.bean.room;

import com.bralatec.lib_base.bean.base.BaseEntity;

public class BaseRoomEntity extends BaseEntity {
}
