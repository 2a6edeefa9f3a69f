package com.bralatec.lib_base.bean.room;

import com.bralatec.lib_base.bean.base.BaseEntity;

import java.util.List;

/**
 * A watch-together room, as far as a link or message names it: its chat room, who runs it, the
 * films it plays and who is in it.
 */
public class BaseRoomEntity extends BaseEntity {
    public String roomImId;
    public String name;
    /** OPEN or PRIVATE. */
    public String openType;
    /** MUTLI or COUPLE. */
    public String capacityType;
    public long adminUserId;
    public List<String> filmIds;
    public String playingFilmId;
    public String playingFilmName;
    public List<String> memberIds;

    public String getRoomId() {
        return id;
    }

    public String getRoomImId() {
        return roomImId == null || roomImId.isEmpty() ? id : roomImId;
    }

    public String playingFilmId() {
        if (playingFilmId != null) {
            return playingFilmId;
        }
        return filmIds == null || filmIds.isEmpty() ? null : filmIds.get(0);
    }

    public boolean isPublicRoom() {
        return "OPEN".equals(openType);
    }
}
