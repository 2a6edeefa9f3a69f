/*
 * Joins chat rooms through the EMClient chat-room manager and lets several callers wait on the
 * same join. Each in-flight join has an EMValueCallBackWrapper stored in mCallbacks under its room
 * id. Later joinRoom calls for that room add their callback to the wrapper instead of starting a
 * new join. When the SDK answers, the wrapper notifies a snapshot of its callbacks and removes
 * itself. A failed join records the room as pending, and the connection listener that joinRoom
 * registers rejoins it on the next onConnected. clearCallbacks and exitAndClearRoom cancel
 * outstanding wrappers so their later SDK results are ignored.
 */
package com.bralatec.im.base;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeim.HxInitializer;
import com.hyphenate.util.NetUtils;
import com.bralatec.lib_base.base.ImChatRoomService;
import com.bralatec.lib_base.net.RxJavas;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * delegate to join multiple chat rooms
 */
public class IMChatRoomManager implements ImChatRoomService {

    /**
     * Maps each room id to its in-flight join wrapper; entries leave on completion, on removal, or
     * when all are cleared.
     */
    private Map<String, EMValueCallBackWrapper> mCallbacks = new HashMap<>();

    /**
     * Guards mCallbacks, the pending room and every wrapper's state; Java monitors are reentrant,
     * so makeFinished can call removeChatRoomCallbacksInternal while already holding it.
     */
    private Object mLock = new Object();

    /**
     * Separate lock, so listener registration on a background task never waits on mLock.
     */
    private Object mLockForConnectionListener = new Object();

    private EMConnectionListener mEMConnectionListener;

    /**
     * At most one room whose join failed and which should be retried on reconnect.
     */
    private volatile String mPendingJoinRoom;

    /**
     * The null check under the lock adds at most one listener, however many joins run.
     */
    private void registerConnectionListener() {
        synchronized (mLockForConnectionListener) {
            if (mEMConnectionListener == null) {
                mEMConnectionListener = new EMConnectionListenerImpl();
                EMClient.getInstance().addConnectionListener(mEMConnectionListener);
            }
        }
    }

    private void unregisterConnectionListener() {
        synchronized (mLockForConnectionListener) {
            if (mEMConnectionListener != null) {
                EMClient.getInstance().removeConnectionListener(mEMConnectionListener);
                mEMConnectionListener = null;
            }
        }
    }

    private String getPendingJoinRoom() {
        synchronized (mLock) {
            return mPendingJoinRoom;
        }
    }

    private void savePendingJoinRoom(String roomId) {
        synchronized (mLock) {
            mPendingJoinRoom = roomId;
        }
    }

    /**
     * onConnected retries the pending room with no callback; joinRoom then clears the pending
     * value and leaves the room before joining again.
     */
    class EMConnectionListenerImpl implements EMConnectionListener {
        @Override
        public void onConnected() {
            String pendingJoinRoom = getPendingJoinRoom();
            if (pendingJoinRoom != null) {
                joinRoom(pendingJoinRoom, null);
            }
        }

        @Override
        public void onDisconnected(int error) {
        }
    }

    /**
     * Cancels every unfinished wrapper so its later onSuccess or onError returns early, drops all
     * their callbacks, then empties the map.
     */
    @Override
    public void clearChatRoomCallbacks() {
        synchronized (mLock) {
            for (String roomId : mCallbacks.keySet()) {
                EMValueCallBackWrapper wrapper = mCallbacks.get(roomId);
                if (wrapper == null) {
                    continue;
                }

                if (!wrapper.isFinished()) {
                    wrapper.markCancelled();
                }

                wrapper.clearChatRoomCallbacks();
            }

            mCallbacks.clear();
        }
    }

    /**
     * Detaches one caller; the join itself keeps running for any others.
     */
    @Override
    public void removeChatRoomCallbacks(String roomId, ChatRoomCallback callback) {
        synchronized (mLock) {
            EMValueCallBackWrapper wrapper = mCallbacks.get(roomId);
            if (wrapper != null) {
                wrapper.removeChatRoomCallback(callback);
            }
        }
    }

    @Override
    public void removeChatRoomCallbacks(String roomId) {
        removeChatRoomCallbacksInternal(roomId);
    }

    /**
     * Drops the room's wrapper from the map and empties its callbacks without cancelling it, so a
     * later joinRoom starts a new join.
     */
    private void removeChatRoomCallbacksInternal(String roomId) {
        synchronized (mLock) {
            EMValueCallBackWrapper wrapper = mCallbacks.remove(roomId);
            if (wrapper != null) {
                wrapper.clearChatRoomCallbacks();
            }
        }
    }

    private EMValueCallBackWrapper getChatRoomCallbacksInternal(String roomId) {
        synchronized (mLock) {
            return mCallbacks.get(roomId);
        }
    }

    private void addChatRoomCallbacks(String roomId, EMValueCallBackWrapper callbacks) {
        synchronized (mLock) {
            mCallbacks.put(roomId, callbacks);
        }
    }

    class EMValueCallBackWrapper implements EMValueCallBack<EMChatRoom> {

        private String roomId;
        /**
         * finished is set once the SDK has answered; markCancelled makes both SDK callbacks return
         * without notifying.
         */
        private volatile boolean finished;
        private boolean markCancelled;

        /**
         * Created with the first non-null callback; stays null when every caller passed null.
         */
        private Set<ChatRoomCallback> callbacks;

        public EMValueCallBackWrapper(String roomId) {
            this.roomId = roomId;
        }

        void clearChatRoomCallbacks() {
            synchronized (mLock) {
                if (callbacks == null) {
                    return;
                }

                callbacks.clear();
            }
        }

