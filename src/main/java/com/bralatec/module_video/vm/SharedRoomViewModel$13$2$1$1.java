package com.bralatec.module_video.vm;

import com.bralatec.lib_base.bean.room.RoomWrapperEntity;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * After the user's old room is left, the room is created again with the same settings.
 */
class SharedRoomViewModel$13$2$1$1 implements Function<String, ObservableSource<? extends RoomWrapperEntity>> {
    final SharedRoomViewModel$13$2$1 this$3;

    SharedRoomViewModel$13$2$1$1(SharedRoomViewModel$13$2$1 this$3) {
        this.this$3 = this$3;
    }

    @Override
    public ObservableSource<? extends RoomWrapperEntity> apply(String exited) {
        SharedRoomViewModel$13$2 creation = this.this$3.this$2;
        return creation.this$1.this$0.getModel().createRoom(this.this$3.val$userId, creation.this$1.val$filmIds,
                creation.val$oppositeLimit, creation.val$openType, creation.val$capacityType, creation.val$imId);
    }
}
