package com.bralatec.lib_base.bean.study;

import java.io.Serializable;
import java.util.List;

/**
 * The courses advertised beside a course.
 */
public class CourseAdContainerEntity implements Serializable {
    private List<CourseEntity> courses;

    public List<CourseEntity> getCourses() {
        return courses;
    }
}
