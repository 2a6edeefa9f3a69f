package com.bralatec.lib_base.bean.study;

/**
 * Something that stands for a course.
 */
public interface CourseInterface {
    String getId();
}
