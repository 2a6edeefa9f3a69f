package com.bralatec.module_video.vm;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The room was left: so is its chat room.
 */
class SharedRoomViewModel$18$1 implements Consumer<String> {
    final SharedRoomViewModel$18 this$1;

    SharedRoomViewModel$18$1(SharedRoomViewModel$18 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void accept(String exited) {
        this.this$1.this$0.onRoomExited(this.this$1.val$roomId, this.this$1.val$roomImId);
    }
}