        void removeChatRoomCallback(ChatRoomCallback callback) {
            synchronized (mLock) {
                if (callbacks == null) {
                    return;
                }

                callbacks.remove(callback);
            }
        }

        Set<ChatRoomCallback> getRoomCallbacks() {
            synchronized (mLock) {
                // Returns a copy, so callbacks run outside mLock and changes to the set during
                // notification do not affect the loop.
                return callbacks != null ? new HashSet<>(callbacks) : null;
            }
        }

        void addChatRoomCallback(ChatRoomCallback callback) {
            synchronized (mLock) {
                if (callback == null) {
                    return;
                }

                if (callbacks == null) {
                    callbacks = new HashSet<>();
                }

                callbacks.add(callback);
            }
        }

        void markCancelled() {
            synchronized (mLock) {
                markCancelled = true;
            }
        }

        boolean isFinished() {
            synchronized (mLock) {
                return finished;
            }
        }

        boolean isMarkCancelled() {
            synchronized (mLock) {
                return markCancelled;
            }
        }

        void makeFinished() {
            synchronized (mLock) {
                finished = true;
                // Also removes the map entry for roomId, so the next joinRoom for that room starts
                // a fresh join.
                removeChatRoomCallbacksInternal(roomId);
            }
        }

        @Override
        public void onSuccess(EMChatRoom roomInfo) {
            if (isMarkCancelled()) {
                return;
            }

            Set<ChatRoomCallback> roomCallbacks = getRoomCallbacks();
            if (roomCallbacks != null) {
                for (ChatRoomCallback callback : roomCallbacks) {
                    callback.onRoomJoinSuccess(roomId);
                }
            }

            makeFinished();
        }

        @Override
        public void onError(int error, String errorMsg) {
            if (isMarkCancelled()) {
                return;
            }

            Set<ChatRoomCallback> roomCallbacks = getRoomCallbacks();
            if (roomCallbacks != null) {
                for (ChatRoomCallback callback : roomCallbacks) {
                    callback.onRoomJoinFailure(roomId);
                }
            }

            makeFinished();

            // When several rooms fail before a reconnect, only the first is kept.
            if (getPendingJoinRoom() == null) {
                savePendingJoinRoom(roomId);
            }
        }
    }

    @Override
    public final void joinRoom(String roomId, ChatRoomCallback callback) {
        // Listener registration runs off the calling thread through RxJavas.executeTask.
        RxJavas.executeTask(new Runnable() {
            @Override
            public void run() {
                registerConnectionListener();
            }
        });

        EMValueCallBackWrapper callbackWrapper = getChatRoomCallbacksInternal(roomId);
        // An active join for the same room is shared: the caller is queued and no second SDK
        // request is made.
        if (callbackWrapper != null && !callbackWrapper.isFinished() && !callbackWrapper.isMarkCancelled()) {
            callbackWrapper.addChatRoomCallback(callback);
            return;
        }

        // if huanxin client has failed to join room earlier
        if (getPendingJoinRoom() != null) {
            savePendingJoinRoom(null);

            // exitRoom gets the room now being joined, not the old pending one; e.g. a reconnect
            // retry of room R clears pending R, leaves R, then joins R again.
            exitRoom(roomId);
        }

        // A new wrapper replaces any finished or cancelled one for this room before the SDK call,
        // so this result reaches only the new callbacks.
        EMValueCallBackWrapper callbackWrapper2 = new EMValueCallBackWrapper(roomId);
        callbackWrapper2.addChatRoomCallback(callback);
        addChatRoomCallbacks(roomId, callbackWrapper2);
        EMClient.getInstance().chatroomManager().joinChatRoom(roomId, callbackWrapper2);
    }

    /**
     * True only when the device reports a data connection and the client is connected.
     */
    private boolean hasDataConnection() {
        return NetUtils.hasDataConnection(HxInitializer.getGlobalAppContext()) && EMClient.getInstance().isConnected();
    }

    @Override
    public final void exitAndClearRoom(String roomId) {
        exitAndClearAllRoom(roomId);
    }

    @Override
    public void clearCallbacks() {
        // Synchronizing on this serializes it with exitAndClearAllRoom. Because the pending room
        // is cleared here, a reconnect before the listener is removed finds nothing to retry.
        synchronized (this) {
            RxJavas.executeTask(new Runnable() {
                @Override
                public void run() {
                    unregisterConnectionListener();
                }
            });

            savePendingJoinRoom(null);
            clearChatRoomCallbacks();
        }
    }

    /**
     * Clears the pending room only when it is this room, detaches callbacks of an unfinished join,
     * and asks the SDK to leave; a null roomId only skips the leave call.
     */
    final void exitRoom(String roomId) {
        String pendingJoinRoom = getPendingJoinRoom();
        if (roomId != null && roomId.equals(pendingJoinRoom)) {
            savePendingJoinRoom(null);
        }

        EMValueCallBackWrapper callbackWrapper = getChatRoomCallbacksInternal(roomId);
        if (callbackWrapper != null && !callbackWrapper.isFinished()) {
            removeChatRoomCallbacks(roomId);
        }

        if (roomId != null) {
            EMClient.getInstance().chatroomManager().leaveChatRoom(roomId);
        }
    }

    /**
     * Leaves one room, but clears the pending room and cancels callbacks for every room.
     */
    private final void exitAndClearAllRoom(String roomId) {
        synchronized (this) {
            if (roomId != null) {
                exitRoom(roomId);
            }
            savePendingJoinRoom(null);
            clearChatRoomCallbacks();
        }
    }
}
