package com.bralatec.module_video.vm;

import com.bralatec.lib_base.bean.room.RoomWrapperEntity;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The created (or recovered) room is the user's room now.
 */
class SharedRoomViewModel$13$1 implements Consumer<RoomWrapperEntity> {
    final SharedRoomViewModel$13 this$1;

    SharedRoomViewModel$13$1(SharedRoomViewModel$13 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void accept(RoomWrapperEntity roomWrapperEntity) {
        this.this$1.this$0.onRoomEntered(roomWrapperEntity);
    }
}
