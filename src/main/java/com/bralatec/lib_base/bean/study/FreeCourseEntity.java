package com.bralatec.lib_base.bean.study;

/**
 * A free course, shown in the free course lists.
 */
public class FreeCourseEntity extends CourseEntity {
}
