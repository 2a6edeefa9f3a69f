package com.bralatec.lib_base.bean.study;

import java.util.List;

/**
 * One stage of a study target's plan, with the courses taught in it.
 */
public class StudyPlanStageEntity {
    private String id;
    private String name;
    private boolean lock;
    private List<CourseEntity> courses;
    private String targetPlanId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public List<CourseEntity> getCourses() {
        return courses;
    }

    public String getTargetPlanId() {
        return targetPlanId;
    }
}
