package com.bralatec.lib_base.bean.dynamic;

import com.bralatec.lib_base.bean.media.DramaEntity;
import com.bralatec.lib_base.bean.room.RoomEntity;

import java.io.Serializable;

/**
 * A feed item (its own id): subject tells which of moment, snippet or room it holds.
 */
public class DynamicWrapperEntity implements Serializable {

    private String id;
    public String subject;
    public MomentDetailEntity moment;
    private DramaEntity snippet;
    private RoomEntity room;

    public String getId() {
        return id;
    }

    public MomentDetailEntity getMoment() {
        return moment;
    }

    public DramaEntity getSnippet() {
        return snippet;
    }

    public RoomEntity getRoom() {
        return room;
    }
}
