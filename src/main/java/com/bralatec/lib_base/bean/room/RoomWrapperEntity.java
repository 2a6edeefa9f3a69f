package com.bralatec.lib_base.bean.room;

import com.bralatec.lib_base.bean.media.UserRelatedFilmDetailEntity;

import java.io.Serializable;

/**
 * A room with the film it plays now.
 */
public class RoomWrapperEntity implements Serializable {
    public BaseRoomEntity room;
    public UserRelatedFilmDetailEntity film;
}
