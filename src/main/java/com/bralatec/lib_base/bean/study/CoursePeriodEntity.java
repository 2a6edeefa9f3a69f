package com.bralatec.lib_base.bean.study;

import com.bralatec.lib_base.bean.base.BaseEntity;

/**
 * One lesson of a course.
 */
public class CoursePeriodEntity extends BaseEntity {
    public String name;
}
