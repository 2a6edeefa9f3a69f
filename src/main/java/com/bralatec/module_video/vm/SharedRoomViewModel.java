package com.bralatec.module_video.vm;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.base.ImChatRoomService;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.room.RoomWrapperEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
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
        requestRoom(new CreateRoomCall(this, isOpenTypePublic, isCapacityTypeMultiple, filmIds));
    }

    public void joinRoom(String roomId) {
        requestRoom(() -> getModel().joinRoom(roomId).doOnNext(this::onRoomEntered));
    }

    public void loadRoom(String roomId) {
        requestRoom(() -> getModel().getRoom(roomId));
    }

    public void exitRoom(String roomId, String filmId, String roomImId) {
        new ExitRoomCall(this, roomId, filmId, roomImId).invoke()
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

    /** The createRoom call: opens the room, recovering from a room the user already runs. */
    private static class CreateRoomCall implements Function0<Observable<RoomWrapperEntity>> {
        final SharedRoomViewModel viewModel;
        final boolean isCapacityTypeMultiple;
        final List filmIds;
        final boolean isOpenTypePublic;
        CreateRoomCall(SharedRoomViewModel viewModel, boolean isOpenTypePublic, boolean isCapacityTypeMultiple, List filmIds) {
            this.viewModel = viewModel;
            this.isOpenTypePublic = isOpenTypePublic;
            this.isCapacityTypeMultiple = isCapacityTypeMultiple;
            this.filmIds = filmIds;
        }
    
        @Override
        public Observable<RoomWrapperEntity> invoke() {
            String capacityType;
            // Server values: "OPEN" or "PRIVATE" for visibility, and the capacity string chosen from
            // isCapacityTypeMultiple.
            String openType = this.isOpenTypePublic ? "OPEN" : "PRIVATE";
            if (this.isCapacityTypeMultiple) {
                capacityType = "MUTLI";
            } else {
                capacityType = "COUPLE";
            }
            long userId = UserManager.getInstance().getUserId();
            UserManager.ImProfile imProfileCompat = UserManager.getInstance().getUserProfile().getImProfileCompat();
            // A user without an IM profile sends an empty IM id rather than null.
            String imIdCompat = imProfileCompat == null ? "" : imProfileCompat.getImIdCompat();
            // onErrorResumeNext wraps only createRoom, so the existing-room recovery applies only to
            // creation failures. observeOn precedes doOnNext, so EnterCreatedRoom runs on the
            // main thread for both a new room and a recovered one.
            return this.viewModel.getModel().createRoom(userId, this.filmIds, false, openType, capacityType, imIdCompat).onErrorResumeNext(new CreateRoomErrorRecovery(this, false, openType, capacityType, imIdCompat)).observeOn(AndroidSchedulers.mainThread()).doOnNext(new EnterCreatedRoom(this));
        }
    }

    /**
     * The created (or recovered) room is the user's room now.
     */
    private static class EnterCreatedRoom implements Consumer<RoomWrapperEntity> {
        final CreateRoomCall call;

        EnterCreatedRoom(CreateRoomCall call) {
            this.call = call;
        }

        @Override
        public void accept(RoomWrapperEntity roomWrapperEntity) {
            this.call.viewModel.onRoomEntered(roomWrapperEntity);
        }
    }

    /**
     * Error handler placed on createRoom. It either recovers from an existing-room conflict or passes
     * the error on.
     */
    private static class CreateRoomErrorRecovery implements Function<Throwable, ObservableSource<? extends RoomWrapperEntity>> {
        final CreateRoomCall call;
        final String capacityType;
        final String imId;
        final String openType;
        final boolean oppositeLimit;
        CreateRoomErrorRecovery(CreateRoomCall call, boolean oppositeLimit, String openType, String capacityType, String imId) {
            this.call = call;
            this.oppositeLimit = oppositeLimit;
            this.openType = openType;
            this.capacityType = capacityType;
            this.imId = imId;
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
                return this.call.viewModel.getModel().getUserRoom(userId).concatMap(new ExitExistingRoom(this, userId, e));
            }
            return Observable.error(e);
        }
    }

    /**
     * Recovery step after createRoom fails because the user already has a room. It exits that room,
     * then continues with CreateRoomAgain.
     */
    private static class ExitExistingRoom implements Function<RoomWrapperEntity, ObservableSource<? extends RoomWrapperEntity>> {
        final CreateRoomErrorRecovery recovery;
        final long userId;
        final Throwable e;
        ExitExistingRoom(CreateRoomErrorRecovery recovery, long userId, Throwable e) {
            this.recovery = recovery;
            this.userId = userId;
            this.e = e;
        }
    
        @Override
        public ObservableSource<? extends RoomWrapperEntity> apply(RoomWrapperEntity roomWrapperEntity) throws Throwable {
            if (SharedRoomViewModel.isValidAndMaybeInRoom(roomWrapperEntity)) {
                // observeOn comes before doOnNext, so the exit side effect runs on the main thread.
                return this.recovery.call.viewModel.getModel().exitRoom(roomWrapperEntity.room.getRoomId(), roomWrapperEntity.room.playingFilmId()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new LeaveExistingChatRoom(this, roomWrapperEntity)).concatMap(new CreateRoomAgain(this));
            }
            // When isValidAndMaybeInRoom rejects the room, the original creation error is surfaced
            // instead of a new one.
            return Observable.error(this.e);
        }
    }

    /**
     * After the user's old room is left, the room is created again with the same settings.
     */
    private static class CreateRoomAgain implements Function<String, ObservableSource<? extends RoomWrapperEntity>> {
        final ExitExistingRoom exitStep;

        CreateRoomAgain(ExitExistingRoom exitStep) {
            this.exitStep = exitStep;
        }

        @Override
        public ObservableSource<? extends RoomWrapperEntity> apply(String exited) {
            CreateRoomErrorRecovery creation = this.exitStep.recovery;
            return creation.call.viewModel.getModel().createRoom(this.exitStep.userId, creation.call.filmIds,
                    creation.oppositeLimit, creation.openType, creation.capacityType, creation.imId);
        }
    }

    /**
     * The user's old room was left: so is its chat room.
     */
    private static class LeaveExistingChatRoom implements Consumer<String> {
        final ExitExistingRoom exitStep;
        final RoomWrapperEntity roomWrapperEntity;

        LeaveExistingChatRoom(ExitExistingRoom exitStep, RoomWrapperEntity roomWrapperEntity) {
            this.exitStep = exitStep;
            this.roomWrapperEntity = roomWrapperEntity;
        }

        @Override
        public void accept(String exited) {
            this.exitStep.recovery.call.viewModel.onRoomExited(roomWrapperEntity.room.getRoomId(), roomWrapperEntity.room.getRoomImId());
        }
    }

    /** The exitRoom call: leaves the room, then its chat room. */
    private static class ExitRoomCall implements Function0<Observable<String>> {
        final SharedRoomViewModel viewModel;
        final String filmId;
        final String roomId;
        final String roomImId;
        ExitRoomCall(SharedRoomViewModel viewModel, String roomId, String filmId, String roomImId) {
            this.viewModel = viewModel;
            this.roomId = roomId;
            this.filmId = filmId;
            this.roomImId = roomImId;
        }
    
        @Override
        public Observable<String> invoke() {
            // Calls exitRoom with the room and film ids. observeOn precedes doOnNext, so
            // LeaveChatRoom runs on the main thread.
            return this.viewModel.getModel().exitRoom(this.roomId, this.filmId).observeOn(AndroidSchedulers.mainThread()).doOnNext(new LeaveChatRoom(this));
        }
    }

    /**
     * The room was left: so is its chat room.
     */
    private static class LeaveChatRoom implements Consumer<String> {
        final ExitRoomCall call;

        LeaveChatRoom(ExitRoomCall call) {
            this.call = call;
        }

        @Override
        public void accept(String exited) {
            this.call.viewModel.onRoomExited(this.call.roomId, this.call.roomImId);
        }
    }
}
