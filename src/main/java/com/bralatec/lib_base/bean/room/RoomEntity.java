package com.bralatec.lib_base.bean.room;

import com.bralatec.lib_base.bean.base.BaseEntity;
import com.bralatec.lib_base.bean.media.BaseFilmEntity;
import com.bralatec.lib_base.bean.user.SimpleUserEntity;
import com.bralatec.lib_base.bean.user.UserEntity;

import java.util.ArrayList;
import java.util.List;

public class RoomEntity extends BaseEntity {

    private String name;
    private SimpleUserEntity user;
    private SimpleUserEntity roomAdminUser;
    private BaseFilmEntity playingFilm;
    private List<UserEntity> roomUsers;
    private int memberCount;

    public String getName() {
        return name;
    }

    public SimpleUserEntity getUser() {
        return user;
    }

    public SimpleUserEntity getRoomAdminUser() {
        return roomAdminUser;
    }

    public BaseFilmEntity getPlayingFilm() {
        return playingFilm;
    }

    /** The users in the room; empty when none came. */
    public List<UserEntity> getRoomUsers() {
        return roomUsers == null ? new ArrayList<>() : roomUsers;
    }

    public int getMemberCount() {
        return memberCount;
    }
}
