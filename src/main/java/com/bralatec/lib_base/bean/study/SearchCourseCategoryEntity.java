package com.bralatec.lib_base.bean.study;

import com.bralatec.lib_base.bean.base.BaseEntity;

import java.util.List;

/**
 * A course category with the courses listed under it.
 */
public class SearchCourseCategoryEntity extends BaseEntity {
    private String name;
    private List<CourseEntity> courses;

    public String getName() {
        return name;
    }

    public List<CourseEntity> getCourses() {
        return courses;
    }
}
