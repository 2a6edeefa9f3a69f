package com.bralatec.module_video.vm;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.base.ImChatRoomService;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.room.RoomWrapperEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.functions.Function0;

/**
 * Watch-together rooms: opening a room for films (leaving the room the user already runs first),
 * joining and leaving one, and the room IM messages while the user is in it. Each request's
 * result (the room, or the error) reaches the page through the notifiers.
 */
public class SharedRoomViewModel extends BaseViewModel {

    public final MutableLiveData<Tuple2<RoomWrapperEntity, BusinessErrorException>> roomNotifier = new MutableLiveData<>();
    public final MutableLiveData<Tuple2<String, BusinessErrorException>> roomExitNotifier = new MutableLiveData<>();
    private final SharedChatRoomMessageHandler mMessageHandler = new SharedChatRoomMessageHandler();
    private RoomWrapperEntity mCurrentRoom;

    /** A room answer the user may be in: it names its room. */
    static boolean isValidAndMaybeInRoom(RoomWrapperEntity roomWrapperEntity) {
        return roomWrapperEntity != null && roomWrapperEntity.room != null && !TextUtils.isEmpty(roomWrapperEntity.room.getRoomId());
    }

    public RoomWrapperEntity getCurrentRoom() {
        return mCurrentRoom;
    }

    public SharedChatRoomMessageHandler getMessageHandler() {
        return mMessageHandler;
    }

    /** Opens a room playing the films; when the user already runs one, that one is left first. */
    public void createRoom(boolean isOpenTypePublic, boolean isCapacityTypeMultiple, List<String> filmIds) {
        requestRoom(new SharedRoomViewModel$13(this, isOpenTypePublic, isCapacityTypeMultiple, filmIds));
    }

    public void joinRoom(String roomId) {
        requestRoom(() -> getModel().joinRoom(roomId).doOnNext(this::onRoomEntered));
    }

    public void loadRoom(String roomId) {
        requestRoom(() -> getModel().getRoom(roomId));
    }

    public void exitRoom(String roomId, String filmId, String roomImId) {
        new SharedRoomViewModel$18(this, roomId, filmId, roomImId).invoke()
                .to(RxLife.toMain(this))
                .subscribe(r -> roomExitNotifier.setValue(new Tuple2<>(roomId, null)),
                        e -> roomExitNotifier.setValue(new Tuple2<>(roomId, ExceptionHandel.handleException(e))));
    }

    private void requestRoom(Function0<Observable<RoomWrapperEntity>> call) {
        call.invoke()
                .to(RxLife.toMain(this))
                .subscribe(room -> roomNotifier.setValue(new Tuple2<>(room, null)),
                        e -> roomNotifier.setValue(new Tuple2<>(null, ExceptionHandel.handleException(e))));
    }

    /** The user is in the room: its chat room's commands reach the page from now on. */
    void onRoomEntered(RoomWrapperEntity room) {
        mCurrentRoom = room;
        mMessageHandler.start();
    }

    /** The user left the room: so does its chat room. */
    void onRoomExited(String roomId, String roomImId) {
        if (mCurrentRoom != null && mCurrentRoom.room != null && TextUtils.equals(roomId, mCurrentRoom.room.getRoomId())) {
            mCurrentRoom = null;
            mMessageHandler.stop();
        }
        if (!TextUtils.isEmpty(roomImId)) {
            ImChatRoomService.getInstance().exitAndClearRoom(roomImId);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mMessageHandler.stop();
        mMessageHandler.clearImMessageListeners();
    }
}
