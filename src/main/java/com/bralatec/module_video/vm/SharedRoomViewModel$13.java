package com.bralatec.module_video.vm;

import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.room.RoomWrapperEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import kotlin.jvm.functions.Function0;

class SharedRoomViewModel$13 implements Function0<Observable<RoomWrapperEntity>> {
    final SharedRoomViewModel this$0;
    final boolean val$isCapacityTypeMultiple;
    final List val$filmIds;
    final boolean val$isOpenTypePublic;
    SharedRoomViewModel$13(SharedRoomViewModel this$0, boolean isOpenTypePublic, boolean isCapacityTypeMultiple, List filmIds) {
        this.this$0 = this$0;
        this.val$isOpenTypePublic = isOpenTypePublic;
        this.val$isCapacityTypeMultiple = isCapacityTypeMultiple;
        this.val$filmIds = filmIds;
    }
    
    @Override
    public Observable<RoomWrapperEntity> invoke() {
        String capacityType;
        // Server values: "OPEN" or "PRIVATE" for visibility, and the capacity string chosen from
        // isCapacityTypeMultiple.
        String openType = this.val$isOpenTypePublic ? "OPEN" : "PRIVATE";
        if (this.val$isCapacityTypeMultiple) {
            capacityType = "MUTLI";
        } else {
            capacityType = "COUPLE";
        }
        long userId = UserManager.getInstance().getUserId();
        UserManager.ImProfile imProfileCompat = UserManager.getInstance().getUserProfile().getImProfileCompat();
        // A user without an IM profile sends an empty IM id rather than null.
        String imIdCompat = imProfileCompat == null ? "" : imProfileCompat.getImIdCompat();
        // onErrorResumeNext wraps only createRoom, so the existing-room recovery applies only to
        // creation failures. observeOn precedes doOnNext, so SharedRoomViewModel$13$1 runs on the
        // main thread for both a new room and a recovered one.
        return this.this$0.getModel().createRoom(userId, this.val$filmIds, false, openType, capacityType, imIdCompat).onErrorResumeNext(new SharedRoomViewModel$13$2(this, false, openType, capacityType, imIdCompat)).observeOn(AndroidSchedulers.mainThread()).doOnNext(new SharedRoomViewModel$13$1(this));
    }
}
