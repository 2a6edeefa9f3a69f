package com.bralatec.lib_base.bean.dynamic;

import com.bralatec.lib_base.bean.media.DramaEntity;
import com.bralatec.lib_base.bean.room.RoomEntity;
import com.bralatec.lib_base.data.pojo.DynamicType;

import com.bralatec.lib_base.bean.study.CourseEntity;

import java.io.Serializable;

/**
 * A feed item of the moments list: a moment, snippet or room, with the list's item type.
 */
public class CommonMomentWrapperEntity implements Serializable {

    public String subject;
    private DynamicType dynamicType;
    private int itemType;
    public MomentDetailEntity moment;
    public CourseEntity course;
    private DramaEntity snippet;
    private RoomEntity room;

    public String getSubject() {
        return subject;
    }

    public DynamicType getDynamicType() {
        return dynamicType;
    }

    public int getItemType() {
        return itemType;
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
