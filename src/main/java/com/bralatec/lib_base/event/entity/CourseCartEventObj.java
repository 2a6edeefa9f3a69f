package com.bralatec.lib_base.event.entity;

import com.bralatec.lib_base.bean.study.CourseEntity;

import java.util.List;

/**
 * The course cart after a change: its courses and count, which courses were added (courseAdded
 * true) or removed, and, when first loaded, where the red hints should show.
 */
public class CourseCartEventObj {
    public List<CourseEntity> cartCourseEntities;
    public int cartCourseCount;
    public List<String> changedCourseIds;
    public Boolean courseAdded;
    public InitialCourseCartStatus initialCourseCartStatus;

    public boolean isAddedEvent() {
        return Boolean.TRUE.equals(courseAdded);
    }

    public static class InitialCourseCartStatus {
        public boolean tabRequireToShow;
        public boolean topRequireToShow;
    }
}
