package com.bralatec.lib_base.event.entity;

/**
 * A course was played (its study progress changed).
 */
public class CoursePlayEventObj {
    public final String courseId;

    public CoursePlayEventObj(String courseId) {
        this.courseId = courseId;
    }
}
