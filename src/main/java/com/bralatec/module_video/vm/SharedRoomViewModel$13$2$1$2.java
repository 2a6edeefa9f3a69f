package com.bralatec.module_video.vm;

import com.bralatec.lib_base.bean.room.RoomWrapperEntity;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The user's old room was left: so is its chat room.
 */
class SharedRoomViewModel$13$2$1$2 implements Consumer<String> {
    final SharedRoomViewModel$13$2$1 this$3;
    final RoomWrapperEntity val$roomWrapperEntity;

    SharedRoomViewModel$13$2$1$2(SharedRoomViewModel$13$2$1 this$3, RoomWrapperEntity roomWrapperEntity) {
        this.this$3 = this$3;
        this.val$roomWrapperEntity = roomWrapperEntity;
    }

    @Override
    public void accept(String exited) {
        this.this$3.this$2.this$1.this$0.onRoomExited(val$roomWrapperEntity.room.getRoomId(), val$roomWrapperEntity.room.getRoomImId());
    }
}
