package com.bralatec.lib_base.bean.oral;

import com.bralatec.lib_base.bean.study.CourseEntity;

/**
 * A course of the oral training camp, shown with its comments.
 */
public class OralCampCourseEntity extends CourseEntity {
}
