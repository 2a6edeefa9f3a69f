package com.bralatec.lib_base.bean.study;

/**
 * A free course, shown in the free course lists.
 */
public class FreeCourseEntity extends CourseEntity {

    /**
     * The study target label whose free courses list this course (set when the lists are merged).
     */
    private transient String relatedCategoryId;

    public String getRelatedCategoryId() {
        return relatedCategoryId;
    }

    public void setRelatedCategoryId(String relatedCategoryId) {
        this.relatedCategoryId = relatedCategoryId;
    }

    /**
     * Takes the user's state of the course (applied, study progress, last lesson) from the course
     * as it came back, e.g. from its page.
     */
    public static void updateFreeCourseStatus(FreeCourseEntity course, FreeCourseEntity returnCourse) {
        course.setApply(returnCourse.isApply());
        course.setStudyStatus(returnCourse.getStudyStatus());
        course.setLastStudyPeriod(returnCourse.getLastStudyPeriod());
    }
}
