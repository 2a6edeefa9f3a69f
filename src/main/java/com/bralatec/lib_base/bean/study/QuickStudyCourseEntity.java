package com.bralatec.lib_base.bean.study;

import java.io.Serializable;
import java.util.List;

/**
 * A category of a study target's quick-study plan and the course picked for it.
 */
public class QuickStudyCourseEntity implements Serializable {
    public String categoryName;
    public CourseEntity course;

    /** A study target's quick-study plan. */
    public static class Wrapper {
        public List<QuickStudyCourseEntity> categoryCourses;
    }
}
