/*
 * Holds one feed row: fields for the wrapped content (moment, course, snippet or room) plus list
 * data such as times, distance, match score and author id. Getters expose the private parts, and
 * setFollow spreads a follow change across whichever content objects are present.
 */
package com.bralatec.lib_base.bean.dynamic;

import com.bralatec.lib_base.bean.media.DramaEntity;
import com.bralatec.lib_base.bean.study.SimpleAdvertiseCourseEntity;
import com.bralatec.lib_base.data.pojo.DynamicType;
import com.bralatec.lib_base.data.pojo.Moment;
import com.bralatec.lib_base.data.pojo.Room;

import java.io.Serializable;

/**
 * A feed item of the moments list: subject tells which of moment, snippet, room or course it
 * holds; userID is its author.
 */
public class CommonMomentWrapperEntity implements Serializable {

    public String id;
    public String subject;
    private DynamicType dynamicType;
    private int itemType;
    public String createTime;
    public String updateTime;
    public int distance;
    public int match;
    public long userID;
    public Moment moment;
    public SimpleAdvertiseCourseEntity course;
    private DramaEntity snippet;
    private Room room;

    public String getSubject() {
        return subject;
    }

    public DynamicType getDynamicType() {
        return dynamicType;
    }

    public int getItemType() {
        return itemType;
    }

    public Moment getMoment() {
        return moment;
    }

    public DramaEntity getSnippet() {
        return snippet;
    }

    public Room getRoom() {
        return room;
    }

    /**
     * Whether I follow the item's author.
     */
    public void setFollow(boolean follow) {
        // Each content object is checked for null on its own, so the flag reaches every one that
        // is set; the course field is never touched.
        if (moment != null) {
            moment.setFollow(follow);
        }
        if (snippet != null) {
            snippet.setFollow(follow);
        }
        // A room keeps the follow flag on its user, so a room without a user is skipped.
        if (room != null && room.getUser() != null) {
            room.getUser().setFollow(follow);
        }
    }
}
