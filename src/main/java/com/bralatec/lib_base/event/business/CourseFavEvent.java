package com.bralatec.lib_base.event.business;

import com.bralatec.lib_base.bean.study.CourseEntity;

/**
 * A course was liked or unliked; the course carries its new like state and counts.
 */
public class CourseFavEvent {
    public static final String KEY_CHANGE_FAV_COURSE = "change_fav_course";

    private final CourseEntity courseEntity;

    public CourseFavEvent(CourseEntity courseEntity) {
        this.courseEntity = courseEntity;
    }

    public CourseEntity getCourseEntity() {
        return courseEntity;
    }
}
