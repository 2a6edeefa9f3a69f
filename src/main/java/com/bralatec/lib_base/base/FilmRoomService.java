package com.bralatec.lib_base.base;

import android.content.Context;

import com.bralatec.lib_base.bean.room.BaseRoomEntity;

/**
 * Watch-together film rooms: the room service running beside the main screen, and joining a
 * room from a link or a chat card.
 */
public interface FilmRoomService {

    static FilmRoomService getInstance() {
        return ServiceLoaders.getInstance(FilmRoomService.class, true);
    }

    static void destroyService() {
        FilmRoomService service = (FilmRoomService) ServiceLoaders.clearService(FilmRoomService.class);
        if (service != null) {
            service.stop();
        }
    }

    void start(Context context);

    void stop();

    /**
     * Whether the running room service still belongs to this host.
     */
    boolean checkRoomService(Context context);

    void joinRoomIfNecessary(String roomId, String roomImId, boolean isPrivateRoom, boolean showLoading);

    /**
     * Joins the room a chat card names.
     */
    default void joinRoomIfNecessary(BaseRoomEntity room, boolean showLoading) {
        joinRoomIfNecessary(room.getRoomId(), room.getRoomImId(), !room.isPublicRoom(), showLoading);
    }
}
