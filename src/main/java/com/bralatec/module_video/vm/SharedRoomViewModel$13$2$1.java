package com.bralatec.module_video.vm;

import com.bralatec.lib_base.bean.room.RoomWrapperEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Recovery step after createRoom fails because the user already has a room. It exits that room,
 * then continues with SharedRoomViewModel$13$2$1$1.
 */
class SharedRoomViewModel$13$2$1 implements Function<RoomWrapperEntity, ObservableSource<? extends RoomWrapperEntity>> {
    final SharedRoomViewModel$13$2 this$2;
    final long val$userId;
    final Throwable val$e;
    SharedRoomViewModel$13$2$1(SharedRoomViewModel$13$2 this$2, long userId, Throwable e) {
        this.this$2 = this$2;
        this.val$userId = userId;
        this.val$e = e;
    }
    
    @Override
    public ObservableSource<? extends RoomWrapperEntity> apply(RoomWrapperEntity roomWrapperEntity) throws Throwable {
        if (SharedRoomViewModel.isValidAndMaybeInRoom(roomWrapperEntity)) {
            // observeOn comes before doOnNext, so the exit side effect runs on the main thread.
            return this.this$2.this$1.this$0.getModel().exitRoom(roomWrapperEntity.room.getRoomId(), roomWrapperEntity.room.playingFilmId()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new SharedRoomViewModel$13$2$1$2(this, roomWrapperEntity)).concatMap(new SharedRoomViewModel$13$2$1$1(this));
        }
        // When isValidAndMaybeInRoom rejects the room, the original creation error is surfaced
        // instead of a new one.
        return Observable.error(this.val$e);
    }
}
