package com.bralatec.lib_base.base;

import android.app.Activity;

/**
 * The watch-together room service of the video module: kept running beside the main screen, and
 * asked to take the user into a room.
 */
public interface FilmRoomService {

    static FilmRoomService getInstance() {
        return ServiceLoaders.getInstance(FilmRoomService.class, true);
    }

    static void destroyService() {
        ServiceLoaders.clearService(FilmRoomService.class);
    }

    void start(Activity activity);

    void stop();

    /**
     * False when the service no longer runs for this activity and must be started again.
     */
    boolean checkRoomService(Activity activity);

    void joinRoomIfNecessary(String roomId, String roomImId, boolean isPrivateRoom, boolean navigateToRoom);
}
