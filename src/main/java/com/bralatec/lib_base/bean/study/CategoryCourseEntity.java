package com.bralatec.lib_base.bean.study;

import com.bralatec.lib_base.bean.base.BaseEntity;

import java.util.List;

/**
 * A course category with its courses; shortName (may be empty) labels it in narrow lists.
 */
public class CategoryCourseEntity extends BaseEntity {
    public String name;
    public String shortName;
    public String txtImage;
    public List<CourseEntity> courseList;
}
