/*
 * Callers get the implementation through getInstance, which loads it once through ServiceLoader
 * and caches it. destroyService drops that cached instance and clears its callbacks, so the next
 * getInstance builds a fresh one. Joins report back through ChatRoomCallback, and callbacks can be
 * removed per room or per callback.
 */
package com.bralatec.lib_base.base;

/**
 * IM chat rooms (film rooms' chat): joining, leaving and the callbacks of a join.
 */
public interface ImChatRoomService {

    static ImChatRoomService getInstance() {
        return ServiceLoaders.getInstance(ImChatRoomService.class, true);
    }

    static void destroyService() {
        ImChatRoomService service = (ImChatRoomService) ServiceLoaders.clearService(ImChatRoomService.class);
        if (service != null) {
            service.clearCallbacks();
        }
    }

    void joinRoom(String roomId, ChatRoomCallback callback);

    void exitAndClearRoom(String roomId);

    void removeChatRoomCallbacks(String roomId, ChatRoomCallback callback);

    void removeChatRoomCallbacks(String roomId);

    void clearChatRoomCallbacks();

    void clearCallbacks();

    interface ChatRoomCallback {
        void onRoomJoinSuccess(String roomId);

        void onRoomJoinFailure(String roomId);
    }
}
