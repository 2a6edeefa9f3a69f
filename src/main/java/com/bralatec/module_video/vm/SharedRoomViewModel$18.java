package com.bralatec.module_video.vm;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.functions.Function0;

class SharedRoomViewModel$18 implements Function0<Observable<String>> {
    final SharedRoomViewModel this$0;
    final String val$filmId;
    final String val$roomId;
    final String val$roomImId;
    SharedRoomViewModel$18(SharedRoomViewModel this$0, String roomId, String filmId, String roomImId) {
        this.this$0 = this$0;
        this.val$roomId = roomId;
        this.val$filmId = filmId;
        this.val$roomImId = roomImId;
    }
    
    @Override
    public Observable<String> invoke() {
        // Calls exitRoom with the room and film ids. observeOn precedes doOnNext, so
        // SharedRoomViewModel$18$1 runs on the main thread.
        return this.this$0.getModel().exitRoom(this.val$roomId, this.val$filmId).observeOn(AndroidSchedulers.mainThread()).doOnNext(new SharedRoomViewModel$18$1(this));
    }
}
