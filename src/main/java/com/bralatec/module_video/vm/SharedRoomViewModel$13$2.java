package com.bralatec.module_video.vm;

import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.room.RoomWrapperEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ExceptionHandel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Error handler placed on createRoom. It either recovers from an existing-room conflict or passes
 * the error on.
 */
class SharedRoomViewModel$13$2 implements Function<Throwable, ObservableSource<? extends RoomWrapperEntity>> {
    final SharedRoomViewModel$13 this$1;
    final String val$capacityType;
    final String val$imId;
    final String val$openType;
    final boolean val$oppositeLimit;
    SharedRoomViewModel$13$2(SharedRoomViewModel$13 this$1, boolean oppositeLimit, String openType, String capacityType, String imId) {
        this.this$1 = this$1;
        this.val$oppositeLimit = oppositeLimit;
        this.val$openType = openType;
        this.val$capacityType = capacityType;
        this.val$imId = imId;
    }
    @Override
    public ObservableSource<? extends RoomWrapperEntity> apply(Throwable e) throws Throwable {
        BusinessErrorException exception = ExceptionHandel.INSTANCE.handleException(e);
        // Only a 400 business error whose message contains this text is recovered from. Every
        // other failure, including one that handleException maps to null, is rethrown unchanged.
        if (exception != null && exception.getCode() == 400 && exception.getMsg() != null && exception.getMsg().contains("已存在房间")) {
            long userId = UserManager.getInstance().getUserId();
            // An error from getUserRoom itself propagates as is, because concatMap is never
            // reached.
            return this.this$1.this$0.getModel().getUserRoom(userId).concatMap(new SharedRoomViewModel$13$2$1(this, userId, e));
        }
        return Observable.error(e);
    }
}
