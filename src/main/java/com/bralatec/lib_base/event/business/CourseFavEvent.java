/*
 * Holds the course that was liked or unliked, together with an optional change type.
 */
package com.bralatec.lib_base.event.business;

import com.bralatec.lib_base.bean.study.CourseEntity;

/**
 * A course was liked or unliked; the course carries its new like state and counts.
 */
public class CourseFavEvent {
    public static final String KEY_CHANGE_FAV_COURSE = "change_fav_course";
    public static final int TYPE_ADD = 1;
    public static final int TYPE_REMOVE = 2;

    private final CourseEntity courseEntity;
    /**
     * Stays 0 when the one-argument constructor is used, which matches neither TYPE_ADD nor
     * TYPE_REMOVE.
     */
    private int type;

    public CourseFavEvent(CourseEntity courseEntity) {
        this.courseEntity = courseEntity;
    }

    public CourseFavEvent(int type, CourseEntity courseEntity) {
        this.type = type;
        this.courseEntity = courseEntity;
    }

    public int getType() {
        return type;
    }

    public CourseEntity getCourseEntity() {
        return courseEntity;
    }
}
