/*
 * Extends the base room with the detail a room screen needs: creator, admin, playing film, members
 * and member count. It overrides several base accessors to read its own fields. getRoomId returns
 * the roomId field, not the inherited id. getRoomImId returns roomImId without the base fallback
 * to id. isPublicRoom returns the publicRoom flag instead of testing openType.
 */
package com.bralatec.lib_base.bean.room;

import com.bralatec.lib_base.bean.media.BaseFilmEntity;
import com.bralatec.lib_base.bean.user.SimpleUserEntity;
import com.bralatec.lib_base.bean.user.UserEntity;

import java.util.ArrayList;
import java.util.List;

public class RoomEntity extends BaseRoomEntity {

    private SimpleUserEntity user;
    private UserEntity roomAdminUser;
    /**
     * Separate from the inherited id; getRoomId below reads only this field, so it is null when
     * absent even if id is set.
     */
    private String roomId;
    private boolean publicRoom;
    private boolean studyRoom;
    private BaseFilmEntity playingFilm;
    private List<UserEntity> roomUsers;
    private int memberCount;

    public String getName() {
        return name;
    }

    public SimpleUserEntity getUser() {
        return user;
    }

    public UserEntity getRoomAdminUser() {
        return roomAdminUser;
    }

    public BaseFilmEntity getPlayingFilm() {
        return playingFilm;
    }

    /** The users in the room; empty when none came. */
    public List<UserEntity> getRoomUsers() {
        // When the field is null this returns a new empty list each call, so items added to it are
        // not kept on the entity.
        return roomUsers == null ? new ArrayList<>() : roomUsers;
    }

    public int getMemberCount() {
        return memberCount;
    }

    /**
     * The room's owner, the same user as getRoomAdminUser().
     */
    public UserEntity getAdminUser() {
        return roomAdminUser;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomImId() {
        // Unlike the base version, this does not fall back to id when roomImId is null or empty.
        return roomImId;
    }

    public boolean isPublicRoom() {
        return publicRoom;
    }

    public boolean isStudyRoom() {
        return studyRoom;
    }

}
