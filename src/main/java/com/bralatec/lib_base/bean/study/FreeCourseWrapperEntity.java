package com.bralatec.lib_base.bean.study;

import com.bralatec.lib_base.bean.base.BaseEntity;

import java.util.List;

/**
 * The free courses of one study target label.
 */
public class FreeCourseWrapperEntity extends BaseEntity {

    private String studyTargetLabelId;
    private String studyTargetLabelName;
    private List<FreeCourseEntity> freeCourses;

    public String getStudyTargetLabelId() {
        return studyTargetLabelId;
    }

    public String getStudyTargetLabelName() {
        return studyTargetLabelName;
    }

    public List<FreeCourseEntity> getFreeCourses() {
        return freeCourses;
    }

    /**
     * The first of the free courses, or null without any.
     */
    public FreeCourseEntity getFirstPlayableFreeCourse() {
        return freeCourses == null || freeCourses.isEmpty() ? null : freeCourses.get(0);
    }
}
