/*
 * Holds one stage of a plan: its name, display order, lock flag and courses, plus its own id and
 * its plan's id. The four-argument constructor fills only name, order, lock and courses, leaving
 * id and targetPlanId null. getId and getIdString both return the same id field.
 */
package com.bralatec.lib_base.bean.study;

import java.util.List;

/**
 * One stage of a study target's plan, with the courses taught in it.
 */
public class StudyPlanStageEntity {
    private String id;
    private String name;
    private boolean lock;
    private int displayOrder;
    private List<CourseEntity> courses;
    private String targetPlanId;

    public StudyPlanStageEntity() {
    }

    public StudyPlanStageEntity(String name, int displayOrder, boolean lock, List<CourseEntity> courses) {
        this.name = name;
        this.displayOrder = displayOrder;
        this.lock = lock;
        this.courses = courses;
    }

    public String getIdString() {
        return id;
    }

    /** Every course of the stage is bought (a stage with none is not). */
    public boolean isBought() {
        if (courses == null || courses.isEmpty()) {
            return false;
        }
        // Stops at the first course not bought: with courses [bought, not bought, bought] the loop
        // returns false at the second course and never reads the third.
        for (CourseEntity course : courses) {
            if (!course.isBought()) {
                return false;
            }
        }
        return true;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public boolean isLock() {
        return lock;
    }

    /**
     * The only setter, so the lock flag is the one field a caller can change after construction.
     */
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
